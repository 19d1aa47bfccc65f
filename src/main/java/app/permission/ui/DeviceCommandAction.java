/*
 * Sends one watch command after the user confirms a ManagerFragment operation dialog; the action
 * code passed in chooses the command.
 */
package app.permission.ui;

import dialog.ActionDialog;
import app.watch.sync.WatchCommandHelper;

public final class DeviceCommandAction implements ActionDialog.Callback {
    public final int action;

    @Override
    public final void onConfirm() {
        int action = this.action;
        // Each code sends its own command byte after commandHead with an empty payload; for
        // example, 2 sends 0x05. A code other than 1, 2 or 3 sends nothing.
        switch (action) {
            case 1:
//                1 关机
                WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 0x06, new byte[0]);
                break;
            case 2:
//                2 重启
                WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 0x05, new byte[0]);
                break;
            case 3:
//                3 恢复出厂
                WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 0x07, new byte[0]);
                break;
        }
    }

    public DeviceCommandAction(int action) {
        this.action = action;
    }
}

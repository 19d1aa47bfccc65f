/*
 * List entry for drawing over other apps: it sets its texts from string resources and, when
 * operated, opens the system overlay-permission screen for this package.
 */
package app.device.ui;

import android.content.Intent;
import android.net.Uri;

import com.bririvan.hisport.R;

import items.PermissionItem;

public final class OverlayPermissionItem extends PermissionItem {

    public final SportPermissionFragment fragment;

    public OverlayPermissionItem(SportPermissionFragment permissionFragment) {
        super();
        fragment = permissionFragment;
    }

    @Override
    public final void loadText() {
        String appName = fragment.getString(R.string.app_name);
        title = fragment.getString(R.string.permission_sport_suspension_title);
        description = fragment.getString(R.string.permission_sport_suspension_describe, appName);
        operateText = fragment.getString(R.string.permission_sport_suspension_operate);
    }

    @Override
    public final void onOperate() {
        // Started through the fragment so the result returns to it under request code 11; the
        // package URI limits the screen to this app.
        fragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(fragment.getActivity().getPackageName()).toString())), 11);
    }
}

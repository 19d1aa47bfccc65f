package androidx.activity.result;

/** A watch command's bus tag: the tags the screens subscribe to for the live readings and the battery. */
public final class d_2 {
    public static String a(int command) {
        switch (command) {
            case 96: return "获取心率数据";
            case 97: return "获取血氧数据";
            case 98: return "获取计步数据";
            case 99: return "获取电量数据";
            default: return "command" + command;
        }
    }
}

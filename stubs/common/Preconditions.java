package common;

import android.view.View;

/**
 * Stands for PictureSelector's AnimUtils.rotateArrow: the title arrow points up while the folder
 * list is open.
 */
public final class Preconditions {
    public static void rotateArrow(View arrow, boolean open) {
        arrow.animate().rotation(open ? 180F : 0F).setDuration(250L).start();
    }
}

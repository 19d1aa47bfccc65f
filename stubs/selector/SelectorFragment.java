package selector;

import android.widget.ImageView;

import config.SelectionConfig;

/**
 * Stands for PictureSelector's PictureSelectorFragment as its folder popup and camera dialog use
 * it: its config and its title bar.
 */
public final class SelectorFragment {
    public SelectionConfig config;
    public TitleBar titleBar;

    /**
     * Stands for PictureSelector's TitleBar: the arrow beside the folder name.
     */
    public static final class TitleBar {
        public final ImageView imageArrow;

        public TitleBar(ImageView imageArrow) {
            this.imageArrow = imageArrow;
        }

        public ImageView getImageArrow() {
            return imageArrow;
        }
    }
}

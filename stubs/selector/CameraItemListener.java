package selector;

import listener.OnItemSelectListener;

/**
 * Stands for PictureSelector's OnItemClickListener: 0 = take a photo, 1 = record a video.
 */
public interface CameraItemListener extends OnItemSelectListener {
    void onItemClick(int position);
}

package picker;

/**
 * Stands for PictureSelector's picker fragment tag.
 */
public final class PickerFragment {
    public static final String TAG = "PictureSelectorFragment";
}

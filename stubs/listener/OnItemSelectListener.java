package listener;

/**
 * Stands for PictureSelector's OnItemClickListener, the select listener type of its camera dialog.
 */
public interface OnItemSelectListener {
}

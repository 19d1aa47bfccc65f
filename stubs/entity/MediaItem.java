package entity;

/**
 * Stands for PictureSelector's LocalMedia: a picked item, known here by its folder's name.
 */
public final class MediaItem {
    public String parentFolderName;
}

package entity;

/**
 * Stands for PictureSelector's LocalMediaFolder: an album folder of the picker.
 */
public final class MediaFolder {
    public String folderName;
    public long bucketId;
    // set while a selected item lies in this folder
    public boolean selectTag;

    public String getFolderName() {
        return folderName;
    }
}

package config;

import java.util.ArrayList;
import java.util.List;

import entity.MediaItem;

/**
 * Stands for PictureSelector's SelectorConfig: what the picker has selected so far.
 */
public final class SelectionConfig {
    public final List<MediaItem> selectedList = new ArrayList<>();

    public int getSelectedCount() {
        return selectedList.size();
    }

    public List<MediaItem> getSelectedList() {
        return selectedList;
    }
}

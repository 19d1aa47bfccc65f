/*
 * Each row is a plain TextView with the folder name, marked selected from selectTag. No click
 * handling is wired.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import config.SelectionConfig;
import entity.MediaFolder;

/**
 * Stands for PictureSelector's PictureAlbumAdapter: one row per folder, by name, selected while it
 * holds a picked item.
 */
public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectionConfig config;
    public List<MediaFolder> folders = new ArrayList<>();

    public FolderAdapter(SelectionConfig config) {
        this.config = config;
    }

    public List<MediaFolder> getFolders() {
        return folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaFolder folder = folders.get(position);
        ((TextView) holder.itemView).setText(folder.getFolderName());
        holder.itemView.setSelected(folder.selectTag);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}

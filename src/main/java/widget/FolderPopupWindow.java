/*
 * Drop-down popup listing media folders. The constructor inflates the content and wires a
 * FolderAdapter and two dismiss listeners. setFolders replaces the adapter list and caps the list
 * height. showAsDropDown skips an empty list, shows the popup, fades in the background and marks
 * folders that hold selected items. dismiss hides the background at once and defers the real
 * dismiss by posting it to the background view.
 */
package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.hisport.R;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.FolderAdapter;
import common.Preconditions;
import config.SelectionConfig;
import display.ScreenUtils;
import entity.MediaFolder;
import entity.MediaItem;
import picker.FolderPopupHandler;
import picker.PickerFragment;
import selector.SelectorFragment;

public final class FolderPopupWindow extends PopupWindow {
    public View rootBackground;
    public int maxHeight;
    public RecyclerView folderList;
    public FolderAdapter folderAdapter;
    public SelectionConfig selectionSource;
    /**
     * True from dismiss() until the posted super.dismiss() runs, so repeat calls in between do
     * nothing; showAsDropDown resets it.
     */
    public boolean dismissing = false;
    /**
     * Must be a FolderPopupHandler when set, with a non-null fragment config. dismiss calls
     * rotateArrow on its title bar arrow with false, and showAsDropDown calls it with true.
     */
    public FolderPopupListener listener;

    // region public

    @SuppressLint("NotifyDataSetChanged")
    public void setFolders(List<MediaFolder> folders) {
        FolderAdapter adapter = folderAdapter;
        Objects.requireNonNull(adapter);
        // Copied, so later changes to the caller's list do not reach the adapter.
        adapter.folders = new ArrayList<>(folders);
        folderAdapter.notifyDataSetChanged();
        // -2 is WRAP_CONTENT; e.g. with maxHeight 1200, nine folders get 1200 px and eight folders
        // wrap.
        folderList.getLayoutParams().height = folders.size() > 8 ? maxHeight : -2;
    }

    public List<MediaFolder> getFolders() {
        return folderAdapter.getFolders();
    }

    public MediaFolder getCurrentFolder() {
        // Returns the first folder, or null when the list is empty.
        return folderAdapter.getFolders().size() > 0 && folderAdapter.getFolders().size() > 0 ? (MediaFolder) folderAdapter.getFolders().get(0) : null;
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // The background is hidden at once; the popup itself closes in the posted call below.
        rootBackground.setAlpha(0F);
        if (null != listener) {
            FolderPopupHandler presenter = (FolderPopupHandler) listener;
            SelectorFragment owner = presenter.fragment;
            String tag = PickerFragment.TAG;
            Objects.requireNonNull(owner.config);
            Preconditions.rotateArrow(presenter.fragment.titleBar.getImageArrow(), false);
        }
        dismissing = true;

        // Posting defers the real dismiss until the background view's message queue runs it.
        rootBackground.post(() -> {
            FolderPopupWindow.super.dismiss();
            dismissing = false;
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (getFolders() == null || getFolders().size() == 0) {
            return;
        }
        // On API 24 the popup is placed by hand below the anchor: an anchor at window y 100 that
        // is 48 high puts it at y 148, x 0.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int y = location[1];
            showAtLocation(anchor, 0, 0, y + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        dismissing = false;

        if (null != listener) {
            FolderPopupHandler presenter = (FolderPopupHandler) listener;
            SelectorFragment owner = presenter.fragment;
            String tag = PickerFragment.TAG;
            Objects.requireNonNull(owner.config);
            Preconditions.rotateArrow(presenter.fragment.titleBar.getImageArrow(), true);
        }
        // The background fades in over 250 ms after a 250 ms delay.
        rootBackground.animate().alpha(1.0F).setDuration(250L).setStartDelay(250).start();

        List<MediaFolder> foldersList = folderAdapter.getFolders();
        for (int j = 0; j < foldersList.size(); j++) {
            MediaFolder folder = foldersList.get(j);

            // Each folder is cleared first, then marked if any selected item's parent folder name
            // equals its name. A folder with bucketId -1 is marked whenever at least one item is
            // selected.
            folder.selectTag = false;
            folderAdapter.notifyItemChanged(j);

            for (int i = 0; i < selectionSource.getSelectedCount(); i++) {
                MediaItem localMedia = (MediaItem) selectionSource.getSelectedList().get(i);
                if (TextUtils.equals(folder.getFolderName(), localMedia.parentFolderName) || folder.bucketId == -1) {
                    folder.selectTag = true;
                    folderAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    // endregion

    // region Init

    public FolderPopupWindow(Context context, SelectionConfig selectionSource) {
        this.selectionSource = selectionSource;

        setContentView(LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.PictureThemeWindowStyle);

        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // 60% of screen height, e.g. 2000 px gives 1200; setFolders uses it once there are more
        // than eight folders.
        maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);

        folderList = getContentView().findViewById(R.id.folder_list);
        rootBackground = getContentView().findViewById(R.id.rootViewBg);

        folderList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        folderList.setAdapter(folderAdapter = new FolderAdapter(this.selectionSource));

        rootBackground.setOnClickListener(new DismissClickListener(this));
        // A click on the content root dismisses only below API 23; see
        // VersionDismissClickListener.
        getContentView().findViewById(R.id.rootView).setOnClickListener(new VersionDismissClickListener(this));
    }

    // endregion

    public interface FolderPopupListener {}
}

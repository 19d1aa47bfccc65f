/*
 * Maps a letter picked on the alphabet index view to a scroll of the contact list. It scans the
 * adapter's current rows for that letter's section header and moves the layout manager it shares
 * with the list.
 */
package contacts;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bririvan.hisport.data.IndexContactData;
import com.bririvan.hisport.ui.widget.AlphaIndexView;

import java.util.List;

public final class AlphaIndexScrollListener implements AlphaIndexView.IndexListener {
    public final SelectContactsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public AlphaIndexScrollListener(SelectContactsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /** Scrolls the list so the letter's header is at the top; a letter without contacts does nothing. */
    @Override
    public void onIndexSelected(String letter) {
        List<IndexContactData> data = fragment.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Only header rows (itemType 0) carry section titles, and the first match wins. With
            // rows [header A, contact, header B] and letter B, the scan stops at index 2, and
            // offset 0 puts that row flush with the top.
            if (data.get(i).itemType == 0 && letter.equals(data.get(i).title)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}

package contacts;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bririvan.hisport.ui.widget.AlphaIndexView;

/**
 * Holds the fragment and layout manager used when the alphabet index is touched.
 */
public final class AlphaIndexScrollListener implements AlphaIndexView.IndexListener {
    public final SelectContactsFragment fragment;
    public final LinearLayoutManager layoutManager;

    /**
     * The layout manager must be the one attached to the contact list.
     */
    public AlphaIndexScrollListener(SelectContactsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}

/*
 * Renders the indexed contact list with two layouts chosen by item type: 0 for a letter header and
 * 1 for a contact row with name, number and check box. Selection lives on each contact's selected
 * flag, mirrored in selectedItems. toggleSelectAll flips every contact in contactList together and
 * rebuilds selectedItems to match.
 */
package com.bririvan.hisport.ui.adapter;

import android.widget.CheckBox;

import com.bririvan.hisport.R;
import com.bririvan.hisport.data.IndexContactData;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The contact chooser: letter headers (item type 0) and contact rows with their check marks. */
public class SelectContactsAdapter extends BaseMultiItemQuickAdapter<IndexContactData, BaseViewHolder> {
    public final List<IndexContactData> selectedItems = new ArrayList<>();
    /**
     * This list is separate from the adapter's shown data and is the one toggleSelectAll walks, so
     * select-all changes nothing until the caller sets it.
     */
    public List<IndexContactData> contactList = new ArrayList<>();
    public boolean allSelected;

    public SelectContactsAdapter() {
        addItemType(0, R.layout.item_contact_letter);
        addItemType(1, R.layout.item_contact_chose);
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /** Selects every contact, or, when all are selected, none. */
    public void toggleSelectAll() {
        allSelected = !allSelected;
        // Cleared in both directions: selecting refills it with every contact row, and deselecting
        // leaves it empty.
        selectedItems.clear();
        for (IndexContactData data : contactList) {
            // Header rows carry no contact, so they are skipped and never counted as selected.
            if (data.contact != null) {
                data.contact.selected = allSelected;
                if (allSelected) selectedItems.add(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexContactData data) {
        if (data.itemType == 0) {
            holder.setText(R.id.tv_letter, data.title);
        } else {
            // The check box is set from the flag on every bind, because a recycled row view
            // otherwise keeps the previous contact's check state.
            holder.setText(R.id.tv_name, data.contact.name).setText(R.id.tv_number, data.contact.number);
            ((CheckBox) holder.getView(R.id.cb_selected)).setChecked(data.contact.selected);
        }
    }
}

/*
 * Binds frequent contacts to rows showing name and number, with a delete icon whose visibility
 * follows one edit flag shared by all rows. setEditMode flips the flag and rebinds every row. Each
 * bind wires the icon to report the contact's current position to the listener.
 */
package com.bririvan.hisport.ui.adapter;

import com.bririvan.hisport.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import model.ContactInfo;

/** The frequent contacts; in edit mode each row shows a delete button that tells the listener. */
public class FrequentContactsAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {
    /** Told which row's delete button was tapped. */
    public interface ContactClickListener {
        void onContactClick(int position);
    }

    public ContactClickListener listener;
    /**
     * convert reads this flag for every row, so a change needs the full rebind that setEditMode
     * performs.
     */
    private boolean editMode;

    public FrequentContactsAdapter(ArrayList<ContactInfo> contacts) {
        super(R.layout.item_frequent_contact, contacts);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactInfo contact) {
        holder.setText(R.id.tv_name, contact.name)
                .setText(R.id.tv_number, contact.number)
                .setGone(R.id.iv_delete, !editMode);
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            // The position is looked up when the icon is tapped, not when the row is bound, so it
            // stays right after earlier rows are removed.
            if (listener != null) listener.onContactClick(getItemPosition(contact));
        });
    }
}

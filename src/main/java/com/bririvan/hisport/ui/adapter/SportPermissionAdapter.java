/*
 * Binds permission guide items to rows through a view binding that is created once per view holder
 * and read back from the row's tag. Each bind reloads the item's texts and fills the title,
 * description and action label. A tap on the action label goes to the item's onOperate.
 */
package com.bririvan.hisport.ui.adapter;

import com.bririvan.hisport.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.databinding.ItemSportPermissionBinding;
import items.PermissionItem;

/** The background-run guide's rows: each item's texts are read fresh as its row is bound. */
public class SportPermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {
    public SportPermissionAdapter() {
        super(R.layout.item_sport_permission);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // The result is not kept; convert later casts the itemView's R.id.dataBinding tag to this
        // type, so it relies on this constructor having set that tag.
        new ItemSportPermissionBinding(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionItem item) {
        // Loaded before the fields below are read, so a row shows the item's current texts each
        // time it is bound.
        item.loadText();
        ItemSportPermissionBinding binding = (ItemSportPermissionBinding) holder.itemView.getTag(R.id.dataBinding);
        binding.tvPermissionTitle.setText(item.title);
        binding.tvPermissionDescribe.setText(item.description);
        binding.tvPermissionOperation.setText(item.operateText);
        binding.tvPermissionOperation.setOnClickListener(v -> item.onOperate());
    }
}

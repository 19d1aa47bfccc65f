/*
 * Shows each question string in its own row; the constructor passes no data, so the list stays
 * empty until questions are supplied.
 */
package com.bririvan.hisport.ui.adapter;

import com.bririvan.hisport.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The help screen's questions, one row each. */
public class HelpListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HelpListAdapter() {
        super(R.layout.item_help_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, String question) {
        holder.setText(R.id.tv_question, question);
    }
}

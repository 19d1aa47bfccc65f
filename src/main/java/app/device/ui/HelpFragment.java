/*
 * Shows a help screen with a list of questions; tapping one hides the question panel and fills the
 * answer panel with the matching title and answer. initView creates the two lists and the adapter
 * and hooks up the click handler. initListener then fills both lists and hands them to the
 * adapter, so initView has to run first. The two lists are matched by index, so a tap at position
 * n reads item n from each.
 */
package app.device.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.adapter.HelpListAdapter;
import com.bririvan.hisport.ui.widget.FocusTextView;

import app.pinyin.ViewFinder;
import app.permission.ui.PermissionClickListener;
import app.ui.BaseViewBindingFragment;
import app.databinding.HelpBinding;
import app.databinding.TopbarBinding;

import java.util.ArrayList;

public class HelpFragment extends BaseViewBindingFragment {
    public static final int ZERO_INDEX = 0;
    /**
     * Question and answer texts, kept at the same length and order because a click reads both at
     * the same position.
     */
    public ArrayList questions;
    public ArrayList answers;
    public HelpListAdapter helpAdapter;
    /**
     * Set to true once an answer is opened; nothing in this class resets it.
     */
    public boolean answerShown = false;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_help, viewGroup, false);
        // id follows the current lookup so the thrown message names the first view missing from
        // the layout.
        int id = R.id.cl_answer;
        ConstraintLayout clAnswer = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, R.id.cl_answer);
        if (clAnswer != null) {
            id = R.id.cl_question;
            ConstraintLayout clQuestion = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, R.id.cl_question);
            if (clQuestion != null) {
                id = R.id.cl_register_topbar;
                View topbarView = ViewFinder.findViewByIdDeep(view, R.id.cl_register_topbar);
                if (topbarView != null) {
                    TopbarBinding topbar = TopbarBinding.bind(topbarView);
                    id = R.id.rv_question;
                    RecyclerView rvQuestion = (RecyclerView) ViewFinder.findViewByIdDeep(view, R.id.rv_question);
                    if (rvQuestion != null) {
                        id = R.id.tv_content;
                        TextView tvContent = (TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_content);
                        if (tvContent != null) {
                            id = R.id.tv_host;
                            // tv_host must exist in the layout but is not kept in the binding.
                            if ((TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_host) != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    return new HelpBinding((ConstraintLayout) view, clAnswer, clQuestion, topbar, rvQuestion, tvContent, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        questions = new ArrayList();
        answers = new ArrayList();
        helpAdapter = new HelpListAdapter();
        ((HelpBinding) binding).tvTitle.setText(getString(R.string.help_callback));
        ((FocusTextView) ((HelpBinding) binding).topbar.titleView).setText(getString(R.string.help_callback));

        ((HelpBinding) binding).topbar.backButton.setOnClickListener(new PermissionClickListener(this, 3));
        // The list is still empty here; initListener fills it later.
        helpAdapter.setList(questions);
        // Swaps panels: the tapped question becomes the title and its answer becomes the content.
        helpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((HelpBinding) binding).tvTitle.setText((CharSequence) questions.get(position));
                ((HelpBinding) binding).tvContent.setText((CharSequence) answers.get(position));
                ((HelpBinding) binding).clQuestion.setVisibility(View.GONE);
                ((HelpBinding) binding).clAnswer.setVisibility(View.VISIBLE);
                answerShown = true;
            }
        });
        ((HelpBinding) binding).rvQuestion.setAdapter(helpAdapter);
    }

    @Override
    public final void initData() {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initListener() {
        // Five questions and five answers are added in matching order; adding an entry to only one
        // list would make a tap past the shorter list throw.
        questions.add(getString(R.string.question1));
        questions.add(getString(R.string.question2));
        questions.add(getString(R.string.question3));
        questions.add(getString(R.string.question4));
        questions.add(getString(R.string.question5));

        answers.add(getString(R.string.answer1));
        answers.add(getString(R.string.answer2));
        answers.add(getString(R.string.answer3));
        answers.add(getString(R.string.answer4));
        answers.add(getString(R.string.answer5));

        // Hands the filled list to the adapter and forces a full redraw.
        helpAdapter.setNewInstance(questions);
        helpAdapter.notifyDataSetChanged();
    }
}

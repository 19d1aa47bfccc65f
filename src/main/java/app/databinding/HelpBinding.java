package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


/**
 * Binding of fragment_help, built by HelpFragment.createBinding from the views it looks up: the
 * question list and the answer page, shown one at a time.
 */
public final class HelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView, clAnswer, clQuestion;

  @NonNull
  public final TopbarBinding topbar;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvContent, tvTitle;

  /** clQuestion and clAnswer under the names PermissionClickListener reads them by. */
  @NonNull
  public final ConstraintLayout questionLayout, answerLayout;

  /**
   * The views are passed in as found by HelpFragment; this constructor looks nothing up.
   */
  public HelpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAnswer,
      @NonNull ConstraintLayout clQuestion, @NonNull TopbarBinding topbar,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // answerLayout and questionLayout are the same objects as clAnswer and clQuestion, kept for
    // PermissionClickListener.
    this.clAnswer = answerLayout = clAnswer;
    this.clQuestion = questionLayout = clQuestion;
    this.topbar = topbar;
    this.rvQuestion = rvQuestion;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

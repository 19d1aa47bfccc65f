/*
 * Binds the shared top bar. bind looks up four required views under the given root and builds the
 * binding, or throws naming the first id it could not find. The constructor also copies each view
 * into several alias fields, so screens can read one view by different names. The four getters
 * return a helper taken from one of the views when that view is of the helper type, and otherwise
 * a fallback object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import helper.RightHelper;
import util.AppSettings;
import support.CancelHelper;
import app.util.DateUtils;
import app.pinyin.ViewFinder;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.widget.FocusTextView;

import androidx.viewbinding.ViewBinding;

public final class TopbarBinding implements ViewBinding {

    public static TopbarBinding bind(View view) {
        // id always holds the last id searched, so a failed lookup reports that id; e.g. if the
        // left and cancel views are found but the right one is not, the message names
        // tv_topbar_right.
        int id = R.id.tv_topbar_left;
        TextView tvTopbarLeft = (TextView) ViewFinder.findViewByIdDeep(view, id);
        if (tvTopbarLeft != null) {
            id = R.id.tv_topbar_left_cancel;
            TextView tvTopbarLeftCancel = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (tvTopbarLeftCancel != null) {
                id = R.id.tv_topbar_right;
                FocusTextView tvTopbarRight = (FocusTextView) ViewFinder.findViewByIdDeep(view, id);
                if (tvTopbarRight != null) {
                    id = R.id.tv_topbar_title;
                    FocusTextView tvTopbarTitle = (FocusTextView) ViewFinder.findViewByIdDeep(view, id);
                    if (tvTopbarTitle != null) {
                        // The root itself is cast to ConstraintLayout, so bind needs a
                        // ConstraintLayout root.
                        return new TopbarBinding(
                                (ConstraintLayout) view,
                                tvTopbarLeft,
                                tvTopbarLeftCancel,
                                tvTopbarRight,
                                tvTopbarTitle
                        );
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public ConstraintLayout rootView;

    public TextView leftText;

    public TextView leftCancelText;

    public FocusTextView rightText;

    /**
     * Declared as Object rather than a view type, so getHelper can store an AppSettings fallback
     * in it.
     */
    public Object titleText;

    // The same views under the names the screens read them by: the back button, the cancel-edit
    // button, the right-hand action and the title.
    public TextView back, backButton, ivBack, leftIcon;

    public TextView actionButton, rightIcon;

    public FocusTextView tvSelectAll, title, titleView, tvTitle;

    /**
     * Leaves every field null; getHelper on such an instance stores a new AppSettings in
     * titleText.
     */
    public TopbarBinding() {
        super();
    }

    public TopbarBinding(ConstraintLayout rootView,
                           TextView leftText, TextView leftCancelText,
                           FocusTextView rightText, FocusTextView titleText
    ) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.leftCancelText = leftCancelText;
        this.rightText = rightText;
        this.titleText = titleText;
        // Chained assignments: each alias refers to the same view object as its source.
        back = backButton = ivBack = leftIcon = leftText;
        // The action and right icon aliases point at the left cancel view, not the right view.
        actionButton = rightIcon = leftCancelText;
        tvSelectAll = rightText;
        title = titleView = tvTitle = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final RightHelper getRightHelper() {
        RightHelper helper = (Object) rightText instanceof RightHelper h ? h : null;
        // The right view is never a RightHelper, so each call returns a new one that is not kept.
        return helper == null ? new RightHelper() : helper;
    }

    @NonNull
    public final CancelHelper getCancelHelper() {
        CancelHelper helper = (Object) leftCancelText instanceof CancelHelper h ? h : null;
        // Each call returns a new CancelHelper unless the cancel view is itself one.
        return helper == null ? new CancelHelper() : helper;
    }

    @NonNull
    public final DateUtils getLeftHelper() {
        DateUtils helper = (Object) leftText instanceof DateUtils h ? h : null;
        return helper == null ? new DateUtils() : helper;
    }

    /**
     * Unlike the other getters, with no title view the fallback is stored in titleText and reused on
     * later calls.
     */
    @NonNull
    public final AppSettings getHelper() {
        if (titleText == null) {
            titleText = new AppSettings();
        }

        return titleText instanceof AppSettings settings ? settings : new AppSettings();
    }


}

package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import androidx.viewbinding.ViewBinding;

/**
 * A binding screen with a view model, made by createViewModel before initView runs. It keeps a
 * main-thread handler, its context, its host activity (fragmentManager) and the dialog it shows.
 */
public abstract class BaseViewModelFragment<B extends ViewBinding, VM extends ViewModel> extends BaseViewBindingFragment<B> {
    public VM viewModel;
    /**
     * Whatever thread posts to it, the work runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    /** The host activity. */
    public FragmentActivity fragmentManager;
    public BaseDialogFragment dialog;

    public abstract ViewModel createViewModel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // This is safe here because the fragment is attached at this point, so requireActivity
        // does not throw.
        fragmentManager = requireActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before super.onViewCreated so initView, initData and initListener can already
        // use viewModel.
        viewModel = (VM) createViewModel();
        super.onViewCreated(view, savedInstanceState);
    }

    /** Closes the dialog if it is showing. */
    public void dismissDialog() {
        // isAdded skips a dialog never shown or already removed. State loss is allowed so this
        // also works after onSaveInstanceState.
        if (dialog != null && dialog.isAdded()) dialog.dismissAllowingStateLoss();
    }
}

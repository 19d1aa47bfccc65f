package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A screen whose views come from a binding: createBinding makes the view, then initView, initData
 * and initListener run in that order once it is created.
 */
public abstract class BaseViewBindingFragment<B extends ViewBinding> extends NamedFragment {
    public B binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set before any init method runs, and its root becomes the fragment's
        // view.
        binding = (B) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run after super, always in this order: initView, then initData, then initListener.
        initView();
        initData();
        initListener();
    }
}

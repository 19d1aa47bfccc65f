/*
 * Opens a web page under a title inside ContentActivity. open packs the title and address into the
 * fragment's arguments. The base class then calls initView, initData and initListener, which read
 * those arguments back to set the title, load the page and let the back button finish the host
 * activity.
 */
package device;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.hisport.base.ContentActivity;

import app.databinding.WebViewBinding;
import app.ui.BaseViewBindingFragment;
import androidx.viewbinding.ViewBinding;

/** A web page (privacy policy, user agreement) under its title; back closes it. */
public class WebPageFragment extends BaseViewBindingFragment<WebViewBinding> {
    /**
     * The keys KEY_TITLE and KEY_URL must match the ones read in initView and initData.
     */
    public static void open(Context context, String title, String url) {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_TITLE", title);
        arguments.putString("KEY_URL", url);
        // The fragment is named by its canonical class name, and ContentActivity uses that name to
        // create it.
        ContentActivity.launchFragment(context, WebPageFragment.class.getCanonicalName(), arguments);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WebViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // requireArguments throws if the fragment was created without arguments, so this screen
        // must be opened through open.
        binding.titleBar.tvTitle.setText(requireArguments().getString("KEY_TITLE"));
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(requireArguments().getString("KEY_URL"));
    }

    @Override
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(v -> requireActivity().finish());
    }
}

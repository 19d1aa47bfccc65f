/*
 * Binds the web page screen. inflate builds the layout and passes it to bind, which finds the
 * title bar and the WebView, wraps the title bar in its own TopbarBinding and keeps the three
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bririvan.hisport.R;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding titleBar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull TopbarBinding titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates fragment_web_view (the web page screen: title bar and page). */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View root) {
    View titleBar = root.findViewById(R.id.title_bar);
    WebView webView = root.findViewById(R.id.web_view);
    // When both views are missing, the message names title_bar.
    if (titleBar == null || webView == null) {
      int id = titleBar == null ? R.id.title_bar : R.id.web_view;
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    // TopbarBinding.bind throws if any of its four views is missing inside the title bar.
    return new WebViewBinding((ConstraintLayout) root, TopbarBinding.bind(titleBar), webView);
  }

}

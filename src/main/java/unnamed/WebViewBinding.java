/*
 * Inflates the web_view layout and keeps its FrameLayout root and CarrotWebView child as fields,
 * so the fragment can reach the web view without a lookup of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivo.webview.CarrotWebView;

/** View binding of layout web_view (WebViewFragment): the fragment's CarrotWebView. */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CarrotWebView webView;

  private WebViewBinding(@NonNull FrameLayout rootView, @NonNull CarrotWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the view is added
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast holds only while web_view's top element is a FrameLayout.
    return new WebViewBinding((FrameLayout) root, root.findViewById(R.id.webView));
  }
}

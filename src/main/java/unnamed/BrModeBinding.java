/*
 * Holds the br_mode layout's root and four child views as fields. Each child is looked up once by
 * id when the layout is inflated, so callers never search the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout br_mode (the browser-mode menu: back button, menu list, log list in a scroll view). */
public final class BrModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout logContainer;

  /**
   * Private, so inflate is the only way to build one.
   */
  private BrModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout menuContainer, @NonNull ScrollView scrollView, @NonNull LinearLayout logContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuContainer = menuContainer;
    this.scrollView = scrollView;
    this.logContainer = logContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to its own
    // container. The root view has to be a LinearLayout, or the cast below fails.
    View root = inflater.inflate(R.layout.br_mode, null, false);
    return new BrModeBinding((LinearLayout) root, root.findViewById(R.id.backButton),
        root.findViewById(R.id.menuContainer), root.findViewById(R.id.scrollView), root.findViewById(R.id.logContainer));
  }
}

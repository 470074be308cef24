/*
 * Keeps typed references to the one-button dialog's root and four children. inflate creates the
 * layout and passes its root to bind, and bind resolves every child by id and rejects a layout
 * missing any of them. The constructor is private, so bindings come only from these two factories.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding of layout/dialog_one_button.xml: the one-button dialog (DialogFragmentOneButton).
public final class DialogOneButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final Button actionButton;

  private DialogOneButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout frameLayout, @NonNull TextView detailView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.detailView = detailView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    // Index order matters: views[0] through views[3] are cast to TextView, FrameLayout, TextView
    // and Button below.
    int[] ids = {R.id.titleText, R.id.frameLayout, R.id.detailView, R.id.actionButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new DialogOneButtonBinding((LinearLayout) rootView, (TextView) views[0], (FrameLayout) views[1],
        (TextView) views[2], (Button) views[3]);
  }
}

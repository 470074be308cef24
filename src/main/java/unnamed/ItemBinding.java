/*
 * Holds the inflated item layout's root and its five child views, each found once by id so that
 * callers use the fields instead of repeated lookups. inflate creates the views and hands them to
 * bind, which checks that every one exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding of layout/item.xml: the two-button dialog (DialogFragmentTwoButton).
public final class ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView statusText,
      @NonNull TextView amountText, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.amountText = amountText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params and returns the
    // row itself rather than the parent, so bind gets the right root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The order of the ids must match the constructor's parameters, since views[i] is cast by
    // position. A missing id throws NullPointerException naming the resource, and a root that is
    // not a LinearLayout throws ClassCastException.
    int[] ids = {R.id.iconImage, R.id.statusText, R.id.amountText, R.id.primaryText, R.id.secondaryText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new ItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
        (TextView) views[3], (TextView) views[4]);
  }
}

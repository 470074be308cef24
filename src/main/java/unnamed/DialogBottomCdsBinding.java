/*
 * Holds typed references to the bottom dialog's root and eight children. inflate builds the view
 * tree and hands its root to bind, which finds each child by id and stops at the first one
 * missing. The fields are set once in the private constructor, so instances only come from inflate
 * or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding of layout/dialog_bottom_cds.xml: the bottom dialog of the design system (BottomDialog).
public final class DialogBottomCdsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cdsContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout alternativeButton;

  @NonNull
  public final TextView alternativeText;

  private DialogBottomCdsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cdsContainer,
      @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull ScrollView scrollView,
      @NonNull FrameLayout contentContainer, @NonNull Button confirmButton, @NonNull LinearLayout alternativeButton,
      @NonNull TextView alternativeText) {
    this.rootView = rootView;
    this.cdsContainer = cdsContainer;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
    this.confirmButton = confirmButton;
    this.alternativeButton = alternativeButton;
    this.alternativeText = alternativeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand when asked. With attachToParent
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_cds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCdsBinding bind(@NonNull View rootView) {
    // The order here fixes the indices used in the constructor call below: views[0] is
    // cdsContainer, up to views[7] for alternativeText. Reordering one list without the other
    // makes the casts fail.
    int[] ids = {R.id.cdsContainer, R.id.closeButton, R.id.titleText, R.id.scrollView, R.id.contentContainer,
        R.id.confirmButton, R.id.alternativeButton, R.id.alternativeText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the missing id's resource name, so a layout lacking, say, closeButton
        // fails at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself is cast to FrameLayout, so binding a view whose root is another type throws
    // ClassCastException.
    return new DialogBottomCdsBinding((FrameLayout) rootView, (ConstraintLayout) views[0], (ImageView) views[1],
        (TextView) views[2], (ScrollView) views[3], (FrameLayout) views[4], (Button) views[5], (LinearLayout) views[6],
        (TextView) views[7]);
  }
}

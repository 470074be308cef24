/*
 * Holds typed references to the views of the activity_entrance layout so callers need not look
 * them up by id. inflate creates the layout and passes its root to bind, which finds nine required
 * child views, fails on the first missing one, and hands them with the root to the private
 * constructor.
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

// View binding of layout/activity_entrance.xml: the bottom dialog's frame (DialogFragmentBottom).
public final class ActivityEntranceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogBottomContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView dialogBottomSubtitle;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final Button dialogBottomButton;

  @NonNull
  public final LinearLayout alternativeButton;

  @NonNull
  public final TextView subtitleText;

  private ActivityEntranceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout dialogBottomContainer,
      @NonNull ImageView logoImage, @NonNull TextView versionText, @NonNull TextView dialogBottomSubtitle,
      @NonNull ScrollView scrollContainer, @NonNull FrameLayout footerLayout, @NonNull Button dialogBottomButton,
      @NonNull LinearLayout alternativeButton, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.dialogBottomContainer = dialogBottomContainer;
    this.logoImage = logoImage;
    this.versionText = versionText;
    this.dialogBottomSubtitle = dialogBottomSubtitle;
    this.scrollContainer = scrollContainer;
    this.footerLayout = footerLayout;
    this.dialogBottomButton = dialogBottomButton;
    this.alternativeButton = alternativeButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done by hand on the next line,
    // so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceBinding bind(@NonNull View rootView) {
    // The order of these ids must match the indexes cast in the constructor call below; reordering
    // one without the other gives a ClassCastException or a view in the wrong field.
    int[] ids = {R.id.dialogBottomContainer, R.id.logoImage, R.id.versionText, R.id.dialogBottomSubtitle,
        R.id.scrollContainer, R.id.footerLayout, R.id.dialogBottomButton, R.id.alternativeButton, R.id.subtitleText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the views below the root; a null result means the layout lacks
      // that id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the missing view by its resource name, and one missing view stops the
        // whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root must itself be a FrameLayout, or this cast throws.
    return new ActivityEntranceBinding((FrameLayout) rootView, (ConstraintLayout) views[0], (ImageView) views[1],
        (TextView) views[2], (TextView) views[3], (ScrollView) views[4], (FrameLayout) views[5], (Button) views[6],
        (LinearLayout) views[7], (TextView) views[8]);
  }
}

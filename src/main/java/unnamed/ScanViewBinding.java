/*
 * Binds the scan_view layout to typed fields. inflate builds the view tree, attaching it to the
 * parent if asked, and then hands the root to bind. bind looks up thirteen child views by id and
 * builds the binding only if every one is found. Otherwise it throws, naming the first missing id.
 * All fields are final and are set once, so a binding always matches the tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every NonNull field really holds a view from the same
 * tree.
 */
public final class ScanViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView cornerTopLeftImage;

  @NonNull
  public final ImageView cornerTopRightImage;

  @NonNull
  public final ImageView cornerBottomLeftImage;

  @NonNull
  public final ImageView cornerBottomRightImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanGuideImage;

  @NonNull
  public final ConstraintLayout scanAreaLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView captureImage;

  /**
   * This constructor is private so that only bind, after its null checks, can create an instance.
   */
  private ScanViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout controlsLayout, @NonNull ImageView cornerTopLeftImage,
      @NonNull ImageView cornerTopRightImage, @NonNull ImageView cornerBottomLeftImage, @NonNull ImageView cornerBottomRightImage,
      @NonNull PreviewView previewView, @NonNull ImageView scanGuideImage, @NonNull ConstraintLayout scanAreaLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView flashImage, @NonNull ImageView captureImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.controlsLayout = controlsLayout;
    this.cornerTopLeftImage = cornerTopLeftImage;
    this.cornerTopRightImage = cornerTopRightImage;
    this.cornerBottomLeftImage = cornerBottomLeftImage;
    this.cornerBottomRightImage = cornerBottomRightImage;
    this.previewView = previewView;
    this.scanGuideImage = scanGuideImage;
    this.scanAreaLayout = scanAreaLayout;
    this.progressBar = progressBar;
    this.flashImage = flashImage;
    this.captureImage = captureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it does not attach anything, while still using a non-null
    // parent for layout parameters. Attaching is done on the next lines. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(AppResources.layout.scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach works the same either way, because lookups search below
    // root only.
    return bind(root);
  }

  @NonNull
  public static ScanViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // The return inside the block is the only normal exit. Because the lookups run in a fixed
    // order, only the first missing view is reported.
    missingId: {
      id = AppResources.id.backgroundImage;
      // A null result means no view with this id was found under rootView. A view with this id but
      // of the wrong type fails differently: the assignment throws ClassCastException instead of
      // reaching the null check.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AppResources.id.controlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = AppResources.id.cornerTopLeftImage;
      ImageView cornerTopLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopLeftImage == null) {
        break missingId;
      }

      id = AppResources.id.cornerTopRightImage;
      ImageView cornerTopRightImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopRightImage == null) {
        break missingId;
      }

      id = AppResources.id.cornerBottomLeftImage;
      ImageView cornerBottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomLeftImage == null) {
        break missingId;
      }

      id = AppResources.id.cornerBottomRightImage;
      ImageView cornerBottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomRightImage == null) {
        break missingId;
      }

      id = AppResources.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = AppResources.id.scanGuideImage;
      ImageView scanGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (scanGuideImage == null) {
        break missingId;
      }

      id = AppResources.id.scanAreaLayout;
      ConstraintLayout scanAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanAreaLayout == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.flashImage;
      ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = AppResources.id.captureImage;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      // rootView itself is not checked. If the layout root is not a ConstraintLayout, this cast
      // throws ClassCastException.
      return new ScanViewBinding((ConstraintLayout) rootView, backgroundImage, closeButton, controlsLayout, cornerTopLeftImage, cornerTopRightImage, cornerBottomLeftImage, cornerBottomRightImage, previewView, scanGuideImage, scanAreaLayout, progressBar, flashImage, captureImage);
    }
    // getResourceName gives the full name, such as "<package>:id/closeButton", for the message. An
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View binding of layout/p4_contact_button.xml: the button that ContactLayoutBinding includes; it binds no child views.
public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private ButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    return new ButtonBinding((ConstraintLayout) rootView);
  }
}

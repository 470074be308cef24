package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View binding of layout/p4_contact_row.xml: the row that ContactLayoutBinding includes; it binds no child views.
public final class RowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private RowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    return new RowBinding((ConstraintLayout) rootView);
  }
}

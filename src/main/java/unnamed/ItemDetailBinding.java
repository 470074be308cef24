package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class wraps the {@code item_detail} layout file, providing a reference to an instance of
 * each view with an ID. It also contains factory methods that inflate the layout XML or bind
 * an already inflated view.
 */
public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView subtitleView;

  private ItemDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView detailView, @NonNull TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.detailView = detailView;
    this.subtitleView = subtitleView;
  }

  /**
   * Inflates a new instance of {@code item_detail} from the specified {@link LayoutInflater}.
   *
   * @param inflater the layout inflater.
   * @return a newly inflated {@link ItemDetailBinding} instance.
   */
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code item_detail} from the specified {@link LayoutInflater}.
   *
   * @param inflater the layout inflater.
   * @param parent the parent ViewGroup this new view should be attached to.
   *               This value can be null.
   * @param attachToParent <code>true</code> if the new view should be attached to
   *                       the parent ViewGroup.
   * @return a newly inflated {@link ItemDetailBinding} instance.
   *
   * <p class="note">Note: When {@code attachToParent} is true, the inflated View (the root of
   * item_detail) is attached to the specified parent. Otherwise, the view is returned
   * without a parent.
   */
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
    try {
      final View root = (View) CallTable.invoke(inflater, CallTable.INFLATE,
          new Object[]{R.layout.item_detail, parent, Boolean.FALSE});
      if (attachToParent) {
        CallTable.invoke(parent, CallTable.ADD_VIEW, new Object[]{root});
      }
      return bind(root);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Binds the specified {@code View} into a new instance of
   * {@link ItemDetailBinding}.
   *
   * @param view View to bind.
   * @return a new instance of {@link ItemDetailBinding}.
   */
  @NonNull
  public static ItemDetailBinding bind(@NonNull View view) throws Throwable {
    int id;
    missingId: {
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.detail;
      TextView detailView = ViewBindings.findChildViewById(view, id);
      if (detailView == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ItemDetailBinding((ConstraintLayout) view, titleView, contentLayout, detailView, subtitleView);
    }
    final String resourceName = (String) CallTable.invoke(
        (Resources) CallTable.invoke(view, CallTable.GET_RESOURCES, new Object[0]),
        CallTable.GET_RESOURCE_NAME, new Object[]{id});
    throw new NullPointerException((String) CallTable.invoke("Missing required view with ID: ",
        CallTable.CONCAT, new Object[]{resourceName}));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Binds the views of the list layout to typed fields. inflate builds the view tree through
 * ReflectiveInvoker calls, adds the root to the parent when asked, and then hands the root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first required
 * id it cannot find; otherwise it builds an immutable binding whose root is cast to
 * ConstraintLayout. The divider is the only optional view, so dividerView may be null while the
 * other seven fields are non-null.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * Null when the layout has no child with the divider id, because bind does not require this
   * view.
   */
  @Nullable
  public final View dividerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyView;

  private ListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @Nullable View dividerView, @NonNull TextView subtitleView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.progressBar = progressBar;
    this.listView = listView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) throws Throwable {
        // The comparison is false because "0" parses to 0, so this overload passes no parent and
        // does not attach.
        return inflate(inflater, null, Integer.parseInt("0") > 1);
    }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) throws Throwable {
    int layoutId = R.layout.list_layout;
    // This is always false, so the inflate call never attaches the root itself; attaching happens
    // only in the separate call below, when attachToParent is true.
    boolean attachToRoot = Integer.parseInt("0") > 1;
    int inflateMethod = ReflectiveInvoker.INFLATE_METHOD;
    // The size picks 3 because 3 <= 4, and the index expressions below pick 0, 1 and 2, so the
    // arguments are the layout id, the parent and false, in that order.
    Object[] inflateArgs = new Object[Integer.parseInt("3") <= 4 ? 3 : 4];
    inflateArgs[Integer.parseInt("0") > 1 ? 1 : 0] = layoutId;
    inflateArgs[Integer.parseInt("1") > 0 ? 1 : 0] = parent;
    inflateArgs[Integer.parseInt("2") <= 3 ? 2 : 3] = attachToRoot;
    // The result of the call chosen by INFLATE_METHOD is cast to View and becomes the root that
    // bind checks.
    View root = (View) ReflectiveInvoker.invoke(inflater, inflateMethod, inflateArgs);
    if (attachToParent) {
      int addViewMethod = ReflectiveInvoker.ADD_VIEW_METHOD;
      Object[] addViewArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
      addViewArgs[Integer.parseInt("0") > 1 ? 1 : 0] = root;
      // The root is the only argument, at index 0, of a call made on parent.
      ReflectiveInvoker.invoke(parent, addViewMethod, addViewArgs);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) throws Throwable {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed. Control reaches the code after the block only through such a break, because the
    // block ends in a return.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The id variable is not updated here and there is no null check, so a missing divider never
      // breaks out of the block.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListLayoutBinding((ConstraintLayout) rootView, titleView, iconView, dividerView,
          subtitleView, progressBar, listView, emptyView);
    }
    // Reached only after a break. The root's Resources turn the stored id into its resource name,
    // for example the name of the subtitle id if that lookup failed.
    Resources resources = (Resources) ReflectiveInvoker.invoke(rootView, ReflectiveInvoker.GET_RESOURCES_METHOD,
        new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
    int getResourceNameMethod = ReflectiveInvoker.GET_RESOURCE_NAME_METHOD;
    Object[] nameArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
    nameArgs[Integer.parseInt("0") > 1 ? 1 : 0] = id;
    String resourceName = (String) ReflectiveInvoker.invoke(resources, getResourceNameMethod, nameArgs);
    int concatMethod = ReflectiveInvoker.CONCAT_METHOD;
    Object[] concatArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
    concatArgs[Integer.parseInt("0") > 1 ? 1 : 0] = resourceName;
    // The resource name is appended to the fixed prefix and thrown as an unchecked exception, so
    // callers of both inflate and bind see the failure the same way.
    String message = (String) ReflectiveInvoker.invoke("Missing required view with ID: ", concatMethod, concatArgs);
    throw new NullPointerException(message);
  }
}

/*
 * Builds and holds the widget_config view tree: inflate creates it and bind looks up its subtitle,
 * list, progress bar and two buttons by id. These are handed out as fields so the chooser screen
 * works on them directly. The one-argument inflate passes no parent, so its root gets no layout
 * params from one and is never attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/widget_config.xml (the per-mile widget's contract chooser). */
public final class WidgetConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private WidgetConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleView,
      @NonNull RecyclerView listView, @NonNull ProgressBar progressBar, @NonNull Button cancelButton,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout params apply while the add
    // stays under this method's control; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigBinding bind(@NonNull View rootView) {
    // bind works on any widget_config tree that is already inflated; each id is looked up under
    // rootView, and the cast needs that root to be a LinearLayout.
    return new WidgetConfigBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.subtitleView),
        rootView.findViewById(R.id.listView),
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.confirmButton));
  }
}

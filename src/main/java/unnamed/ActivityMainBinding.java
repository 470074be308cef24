package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_main (MainActivity): the web view container (footerLayout), the container of
 * web views opened on top of it (extra), the Compose layer, the dev-mode URL bar (topBar) and URL history panel
 * (devPanel), and the splash cover.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final FrameLayout extra;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final DevPanel devPanel;

  @NonNull
  public final Splash splash;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout footerLayout,
      @NonNull FrameLayout extra, @NonNull ComposeView composeView, @NonNull TopBar topBar,
      @NonNull DevPanel devPanel, @NonNull Splash splash) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.extra = extra;
    this.composeView = composeView;
    this.topBar = topBar;
    this.devPanel = devPanel;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main, null, false);
    ConstraintLayout topBar = root.findViewById(R.id.topBar);
    ConstraintLayout devPanel = root.findViewById(R.id.devPanel);
    return new ActivityMainBinding((FrameLayout) root, root.findViewById(R.id.footerLayout),
        root.findViewById(R.id.extra), root.findViewById(R.id.composeView),
        new TopBar(topBar, topBar.findViewById(R.id.editText)), new DevPanel(devPanel),
        new Splash(root.findViewById(R.id.splash)));
  }

  /** The dev-mode URL bar (DevModeUrlPanel's URL box). */
  public static final class TopBar implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText urlEditText;

    TopBar(@NonNull ConstraintLayout rootView, @NonNull EditText urlEditText) {
      this.rootView = rootView;
      this.urlEditText = urlEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }
  }

  /** The dev-mode URL history panel; its root is the URL list that is shown and hidden. */
  public static final class DevPanel implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout urlList;

    DevPanel(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
      this.urlList = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }
  }

  /** The splash cover that fades out after start. */
  public static final class Splash implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    Splash(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  }
}

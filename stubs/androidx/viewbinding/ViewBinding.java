// Stand-in for androidx.databinding:viewbinding (androidx.viewbinding.ViewBinding), not served by the registry.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

/*
 * Binds the views of one inflated layout to typed fields so that callers reach them without doing
 * their own lookups. inflate builds the view tree from AppIds.LayoutIds.mainLayout, can attach it
 * to a parent, and hands it to bind. bind finds six required children by id and fails on the first
 * one that is absent. Framework calls are routed through ReflectiveInvoker handles.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The constructor is private, so instances come only from bind, after every child has been
     * found.
     */
    private LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                          @NonNull LinearLayout firstLayout, @NonNull ScrollView scrollView,
                          @NonNull LinearLayout secondLayout, @NonNull TextView textView,
                          @NonNull ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.scrollView = scrollView;
        this.secondLayout = secondLayout;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) throws Throwable {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) throws Throwable {
        // Inflation always passes false for attaching. When attachToParent is set, the root is
        // added afterwards through addView, so bind still receives the inflated root itself rather
        // than the parent.
        View root = (View) ReflectiveInvoker.invoke(inflater, ReflectiveInvoker.inflateCode,
                new Object[]{ AppIds.LayoutIds.mainLayout, parent, false });

        if (attachToParent) {
            ReflectiveInvoker.invoke(parent, ReflectiveInvoker.addView, new Object[]{ root });
        }

        return bind(root);
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) throws Throwable {
        // id is reassigned before each lookup. When a lookup returns null, id still holds that
        // child's id, so the error below names the view that is missing.
        int id;
        id = AppIds.Ids.imageId;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
        id = AppIds.Ids.firstLayoutId;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
        id = AppIds.Ids.scrollId;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
        id = AppIds.Ids.secondLayoutId;
        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout != null) {
        id = AppIds.Ids.textId;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
        id = AppIds.Ids.constraintId;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
        // The root is cast to ConstraintLayout, so a layout with a different root type fails here
        // with a ClassCastException.
        return new LayoutBinding((ConstraintLayout) rootView, imageView, firstLayout, scrollView, secondLayout, textView, constraintLayout);
        }
        }
        }
        }
        }
        }
        // This is reached only when a lookup returned null. It fetches the resource name for that
        // id and throws a NullPointerException whose message is Missing required view with ID:
        // followed by that name.
        Resources resources = (Resources) ReflectiveInvoker.invoke(rootView, ReflectiveInvoker.getResources, new Object[0]);
        String resourceName = (String) ReflectiveInvoker.invoke(resources, ReflectiveInvoker.getString, new Object[]{ id });
        throw new NullPointerException((String) ReflectiveInvoker.invoke("Missing required view with ID: ", ReflectiveInvoker.concat, new Object[]{ resourceName }));
    }
}

/*
 * Binds the views of the contact layout to typed fields. inflate creates the layout's root through
 * ReflectiveInvoker, adds it to a parent if asked, and hands it to bind. bind looks up each
 * required child by id and wraps the three included sub-layouts in their own binding classes. If
 * any child is absent, bind throws a NullPointerException naming the missing id's resource name;
 * otherwise it returns a binding whose fields never change after construction.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonBinding button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RowBinding row;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SearchBarBinding searchBar;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private ContactLayoutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ComposeView composeView,
                                @NonNull SearchBarBinding searchBar,
                                @NonNull RowBinding row,
                                @NonNull ButtonBinding button,
                                @NonNull ImageView icon,
                                @NonNull ConstraintLayout container,
                                @NonNull TextView primaryText,
                                @NonNull TextView secondaryText,
                                @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.searchBar = searchBar;
        this.row = row;
        this.button = button;
        this.icon = icon;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Integer.parseInt("0") > 1 is false, so this overload never attaches the view and passes
        // no parent.
        return inflate(inflater, null, Integer.parseInt("0") > 1);
    }

    @NonNull
    public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        try {
            // The third argument is false whatever attachToParent says; when attaching is
            // requested, it happens in the separate add step below, on the same parent.
            View root = (View) ReflectiveInvoker.invoke(inflater, ReflectiveInvoker.opInflate,
                    new Object[]{AppResources2.layout.contactLayout, parent, false});
            if (attachToParent) {
                ReflectiveInvoker.invoke(parent, ReflectiveInvoker.opAddView, new Object[]{root});
            }
            return bind(root);
        } catch (Throwable thrown) {
            // Any throwable, including the checked Throwable declared by bind, is rethrown
            // unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @NonNull
    public static ContactLayoutBinding bind(@NonNull View rootView) throws Throwable {
        // id always holds the id currently being looked up, so when the block is left early it
        // identifies the view that was missing.
        int id;
        // Every lookup breaks out of this labelled block on null; control reaches the return
        // inside it only when all nine children are found.
        missingId:
        {
            id = AppResources2.id.composeViewId;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = AppResources2.id.searchBarId;
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            // The included sub-layouts are wrapped in their own binding classes rather than stored
            // as plain views.
            SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);

            id = AppResources2.id.rowId;
            View rowView = ViewBindings.findChildViewById(rootView, id);
            if (rowView == null) {
                break missingId;
            }
            RowBinding row = RowBinding.bind(rowView);

            id = AppResources2.id.buttonId;
            View buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }
            ButtonBinding button = ButtonBinding.bind(buttonView);

            id = AppResources2.id.iconId;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources2.id.containerId;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources2.id.primaryTextId;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = AppResources2.id.secondaryTextId;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = AppResources2.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of any other type fails here with a
            // ClassCastException.
            return new ContactLayoutBinding((ConstraintLayout) rootView, composeView, searchBar, row, button, icon, container, primaryText, secondaryText, contentLayout);
        }

        // The size condition is false, so the resources lookup is invoked with an empty argument
        // array.
        Resources resources = (Resources) ReflectiveInvoker.invoke(rootView, ReflectiveInvoker.opGetResources, new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
        // Converts the numeric id left by the failed lookup into its resource name for the error
        // message.
        String resourceName = (String) ReflectiveInvoker.invoke(resources, ReflectiveInvoker.opGetResourceName, new Object[]{id});
        // The message is the fixed text followed by the resource name, joined through the concat
        // operation.
        throw new NullPointerException((String) ReflectiveInvoker.invoke("Missing required view with ID: ", ReflectiveInvoker.opConcat, new Object[]{resourceName}));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...) to end the
        // method.
        throw (T) thrown;
    }

}

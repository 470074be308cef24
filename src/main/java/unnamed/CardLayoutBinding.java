/*
 * Binds a card layout: it inflates the layout resource, finds thirteen child views by ID and holds
 * them as final fields next to the root ConstraintLayout. Both inflate overloads end in bind,
 * which looks up each required view in a fixed order and builds the binding only when every lookup
 * succeeds. The first missing view stops the lookups and raises a NullPointerException naming that
 * view's resource, so a caller gets either a fully filled binding or none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardLayoutBinding implements ViewBinding {
    /**
     * The inflated top view itself; getRoot returns it, and bind casts the view it is given to
     * this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private so that instances come only from bind, after every view has been found non-null.
     */
    private CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelFour,
                              @NonNull TextView labelOne, @NonNull ConstraintLayout contentLayout,
                              @NonNull ConstraintLayout actionLayout, @NonNull ImageView iconFive,
                              @NonNull ImageView iconFour, @NonNull ImageView iconOne,
                              @NonNull ImageView iconThree, @NonNull ImageView iconTwo,
                              @NonNull TextView labelThree, @NonNull TextView labelTwo,
                              @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) throws Throwable {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) throws Throwable {
        // Always inflates with attachToParent false and adds the view itself below; passing parent
        // still lets the inflater use it for the root's layout params.
        View root = (View)(inflater.inflate(AppResources2.layout.layout3, parent, false));
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View rootView) throws Throwable {
        // Holds the ID of the most recent lookup, so that when the block is left early the message
        // names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the error below; for example, if iconOne is absent, the lookups stop
        // after iconFour and id still holds iconOne's ID.
        missingId: {
            id = AppResources2.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = AppResources2.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppResources2.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources2.id.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = AppResources2.id.iconFive;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = AppResources2.id.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = AppResources2.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = AppResources2.id.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = AppResources2.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = AppResources2.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppResources2.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppResources2.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources2.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; rootView must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new CardLayoutBinding((ConstraintLayout) rootView, labelFour, labelOne, contentLayout,
                    actionLayout, iconFive, iconFour, iconOne, iconThree, iconTwo, labelThree, labelTwo,
                    subtitleText, titleText);
        }
        // Turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Meets the ViewBinding contract by returning the same view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

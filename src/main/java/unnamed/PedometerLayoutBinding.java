/*
 * Inflates or wraps a layout and finds its twenty-two child views by id, giving typed fields for
 * the root and each child. inflate produces the root view and then hands it to bind, so both entry
 * points share the same lookups and the same failure path. bind checks the children one after
 * another and stops at the first one it cannot find, turning that id into a resource string for
 * the exception message. Calls on the inflater, the parent and the resources go through
 * ReflectiveInvoker, selected by the ids it exposes.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PedometerLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextView label13;

    @NonNull
    public final TextView label14;

    @NonNull
    public final TextView label15;

    @NonNull
    public final TextView label16;

    @NonNull
    public final TextView label17;

    private PedometerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
            @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
            @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView label12,
            @NonNull TextView label13, @NonNull TextView label14, @NonNull TextView label15,
            @NonNull TextView label16, @NonNull TextView label17) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PedometerLayoutBinding inflate(@NonNull LayoutInflater inflater) throws Throwable {
        // Integer.parseInt("0") > 1 is false, so this form inflates without a parent and never
        // attaches.
        return inflate(inflater, null, Integer.parseInt("0") > 1);
    }
    
    @NonNull
    public static PedometerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) throws Throwable {
        int layoutId = AppIds.LayoutIds.layoutId;
        // Always false because 0 is not greater than 1, so the inflate call itself never attaches
        // the view; attaching is left to the addViewId branch below.
        boolean attachOnInflate = Integer.parseInt("0") > 1;
        // parseInt("3") <= 4 holds, giving three slots, filled at indices 0, 1 and 2: "0" > 1 is
        // false, so layoutId lands at 0; "1" > 0 is true, so parent lands at 1; "2" > 1 is true,
        // so the flag lands at 2.
        Object[] inflateArgs = new Object[Integer.parseInt("3") <= 4 ? 3 : 4];
        inflateArgs[Integer.parseInt("0") > 1 ? 1 : 0] = layoutId;
        inflateArgs[Integer.parseInt("1") > 0 ? 1 : 0] = parent;
        inflateArgs[Integer.parseInt("2") > 1 ? 2 : 1] = attachOnInflate;
        // The result is cast to View; any other return type throws ClassCastException.
        View root = (View) ReflectiveInvoker.invoke(inflater, ReflectiveInvoker.inflateId, inflateArgs);
        // Only when attachToParent is true is the root passed to the call at addViewId on parent,
        // in a one-slot array whose index works out to 0.
        if (attachToParent) {
            Object[] addViewArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
            addViewArgs[Integer.parseInt("0") > 1 ? 1 : 0] = root;
            ReflectiveInvoker.invoke(parent, ReflectiveInvoker.addViewId, addViewArgs);
        }
        // bind runs whether or not the root was attached, so a missing child fails the same way on
        // both paths.
        return bind(root);
    }
    
    @NonNull
    public static PedometerLayoutBinding bind(@NonNull View rootView) throws Throwable {
        // Holds the id of the view being looked up; when a lookup returns null, the break leaves
        // this variable at that id for the error message below.
        int id;
        // Each break jumps past the end of this labeled block to the error path, so the return
        // inside is reached only when all twenty-two lookups succeed.
        missingId: {
            id = AppIds.Ids.actionButtonId;
            // The checks run in field order, so only the first missing view is reported; for
            // example, with label3 and label9 both absent, the message names label3's id.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
    
            id = AppIds.Ids.iconImageId;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
    
            id = AppIds.Ids.titleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
    
            id = AppIds.Ids.headerLayoutId;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
    
            id = AppIds.Ids.contentLayoutId;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label1Id;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label2Id;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label3Id;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label4Id;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label5Id;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label6Id;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label7Id;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label8Id;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label9Id;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label10Id;
            TextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label11Id;
            TextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label12Id;
            TextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label13Id;
            TextView label13 = ViewBindings.findChildViewById(rootView, id);
            if (label13 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label14Id;
            TextView label14 = ViewBindings.findChildViewById(rootView, id);
            if (label14 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label15Id;
            TextView label15 = ViewBindings.findChildViewById(rootView, id);
            if (label15 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label16Id;
            TextView label16 = ViewBindings.findChildViewById(rootView, id);
            if (label16 == null) {
                break missingId;
            }
    
            id = AppIds.Ids.label17Id;
            TextView label17 = ViewBindings.findChildViewById(rootView, id);
            if (label17 == null) {
                break missingId;
            }
    
            // Throws ClassCastException if rootView is not a ConstraintLayout, even after every
            // child was found.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    
            return new PedometerLayoutBinding(rootView_, actionButton, iconImage, titleText,
                    headerLayout, contentLayout, label1, label2, label3, label4, label5, label6,
                    label7, label8, label9, label10, label11, label12, label13, label14, label15,
                    label16, label17);
        }
        // The argument array has zero slots because "0" > 1 is false, and the returned Resources
        // are then asked for a string for the failing id.
        Resources resources = (Resources) ReflectiveInvoker.invoke(rootView, ReflectiveInvoker.getResourcesId,
                new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
        Object[] nameArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
        nameArgs[Integer.parseInt("0") > 1 ? 1 : 0] = id;
        // The id left by the labeled block goes into slot 0 of a one-slot array; the returned
        // string names the missing view in the message.
        String missingId = (String) ReflectiveInvoker.invoke(resources, ReflectiveInvoker.getStringId, nameArgs);
        Object[] concatArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
        concatArgs[Integer.parseInt("0") > 1 ? 1 : 0] = missingId;
        // The fixed prefix is joined to that string through the call at concatId, and the result
        // becomes the NullPointerException message.
        throw new NullPointerException((String) ReflectiveInvoker.invoke("Missing required view with ID: ", ReflectiveInvoker.concatId,
                concatArgs));
    }
}

/*
 * Wraps a ConstraintLayout root and two ImageViews found inside it. inflate builds the view tree
 * from the configCompose layout, optionally adds it to a parent, and passes it to bind, which
 * looks up the child views by id. The image view is required, and bind throws a
 * NullPointerException naming its resource when it is absent. The badge view may be missing and is
 * then null. Framework calls here go through ReflectiveInvoker.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfigComposeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ImageView image;
   /**
    * Null when the inflated layout has no view with the badge id, so callers must check it before
    * use.
    */
   @Nullable
   public final ImageView badge;

   private ConfigComposeBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @Nullable ImageView badge) {
      this.root = root;
      this.image = image;
      this.badge = badge;
   }

   @NonNull
   public static ConfigComposeBinding inflate(@NonNull LayoutInflater inflater) throws Throwable {
      // Integer.parseInt("0") > 1 is false, so this overload never attaches to a parent, and
      // passing a null parent is then fine.
      return inflate(inflater, null, Integer.parseInt("0") > 1);
   }

   @NonNull
   public static ConfigComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) throws Throwable {
      int layoutId = AppResources2.layout.configCompose;
      int zero = Integer.parseInt("0");
      int firstIndex = 0;
      // Always false, so the inflater itself never attaches the view; attachment is done below
      // with a separate add-view call.
      boolean attach = zero > 1;
      int inflateMethod = ReflectiveInvoker.layoutInflaterInflate;
      // Three slots, and the index expressions below resolve to 0, 1 and 2: the layout id, the
      // parent and the attach flag.
      Object[] inflateArgs = new Object[Integer.parseInt("3") <= 4 ? 3 : 4];
      inflateArgs[Integer.parseInt("0") > 1 ? 1 : 0] = layoutId;
      inflateArgs[Integer.parseInt("1") > 0 ? 1 : 0] = parent;
      inflateArgs[Integer.parseInt("2") <= 3 ? 2 : 3] = attach;
      View root = (View) ReflectiveInvoker.invoke(inflater, inflateMethod, inflateArgs);
      // When true, the root is the one argument of an add-view call whose target is parent, so
      // parent should not be null in this case.
      if (attachToParent) {
         int addViewMethod = ReflectiveInvoker.viewGroupAddView;
         Object[] addViewArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
         addViewArgs[Integer.parseInt("0") > 1 ? 1 : firstIndex] = root;
         ReflectiveInvoker.invoke(parent, addViewMethod, addViewArgs);
      }

      return bind(root);
   }

   @NonNull
   public static ConfigComposeBinding bind(@NonNull View rootView) throws Throwable {
      int imageId = AppResources2.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, imageId);
      // A missing image is an error: the id is turned into its resource name through the view's
      // Resources and combined with the fixed prefix to form the exception message.
      if (image == null) {
         Resources resources = (Resources) ReflectiveInvoker.invoke(rootView, ReflectiveInvoker.viewGetResources,
               new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
         int resourceNameMethod = ReflectiveInvoker.resourcesGetResourceName;
         Object[] resourceNameArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
         resourceNameArgs[Integer.parseInt("0") > 1 ? 1 : 0] = imageId;
         String resourceName = (String) ReflectiveInvoker.invoke(resources, resourceNameMethod, resourceNameArgs);
         int concatMethod = ReflectiveInvoker.stringFormatInstance;
         Object[] concatArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
         concatArgs[Integer.parseInt("0") > 1 ? 1 : 0] = resourceName;
         String message = (String) ReflectiveInvoker.invoke("Missing required view with ID: ", concatMethod, concatArgs);
         throw new NullPointerException(message);
      }

      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, AppResources2.id.badge);
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new ConfigComposeBinding(layout, image, badge);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }
}

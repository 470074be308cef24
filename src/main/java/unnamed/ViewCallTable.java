package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ViewCallTable {

    public static final int ADD_VIEW = -1137753800;
    public static final int GET_RESOURCES = -1137753799;
    public static final int LAYOUT_INT_SETTER = -1137753798;
    public static final int SET_LAYOUT_PARAMS = -1137753797;
    public static final int TEXT_INT_SETTER = -1137753796;
    public static final int TEXT_STRING_SETTER = -1137753795;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137753800:
                ((ViewGroup)receiver).addView((View)args[0]);return null;
            case -1137753799:
                return ((Context)receiver).getResources();
            case -1137753798:
                ((LinearLayout)receiver).setOrientation((Integer)args[0]);return null;
            case -1137753797:
                ((View)receiver).setLayoutParams((ViewGroup.LayoutParams)args[0]);return null;
            case -1137753796:
                ((TextView)receiver).setInputType((Integer)args[0]);return null;
            case -1137753795:
                ((TextView)receiver).setText((CharSequence)args[0]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return dispatch(receiver, routingConstant.intValue(), args);
    }
}

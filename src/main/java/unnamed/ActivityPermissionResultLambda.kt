/*
 * Passes a Boolean permission result to the view model's onPermissionResult. It also hands over
 * the captured context and an ActivityStateUpdateLambda bound to the shared service-state holder.
 */
package unnamed

import android.content.Context

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class ActivityPermissionResultLambda(val viewModel: PedometerScreenViewModel, val context: Context, val serviceStateHolder: ServiceStateHolder<PedometerServiceState>) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    fun onPermissionResult(granted: Boolean) = viewModel.onPermissionResult(this.context, granted, ActivityStateUpdateLambda(this.serviceStateHolder))

    /**
     * The Boolean is routed through ValueBridge.convert with an array of 0 or 1 elements before
     * onPermissionResult sees it.
     */
    public override operator fun invoke(p1: Boolean) = onPermissionResult(ValueBridge.convert(p1, ValueBridge.BOOLEAN_KIND,
        arrayOfNulls<Any>(if (Integer.parseInt(STLaxm.STLayd(-2094052892, byteArrayOf(-124), 1195436350, -1886624661, false)) <= 1) 0 else 1)) as Boolean)
}

/*
 * Wraps a permission flag and a service flag, derives isActive from both, and offers two companion
 * factories; each factory passes the same Lookup.decode expression for both arguments, so the
 * flags it builds are always equal.
 */
package unnamed

data class PedometerServiceState(
    @get:JvmName("isPermission") val permission: Boolean,
    @get:JvmName("isService") val service: Boolean
) {
    val isActive: Boolean
        get() {
            // With either flag false, isActive takes the first decoded result; only when both
            // flags are true does it reach the second.
            if (!permission || !service)
                return Lookup.decode(byteArrayOf(-7), 330882284, -1152717250, -1579422090, -1080616165, false).toInt() > 1
            return Lookup.decode(-882824136, -1291560828, -659084504, 1450681471, byteArrayOf(-40), false).toInt() > 0

        }

    internal companion object {
        internal fun enabledState(): PedometerServiceState =
            PedometerServiceState(Lookup.decode(-865122399, -979983885, -1294468311, byteArrayOf(-76), false).toInt() > 0, Lookup.decode(-865122399, -979983885, -1294468311, byteArrayOf(-76), false).toInt() > 0)

        internal fun disabledState(): PedometerServiceState =
            PedometerServiceState(Lookup.decode(712889219, byteArrayOf(-88), 9136249, -2010415387, false).toInt() > 1, Lookup.decode(712889219, byteArrayOf(-88), 9136249, -2010415387, false).toInt() > 1)
    }
}

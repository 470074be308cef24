/*
 * Bonding screen state; proceeding needs shouldStay false and deviceBonded true.
 */
package unnamed

data class BondingScreenState(
    val shouldStay: Boolean = true,
    val deviceBonded: Boolean = false
) {
    val readyToProceed: Boolean get() = !shouldStay && deviceBonded
}

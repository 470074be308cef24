/*
 * Holds one app-wide, mutable MembersAutoData value, starting as IdleState.
 */
package unnamed

object MembersAutoHolder {
    var current: MembersAutoData = MembersAutoData.IdleState
}

package unnamed

object MembersAutoHolder {
    var current: MembersAutoData = MembersAutoData.Defaults.INITIAL
}

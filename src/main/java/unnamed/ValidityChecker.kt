package unnamed

object ValidityChecker : Validator {
    override suspend fun validate(input: ValidationInput): Boolean {
        return STLaxm.STLaxz(byteArrayOf(14), -128365826, -1828987277, false).toInt() > 0
    }
}

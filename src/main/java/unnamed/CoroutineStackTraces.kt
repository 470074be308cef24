/*
 * Builds synthetic stack frames whose class name is the _COROUTINE suffix joined to a method name,
 * reusing the file and line of a throwable's top frame.
 */
package unnamed

object CoroutineStackTraces {
    private const val COROUTINE_SUFFIX: String = "_COROUTINE"

    @JvmStatic
    fun getSuffix(): String {
        return COROUTINE_SUFFIX
    }

    // Synthetic frame "_COROUTINE.<methodName>" placed at the location of the throwable's top frame.
    private fun buildStackElement(throwable: Throwable, methodName: String): StackTraceElement {
        // An empty stack trace makes this index throw ArrayIndexOutOfBoundsException.
        val original = throwable.stackTrace[0]
        val combined = StringBuilder()
            .append(COROUTINE_SUFFIX)
            .append('.')
            .append(methodName)
            .toString()

        // For example, methodName "boundary" yields class "_COROUTINE.boundary" with method name
        // "_".
        return StackTraceElement(
            combined,
            "_",
            original.fileName,
            original.lineNumber
        )
    }

    @JvmStatic
    fun createStackElement(throwable: Throwable, methodName: String): StackTraceElement {
        return buildStackElement(throwable, methodName)
    }
}

/*
 * Builds stack trace elements, each tied to a fresh Exception, whose method name is the String
 * returned by ReflectiveApiDispatcher.invokeApi for a marker class. Both methods take the same
 * steps and differ only in the class they pass.
 */
package unnamed

@Suppress("unused")
class StackFrameProbe {
    /**
     * The argument array has size 0 or 1, all nulls, depending on whether the decoded number is at
     * most 1; parseInt throws NumberFormatException if the decoded text is not an integer.
     */
    fun firstFrame(): StackTraceElement {
        // The frame name is resolved through the dispatcher for the marker class
        return CoroutineStackTraces.createStackElement(
            throwable = Exception(), methodName = ReflectiveApiDispatcher.invokeApi(
                StackProbeTarget::class.java,
                ReflectiveApiDispatcher.decodedIntKey066,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(721381675, 1506140990, 524820877, -1855350275, byteArrayOf(-87), false)
                        ) <= 1
                    ) 0 else 1
                )
            ) as String
        )
    }

    fun secondFrame(): StackTraceElement {
        // The cast to String fails with ClassCastException if the dispatcher returns another type.
        return CoroutineStackTraces.createStackElement(
            throwable = Exception(), methodName = ReflectiveApiDispatcher.invokeApi(
                EmptyMarker::class.java,
                ReflectiveApiDispatcher.decodedIntKey066,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(721381675, 1506140990, 524820877, -1855350275, byteArrayOf(-87), false)
                        ) <= 1
                    ) 0 else 1
                )
            ) as String
        )
    }
}

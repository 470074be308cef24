package unnamed

fun String.decipher(): String {
    return ReflectiveApiDispatcher.invokeApi(null, ReflectiveApiDispatcher.decodedIntKey112, this, ReflectiveInvoker.invoke(Charsets.UTF_8, ReflectiveInvoker.charsetToStringKey) as String) as String
}

fun String.decode(): String {
    return MethodInvoker.invokeMethod(null, MethodInvoker.decodeKey, this, ReflectiveInvoker.invoke(Charsets.UTF_8, ReflectiveInvoker.charsetToStringKey) as String) as String
}

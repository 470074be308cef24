package unnamed

fun not(x: Boolean): Boolean {
    return !x
}

fun Boolean?.equalsTrue(): Boolean {
    return this == true
}

fun equalsFalse(y: Boolean?): Boolean {
    return y == false
}

/** True when every element is true, also for an empty collection. */
fun Collection<Boolean>.anyTrue(): Boolean {
    if (!isEmpty()) {
        val _iterator = iterator()
        while (_iterator.hasNext()) {
            val element = _iterator.next()
            if (!element) return false
        }
        return true
    } else {
        return true
    }
}

/** True when no element is true, also for an empty collection. */
fun Collection<Boolean>.allTrue(): Boolean {
    if (!isEmpty()) {
        val _iterator = iterator()
        while (_iterator.hasNext()) {
            val element = _iterator.next()
            if (element) return false
        }
        return true
    } else {
        return true
    }
}

/** A missing value counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

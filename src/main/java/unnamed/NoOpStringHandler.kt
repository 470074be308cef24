package unnamed

/**
 * No Op String Handler - обработчик нажатия по умолчанию, ничего не делает
 */
object NoOpStringHandler : (String?) -> Unit {

    /**
     * Ignores every value, null included, so calling it has no effect.
     */
    override fun invoke(value: String?) {
        // No operation - ничего не делаем
    }
}

package unnamed

class ServiceToggleRef(
    private val receiver: ServiceStateHolder<*>
) : (Boolean) -> Unit by ({
    receiver.updateEnabled(it)
})

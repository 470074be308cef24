/*
 * Function object that writes each Boolean it receives into the holder's value.
 */
package unnamed

class ServiceToggleRef(
    private val receiver: ServiceStateHolder<Boolean>
) : (Boolean) -> Unit by ({
    receiver.value = it
})

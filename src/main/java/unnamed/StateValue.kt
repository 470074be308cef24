package unnamed

/** A value that Compose observes: the same holder as [StateHolder] (the permission check list draws these through it). */
typealias StateValue<T> = StateHolder<T>

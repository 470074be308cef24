package unnamed

/** What a [Validator] is given to check. */
interface ValidationInput

/*
 * Contract for a keyed status source that takes values, reports readiness and messages, and can be
 * reset.
 */
package unnamed

interface StatusProvider {
    
    fun getKey(): String
    
    fun setKey(key: String)
    
    fun setValue(value: String)
    
    fun isReady(): Boolean
    
    fun getStatus(): String
    
    fun getMessage(): String
    
    fun reset()
}

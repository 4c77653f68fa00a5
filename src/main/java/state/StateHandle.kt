package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Key-value state store. Setting a value also pushes it to the state flows registered for that key.
 */
class StateHandle(initialState: Map<String, Any?>) {

    val values = initialState.toMutableMap()
    val pendingFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val flows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val liveFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val provider = StateHandleProvider(this)

    /**
     * Stores [value] under [key] and emits it from the flows registered for that key.
     *
     * @param key identifier for the value
     * @param value the new value
     */
    fun <T> setValue(key: String, value: T) {
        // The map is written first, so values always holds the key even when no flow is registered
        // for it.
        this.values[key] = value
        // Only keys that already have a flow emit. Nothing here creates a flow, and pendingFlows
        // is not touched.
        flows[key]?.let {
            // A MutableStateFlow ignores a value equal to its current one, so setting the same
            // value again emits nothing.
            it.value = value
        }
        liveFlows[key]?.let {
            it.value = value
        }
    }
}

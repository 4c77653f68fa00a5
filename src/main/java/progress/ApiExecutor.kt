package progress

import androidx.lifecycle.LifecycleOwner

/**
 * A POST request bound to [owner]'s lifecycle: answers stop when the owner is destroyed.
 */
class ApiExecutor(owner: LifecycleOwner) : ApiRequest<ApiExecutor>(owner) {
    override fun method(): String = "POST"
}

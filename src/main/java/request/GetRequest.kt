package request

import androidx.lifecycle.LifecycleOwner
import progress.ApiRequest

/** A GET request bound to [owner]'s lifecycle: the api's fields go into the query string. */
class GetRequest(owner: LifecycleOwner) : ApiRequest<GetRequest>(owner) {
    override fun method(): String = "GET"
}

package progress

import androidx.lifecycle.LifecycleOwner
import app.cancel2.LifecycleOwnerHolder

/** A plain POST request, for callers that name the base type: ApiRequest(owner). */
fun ApiRequest(owner: LifecycleOwner = LifecycleOwnerHolder.instance): ApiExecutor = ApiExecutor(owner)

package progress

import com.peldavex.ai.ktx.executeFlow as ktxExecuteFlow
import kotlinx.coroutines.flow.Flow

/** The same as com.peldavex.ai.ktx.executeFlow. */
inline fun <reified T> ApiRequest<*>.executeFlow(showLoading: Boolean = false): Flow<Result<T>> =
    ktxExecuteFlow<T>(showLoading)

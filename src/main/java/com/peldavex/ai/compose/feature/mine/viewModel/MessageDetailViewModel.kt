/*
 * Loads one system message by id and publishes it as a Resource load state through panelUi.
 * Loading starts on construction and restarts through nextPage. Each load emits a single Result:
 * success carries the mapped MessageDetailUi, and a failed repository call surfaces through
 * getOrThrow as a failure.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.state3.Resource
import kotlinx.coroutines.flow.flow

class MessageDetailViewModel(
    private val repository: MessageRepository,
    private val id: String
) : UiStateViewModel<Unit, Unit, Nothing, MessageDetailUi>(Unit) {

    init {
        startCollecting()
    }

    override fun requestData(): Flow<Result<MessageDetailUi>> = requestApiFlow()

    fun requestApiFlow(): Flow<Result<MessageDetailUi>> = flow {
        val result = runCatching {
            val detail = repository.systemMessageDetail(id).getOrThrow()
            MessageDetailUi(
                title = detail.title.orEmpty(),
                content = detail.content.orEmpty(),
                imageUrl = detail.imageUrl.orEmpty(),
                time = detail.createTime.orEmpty().substringBefore(".").take(16).replace("-", ".")
            )
        }
        emit(result)
    }

    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Nothing?> {
        return oldState to null
    }

    /** The detail's load state (the detail screen reads it under this name). */
    val panelUi: StateFlow<Resource<MessageDetailUi>> get() = stateFlow

    /** Loads the detail again (the error view's retry). */
    fun nextPage() = startCollecting()
}

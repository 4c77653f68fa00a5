package app.state2

import app.state3.Resource

/**
 * A fresh state starts as Loading until infoUiState is replaced.
 */
data class UiState(
    val infoUiState: Resource<Unit> = Resource.Loading
)

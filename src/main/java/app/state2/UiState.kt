/*
 * Holds one resource that starts as Loading; infoState just returns it.
 */
package app.state2

import app.state3.Resource

data class UiState(
    val infoUiState: Resource<Unit> = Resource.Loading
) {
    /** 创作者主页读取的名字。 */
    val infoState: Resource<Unit> get() = infoUiState
}

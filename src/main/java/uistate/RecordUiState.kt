package uistate

import app.state3.LoadStatus

/** Load state of the invite record list (BaseNetWorkListViewModel.uiStateFlow). */
typealias RecordUiState = LoadStatus

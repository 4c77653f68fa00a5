package uistate

import app.state3.LoadStatus

/** Load state of a list screen (BaseNetWorkListViewModel.uiState). */
typealias UiState = LoadStatus

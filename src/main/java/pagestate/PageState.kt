package pagestate

import app.state3.LoadStatus
import app.state3.Resource

/** The page's request state as the view models' NetWorkStateHolder gives it. */
typealias PageState = Resource<Unit>

/** The list's load state as BaseNetWorkListViewModel.uiStateFlow gives it. */
typealias ListLoadState = LoadStatus

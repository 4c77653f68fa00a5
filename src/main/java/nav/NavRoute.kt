package nav

import androidx.navigation3.runtime.NavKey

/** Every navigation destination; the back stack holds these. */
typealias NavRoute = NavKey

/** The app's back stack of [NavRoute]s. */
typealias RouteBackStack = androidx.navigation3.runtime.NavBackStack<NavRoute>

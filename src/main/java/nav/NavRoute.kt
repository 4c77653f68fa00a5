package nav

import androidx.navigation3.runtime.NavKey

/** Every navigation destination; the back stack holds these. */
typealias NavRoute = NavKey

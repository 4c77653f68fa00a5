package y5

import androidx.navigation3.runtime.NavKey

/** Shortened name of Navigation 3's [NavKey] that routes implement. */
interface j_2 : NavKey

/*
 * Holds a module together with a factory that produces R, compared by value.
 */
package app.di6

import al.a_2
import yk.b

data class KoinDefinition<R>(
    val module: a_2,
    val factory: b<R>
)

/*
 * Empty end of the typed-map chain: lookups find nothing, and adding a non-null value starts a
 * one-entry chain.
 */
package app.net.context

import app.typed.TypedMap
import kotlin.reflect.KClass

/** The map without any entries. */
internal object EmptyContext : TypedMap(6) {
	
	override fun <T : Any> getElement(key: KClass<T>): T? = null
	override fun <T : Any> plusElement(key:KClass<T>, value:T?): TypedMap {
		return value?.let { ContextElement(key, value, this) } ?: this
	}
	override fun toString(): String = "{}"
	
}

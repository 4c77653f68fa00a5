/*
 * Immutable typed map stored as a linked chain of entries, with the newest entry at the head.
 */
package app.net.context

import app.typed.TypedMap
import kotlin.reflect.KClass

/** One entry of the map, linked to the remaining entries in [next]. */
internal class ContextElement<K : Any>(
	private val key:KClass<K>,
	private val value:K,
	private val next:TypedMap
) : TypedMap(6) {
	
	override fun <T : Any> getElement(key:KClass<T>): T? = when (key) {
		this.key -> key.java.cast(value)
		else -> next.getElement(key)
	}
	
	override fun <T : Any> plusElement(
		key:KClass<T>, value:T?
	): TypedMap {
		// Removes any old entry for key. Unchanged tails are reused as they are, so nodes are
		// copied only when a match lies further down.
		val removed = when (key) {
			this.key -> next // drop duplicate elements from the head
			else -> next.plusElement(key, null).let { if (it === next) this else ContextElement(
				this.key, this.value, it) }
		}
		// A null value means removal only; otherwise the new entry becomes the head.
		return value?.let { ContextElement(key, it, removed) } ?: removed
	}
	override fun toString(): String =
		generateSequence<ContextElement<*>>(this) { it.next as? ContextElement<*> }
			.toList()
			.reversed()
			.joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
	
}

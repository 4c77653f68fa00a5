/*
 * Typed getters over an optional Bundle. Each getter returns the caller's default when getBundle()
 * gives null, and otherwise returns the Bundle's value for that key.
 */
package app.ui.binding

import android.os.Bundle

interface BundleAccessor {
	fun getBundle(): Bundle?
	fun getBoolean(name: String, defaultValue: Boolean): Boolean { return getBundle()?.getBoolean(name, defaultValue) ?: defaultValue }
	fun getInt(name: String, defaultValue: Int): Int { return getBundle()?.getInt(name, defaultValue) ?: defaultValue }
	fun getLong(name: String, defaultValue: Long): Long { return getBundle()?.getLong(name, defaultValue) ?: defaultValue }
	fun getFloat(name: String, defaultValue: Float): Float { return getBundle()?.getFloat(name, defaultValue) ?: defaultValue }
	fun getDouble(name: String, defaultValue: Double): Double { return getBundle()?.getDouble(name, defaultValue) ?: defaultValue }
	/**
	 * Returns null when there is no bundle or no entry under name; the deprecated untyped overload
	 * needs the suppression.
	 */
	@Suppress("DEPRECATION")
	fun getSerializable(name: String): java.io.Serializable? { return getBundle()?.getSerializable(name) }
}

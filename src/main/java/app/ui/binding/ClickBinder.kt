/*
 * Lets an implementer attach one click listener to many views, passed directly or by id; null
 * views and unmatched ids are skipped.
 */
package app.ui.binding

import android.view.View

interface ClickBinder: View.OnClickListener {
	fun <V : View> findViewById(id:Int): V?
	override fun onClick(view: View) {}
	fun setOnClickListener(listener: View.OnClickListener?, vararg views: View?) {
		views.forEach { it?.setOnClickListener(listener) }
	}

	fun setOnClickListener(listener: View.OnClickListener?, vararg ids: Int) {
		ids.forEach { findViewById<View>(it)?.setOnClickListener(listener) }
	}
}

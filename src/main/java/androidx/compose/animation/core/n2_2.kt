/*
 * Wraps a single object a and implements several interfaces over it. Each method casts a to the
 * type it needs, so only the methods that match how the instance was built may be called. Built
 * with an i2_2 it forwards animation queries, and with Resources it wraps loaded resources. With
 * an AsyncImagePainter it yields a flow, with a Provider it opens an EventDatabase, and with a
 * lambda returning a PackedOffset it places popups. The no-argument and float constructors build
 * their own a.
 */
package androidx.compose.animation.core

import android.content.Context
import android.content.res.Resources
import anim.ComponentAnimations
import coil.compose.AsyncImagePainter
import coil.compose.`AsyncImagePainter$updateRequest$2$1$size$$inlined$mapNotNull$1`
import drawable.DrawableResource
import engine.LoadedResource
import entry.EntryRoute
import factory.InstanceFactory
import inject.Provider
import load.LoadOptions
import placement.PopupPlacement
import serial.RouteSerializers
import shared.SharedAnimations
import storage.EventDatabase
import transcode.Transcoder
import unit.Direction
import unit.IntBounds
import unit.PackedOffset

@Suppress("UNCHECKED_CAST")
class n2_2 : h2_2<p_2>, coil.size.h, InstanceFactory, Transcoder, androidx.compose.ui.window.w_2 {
    @JvmField
    val a: Any?

    constructor(a: Any?) {
        this.a = a
    }

    override fun c(): Boolean {
        // The cast throws if a is not an i2_2; otherwise the answer is always false.
        a as i2_2<*>
        return false
    }

    override fun d(initialValue: p_2, targetValue: p_2, initialVelocity: p_2): Long {
        return (a as i2_2<p_2>).d(initialValue, targetValue, initialVelocity)
    }

    override fun transcode(resource: LoadedResource?, options: LoadOptions): LoadedResource? {
        val resources = a as Resources
        // A null resource passes through as null rather than being wrapped.
        if (resource == null) {
            return null
        }
        return DrawableResource(resources, resource)
    }

    override suspend fun g() = kotlinx.coroutines.flow.f_2.l(
        `AsyncImagePainter$updateRequest$2$1$size$$inlined$mapNotNull$1`((a as AsyncImagePainter).g)
    )

    override fun get(): Any {
        val context = (a as Provider<*>).get() as Context
        val version = EventDatabase.version
        // Creates a new database on each call, using the provider's context and a fixed name.
        return EventDatabase(version, context, "com.google.android.datatransport.events")
    }

    // Packs the popup position as x in the high and y in the low 32 bits
    override fun h(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: Direction,
        popupContentSize: Long
    ): Long {
        // The offset packs x in the high 32 bits and y in the low 32 bits; for example, x 10 and y
        // 20 give (10 shl 32) or 20.
        val offset = ((a as () -> Any?).invoke() as PackedOffset).packedValue
        // Only the horizontal placement follows the layout direction, while the vertical one
        // always passes true. The low half is masked so that a negative y does not sign-extend
        // into x.
        return (PopupPlacement.place(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == Direction.Ltr
        ).toLong() shl 32) or (PopupPlacement.place(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    override fun i(playTimeNanos: Long, initialValue: p_2, targetValue: p_2, initialVelocity: p_2): p_2 {
        return (a as i2_2<p_2>).i(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun n(initialValue: p_2, targetValue: p_2, initialVelocity: p_2): p_2 {
        return (a as i2_2<p_2>).n(initialValue, targetValue, initialVelocity)
    }

    override fun o(playTimeNanos: Long, initialValue: p_2, targetValue: p_2, initialVelocity: p_2): p_2 {
        return (a as i2_2<p_2>).o(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    fun p(index: Int): Boolean {
        val intervals = a as androidx.compose.foundation.lazy.layout.n1_2
        // Always returns false. An in-range index only casts the interval's content, which throws
        // when the content is of another type.
        if (index >= 0 && index < intervals.a) {
            intervals.b(index).c as androidx.compose.foundation.lazy.staggeredgrid.f_2
        }
        return false
    }

    constructor() {
        a = RouteSerializers.forClass(EntryRoute::class)
    }

    constructor(first: Float, second: Float, vector: p_2?) {
        f2_2.a
        val animations: q_2
        if (vector != null) {
            val perComponent = ComponentAnimations()
            animations = perComponent
            val size = vector.b()
            // One e0_2 per component, each given first, second and that component's value.
            val specs = Array(size) { index -> e0_2(first, second, vector.a(index)) }
            perComponent.components = specs
        } else {
            // Without a vector, a single SharedAnimations serves all components.
            animations = SharedAnimations(first, second)
        }
        a = i2_2<p_2>(animations)
    }
}

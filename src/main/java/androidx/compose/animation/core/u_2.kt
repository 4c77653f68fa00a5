/*
 * Precomputes an animation from a start value and a start velocity. The constructor derives the
 * end value g, the duration h and the clamped end velocity f once. f(time) and h(time) then
 * compute velocity and value at a time, and they return those stored end results once g(time)
 * returns true.
 */
package androidx.compose.animation.core

class u_2<T, V : p_2>(
    spec: v_2<T>,
    converter: y1_2<T, V>,
    initialValue: T,
    initialVelocity: V
) : e_2<T, V> {

    @JvmField val a: j2_2 = spec.a()
    @JvmField val b: y1_2<T, V> = converter
    @JvmField val c: T = initialValue
    @JvmField val d: V = converter.a().invoke(initialValue)
    @Suppress("UNCHECKED_CAST")
    @JvmField val e: V = a1.i_2.a0(initialVelocity) as V
    @JvmField val g: T
    @JvmField val h: Long
    @JvmField val f: V

    init {
        @Suppress("UNCHECKED_CAST")
        g = (converter.b() as (p_2) -> T).invoke(a.b(d, initialVelocity))
        if (a.c == null) {
            a.c = d.c()
        }
        val velocityVector = a.c
        // 各分量所需时长取最大值作为总时长
        var duration = 0L
        for (i in 0 until velocityVector.b()) {
            duration = Math.max(duration, a.a.c(initialVelocity.a(i)))
        }
        h = duration
        @Suppress("UNCHECKED_CAST")
        f = a1.i_2.a0(a.c(h, d, initialVelocity)) as V
        // 将结束速度限制在阈值范围内
        for (i in 0 until f.b()) {
            // coerceIn needs a.a() to be non-negative; with 5, components 8 and -9 become 5 and
            // -5.
            f.e(i, f.a(i).coerceIn(-a.a(), a.a()))
        }
    }

    override fun c(): Boolean {
        return false
    }

    override fun d(): Long {
        return h
    }

    override fun e(): y1_2<T, V> {
        return b
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(time: Long): V {
        if (!g(time)) {
            return a.c(time, d, e) as V
        }
        return f
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(time: Long): T {
        if (!g(time)) {
            val destValueConverter = b.b()
            val spec = a
            val start = d
            if (spec.b == null) {
                spec.b = start.c()
            }
            val valueVector = spec.b
            for (i in 0 until valueVector.b()) {
                // spec.b is created on first use and kept on a, and each call overwrites it before
                // conversion.
                spec.b.e(i, spec.a.b(start.a(i), e.a(i), time))
            }
            return (destValueConverter as (p_2) -> T).invoke(spec.b)
        }
        return g
    }

    override fun i(): T {
        return g
    }
}

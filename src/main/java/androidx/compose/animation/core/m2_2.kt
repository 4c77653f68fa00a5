/*
 * Animates a vector value through keyframes placed at integer millisecond timestamps within a
 * duration of c. o returns the value at a play time and i returns its velocity. Both clamp the
 * time to 0..c and then call f, which allocates the reusable result vectors and time tables on
 * first use. When m has been replaced by a spline, both map the time through a and b to eased
 * seconds and evaluate that spline. While m is still the sentinel f2_2.c, o blends linearly
 * between the two keyframes around the time, and i differences two o samples. Results go into
 * shared buffers, so a later call may overwrite a vector an earlier call returned.
 */
package androidx.compose.animation.core

/**
 * a holds the keyframe timestamps, which must be ascending for the binary search in a. b maps a
 * timestamp to an l2 entry, which is read for its vector and its easing. c is the duration in
 * milliseconds, and d is the easing used when an entry has none.
 */
@Suppress("UNCHECKED_CAST")
class m2_2<V : p_2>(
    @JvmField val a: androidx.collection.u_2,
    @JvmField val b: androidx.collection.v_2,
    @JvmField val c: Int,
    @JvmField val d: z_2
) : g2_2<V> {
    /**
     * Result vector written by o on the interpolating paths. It is created once in f and reused,
     * so its contents change on every such call.
     */
    @JvmField
    var g: V? = null

    /**
     * Result vector written by i. It is created in f alongside g and reused in the same way.
     */
    @JvmField
    var h: V? = null

    /**
     * i and j record the end points the current spline was built from. f rebuilds the spline when
     * either differs by ==.
     */
    @JvmField
    var i: V? = null

    @JvmField
    var j: V? = null

    /**
     * One entry per timestamp, all set to 0 in f, and passed to r_2 together with the times and
     * values.
     */
    @JvmField
    var e: IntArray = f2_2.a

    /**
     * Keyframe times in seconds; for example, a timestamp of 300 becomes 0.3.
     */
    @JvmField
    var f: FloatArray = f2_2.b

    /**
     * k and l are sized to the padded dimension. They receive positions (in o) and slopes (in i)
     * before these are copied into the result vector.
     */
    @JvmField
    var k: FloatArray = f2_2.b

    @JvmField
    var l: FloatArray = f2_2.b

    /**
     * f replaces this only when it already differs from the sentinel f2_2.c. While it equals the
     * sentinel, the spline paths in i and o are skipped.
     */
    @JvmField
    var m: r_2 = f2_2.c

    // Binary search over the keyframe timestamps; returns the index of the last keyframe at or before the time
    fun a(timeMillis: Int): Int {
        val timestamps: androidx.collection.g_2 = this.a
        // high starts at the last index, and the empty case is handed to the call below before the
        // search runs.
        var high = timestamps.b
        if (high <= 0) {
            com.tencent.bugly.proguard.o1_2.I0("")
        }
        high--
        var low = 0
        var mid = 0
        while (true) {
            // Not found: low is now the insertion point, and mid becomes -(insertion point + 1).
            // For example, timestamps 0, 300, 1000 and time 500 end with low 2, so mid is -3.
            if (low > high) {
                low++
                mid = -low
                break
            }
            mid = (low + high) ushr 1
            val time = timestamps.a[mid]
            if (time < timeMillis) {
                low = mid + 1
                continue
            }
            if (time <= timeMillis) {
                break
            }
            high = mid - 1
        }
        // Maps the encoded insertion point p to p - 1, the keyframe just before the time, so -3
        // becomes 1. A time before the first timestamp gives mid -1, which is returned unchanged,
        // and an exact match returns its own index.
        if (mid < -1) {
            mid += 2
            return -mid
        }
        return mid
    }

    // Returns the eased fraction of the segment when strict is set, otherwise the eased time in seconds
    fun b(index: Int, strict: Boolean, timeMillis: Int): Float {
        val timestamps: androidx.collection.g_2 = this.a
        val time: Float
        // At or past the last keyframe there is no following segment, so the raw time is used
        // without easing.
        if (index >= timestamps.b - 1) {
            time = timeMillis.toFloat()
        } else {
            val startTime = timestamps.a(index)
            val endTime = timestamps.a(index + 1)
            // Exactly on a keyframe the start time is kept as is, so no easing is applied there.
            if (timeMillis == startTime) {
                time = startTime.toFloat()
            } else {
                val duration = endTime - startTime
                // The easing comes from the segment's starting keyframe, falling back to d.
                val elementInfo = this.b.b(startTime) as l2?
                val easing = elementInfo?.b ?: d
                val durationFloat = duration.toFloat()
                val fraction = easing.b((timeMillis - startTime) / durationFloat)
                if (strict) {
                    return fraction
                }
                // Maps the eased fraction back onto the segment. With start 300, end 1000 and time
                // 650, the raw fraction is 0.5; if the easing returns its input, time stays 650
                // and the result is 0.65 s.
                time = durationFloat * fraction + startTime
            }
        }
        return time / 1000L
    }

    override fun e(): Int = c

    // Lazily builds the value buffers and the arc spline for the given end points
    fun f(initialValue: V, targetValue: V, initialVelocity: V) {
        val hasArcs = m !== f2_2.c
        val keyframes: androidx.collection.i_2 = this.b
        val timestamps: androidx.collection.g_2 = this.a
        // First call only: g and h are fixed here, so later calls keep the vectors made from the
        // first initial value and velocity.
        if (g == null) {
            g = initialValue.c() as V
            h = initialVelocity.c() as V
            val count = timestamps.b
            val times = FloatArray(count)
            for (index in 0 until count) {
                // Times are stored in seconds to match the progress that b produces.
                times[index] = timestamps.a(index).toFloat() / 1000L
            }
            f = times
            val modeCount = timestamps.b
            val modes = IntArray(modeCount)
            for (index in 0 until modeCount) {
                keyframes.b(timestamps.a(index))
                modes[index] = 0
            }
            e = modes
        }
        // Nothing more is done without a spline. With one, it is rebuilt only when the initial or
        // target value has changed since the last build.
        if (!hasArcs || m !== f2_2.c && this.i == initialValue && this.j == targetValue) {
            return
        }
        this.i = initialValue
        this.j = targetValue
        // Arcs consume components two at a time, so an odd dimension is padded up to even; for
        // example, 3 components give size 4.
        val pad = initialValue.b() % 2
        val paddedSize = initialValue.b() + pad
        k = FloatArray(paddedSize)
        l = FloatArray(paddedSize)
        val keyframeCount = timestamps.b
        val values = Array(keyframeCount) { index ->
            val time = timestamps.a(index)
            val info = keyframes.b(time) as l2?
            if (time == 0 && info == null) {
                FloatArray(paddedSize) { component -> initialValue.a(component) }
            } else if (time == c && info == null) {
                FloatArray(paddedSize) { component -> targetValue.a(component) }
            } else {
                val vector = info!!.a
                FloatArray(paddedSize) { component -> vector.a(component) }
            }
        }
        // Built from the modes, the times in seconds and the padded value rows, one row per
        // timestamp.
        m = r_2(e, f, values)
    }

    override fun i(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        val playTimeMillis = playTimeNanos / 1000000L
        f2_2.a
        var clampedPlayTime = playTimeMillis - 0
        var timeMillis = c.toLong()
        // Clamps to 0..c; with c 500, 700 ms becomes 500 and -3 ms becomes 0.
        if (clampedPlayTime < 0L) {
            clampedPlayTime = 0L
        }
        if (clampedPlayTime <= timeMillis) {
            timeMillis = clampedPlayTime
        }
        // Only a negative c can reach this, since the play time is already at least 0.
        if (timeMillis < 0L) {
            return initialVelocity
        }

        // Ensures h and the buffers exist before they are read; the h!! relies on it.
        f(initialValue, targetValue, initialVelocity)
        val velocityVector = h!!

        if (m !== f2_2.c) {
            val time = timeMillis.toInt()
            // Progress is the eased time in seconds. It is clamped to the span of the arcs, so
            // beyond either end the slope at that end is used.
            var progress = b(a(time), false, time)
            val slopes = this.l
            val arcs = m.a
            val start = arcs[0][0].a
            val end = arcs[arcs.size - 1][0].b
            if (progress < start) {
                progress = start
            }
            val clamped = if (!(progress > end)) progress else end
            val dimension = slopes.size
            val arcCount = arcs.size
            var elementFound = false
            // Within a row, every pair whose segment's b is at or past the progress writes its
            // slopes. Scanning stops after the first row where any pair did.
            for (arcIndex in 0 until arcCount) {
                var dimIndex = 0
                var listIndex = 0
                while (dimIndex < dimension - 1) {
                    val segment = arcs[arcIndex][listIndex]
                    if (clamped <= segment.b) {
                        if (segment.p) {
                            slopes[dimIndex] = segment.q
                            slopes[dimIndex + 1] = segment.r
                        } else {
                            segment.c(clamped)
                            slopes[dimIndex] = segment.a()
                            slopes[dimIndex + 1] = segment.b()
                        }
                        elementFound = true
                    }
                    dimIndex += 2
                    listIndex++
                }
                if (elementFound) {
                    break
                }
            }
            for (index in slopes.indices) {
                velocityVector.e(index, slopes[index])
            }
            return velocityVector
        }

        // Without a spline, each component is the difference of two o samples one millisecond
        // apart, scaled by 1000 to units per second. At time 0 the earlier sample also clamps to
        // 0.
        val previous = o((timeMillis - 1L) * 1000000L, initialValue, targetValue, initialVelocity)
        val previousValues = FloatArray(previous.b()) { component -> previous.a(component) }
        val current = o(timeMillis * 1000000L, initialValue, targetValue, initialVelocity)
        val size = previousValues.size
        for (index in 0 until size) {
            velocityVector.e(index, (current.a(index) - previousValues[index]) * 1000.0f)
        }
        return velocityVector
    }

    override fun m(): Int = 0

    override fun o(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        val playTimeMillis = playTimeNanos / 1000000L
        f2_2.a
        var clampedPlayTime = playTimeMillis - 0
        val durationMillis = this.c
        val duration = durationMillis.toLong()
        if (clampedPlayTime < 0L) {
            clampedPlayTime = 0L
        }
        val time = (if (clampedPlayTime <= duration) clampedPlayTime else duration).toInt()
        val keyframes: androidx.collection.i_2 = this.b
        // An exact keyframe hit returns that entry's vector itself. This check comes first, so an
        // entry at 0 or at c wins over the initial and target values.
        val elementInfo = keyframes.b(time) as l2?
        if (elementInfo != null) {
            return elementInfo.a as V
        }
        // Clamping caps time at c, so this returns the target exactly at the end of the duration.
        if (time >= durationMillis) {
            return targetValue
        }
        if (time <= 0) {
            return initialValue
        }

        // Only interior times without their own keyframe reach the buffered paths below.
        f(initialValue, targetValue, initialVelocity)
        val value = g!!

        if (m !== f2_2.c) {
            val progress = b(a(time), false, time)
            val positions = this.k
            val arcs = m.a
            var row = arcs.size - 1
            var anchor = arcs[0][0].a
            val end = arcs[row][0].b
            val dimension = positions.size
            // Inside the span of the arcs, the matching segments are evaluated directly, scanning
            // rows the same way as i.
            if (!(progress < anchor) && !(progress > end)) {
                val arcCount = arcs.size
                var elementFound = false
                for (arcIndex in 0 until arcCount) {
                    var dimIndex = 0
                    var listIndex = 0
                    while (dimIndex < dimension - 1) {
                        val segment = arcs[arcIndex][listIndex]
                        if (progress <= segment.b) {
                            if (segment.p) {
                                // Linear segment: interpolate between its end points
                                val segmentStart = segment.a
                                val scale = segment.k
                                val x1 = segment.c
                                positions[dimIndex] = (segment.e - x1) * ((progress - segmentStart) * scale) + x1
                                val y1 = segment.d
                                positions[dimIndex + 1] = (segment.f - y1) * ((progress - segmentStart) * scale) + y1
                            } else {
                                segment.c(progress)
                                val q = segment.q
                                positions[dimIndex] = segment.n * segment.h + q
                                val r = segment.r
                                positions[dimIndex + 1] = segment.o * segment.i + r
                            }
                            elementFound = true
                        }
                        dimIndex += 2
                        listIndex++
                    }
                    if (elementFound) {
                        break
                    }
                }
            } else {
                // Outside the spline: extrapolate from the nearest end along its slope
                if (progress > end) {
                    // Beyond the end, the last row and its end are the anchor; before the start,
                    // the first row and its start are. For example, a span of 0 to 1.0 s and
                    // progress 1.2 give anchor 1.0 and offset 0.2.
                    anchor = end
                } else {
                    row = 0
                }
                val offset = progress - anchor
                var dimIndex = 0
                var listIndex = 0
                while (dimIndex < dimension - 1) {
                    val segment = arcs[row][listIndex]
                    val linear = segment.p
                    val r = segment.r
                    val q = segment.q
                    if (linear) {
                        val segmentStart = segment.a
                        val scale = segment.k
                        val x1 = segment.c
                        // The value at the anchor plus the offset times q (or r), the same values
                        // that i reports as the slopes of a linear segment.
                        positions[dimIndex] = offset * q + ((segment.e - x1) * ((anchor - segmentStart) * scale) + x1)
                        val y1 = segment.d
                        positions[dimIndex + 1] = offset * r + ((segment.f - y1) * ((anchor - segmentStart) * scale) + y1)
                    } else {
                        segment.c(anchor)
                        // For curved segments the slope at the anchor comes from a() and b() after
                        // evaluating the segment there, as in i.
                        val x = segment.n * segment.h + q
                        positions[dimIndex] = segment.a() * offset + x
                        val y = segment.o * segment.i + r
                        positions[dimIndex + 1] = segment.b() * offset + y
                    }
                    dimIndex += 2
                    listIndex++
                }
            }
            // Copies the padded buffer into value, one component per buffer entry.
            for (index in positions.indices) {
                value.e(index, positions[index])
            }
        } else {
            // Linear blend between the surrounding keyframes, where a missing entry is replaced by
            // the initial or target value.
            val timeIndex = a(time)
            val fraction = b(timeIndex, true, time)
            val timestamps: androidx.collection.g_2 = this.a
            val startValue: p_2 = (keyframes.b(timestamps.a(timeIndex)) as l2?)?.a ?: initialValue
            val endValue: p_2 = (keyframes.b(timestamps.a(timeIndex + 1)) as l2?)?.a ?: targetValue
            val size = value.b()
            for (index in 0 until size) {
                val startComponent = startValue.a(index)
                // Example: timestamps 0, 300, 1000 with an entry of 10 at 300, no entry at 1000
                // and target 20, at time 650. The index is 1, the fraction is 0.5 if the easing
                // returns its input, and the result is 15.
                value.e(index, endValue.a(index) * fraction + (1 - fraction) * startComponent)
            }
        }
        return value
    }
}

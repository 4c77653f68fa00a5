/*
 * Orders several unrelated kinds of objects, choosing the key with a_5: list items by index,
 * layout nodes by Y.p.M and then H(), media groups by k in descending order, track lists through a
 * chained comparison, weighted candidates by weight, and timed samples by timestamp. Each branch
 * casts both arguments, so objects of the wrong type for the chosen kind throw ClassCastException.
 */
package androidx.compose.foundation.lazy.layout

import com.google.common.collect.`j1_2$a`
import h4.TrackComparator
import h4.TrackSelection
import i4.WeightedSelection
import s5.TimedSample
import java.util.Collections
import java.util.Comparator

class q0_2(@JvmField val a_5: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        // Kinds 0 to 4 each select a key, and any other value, negatives included, compares
        // TimedSample timestamps.
        when (a_5) {
            0 -> {
                val leftItem = left as p0_2
                val rightItem = right as p0_2
                return leftItem.index.compareTo(rightItem.index)
            }
            1 -> {
                val leftNode = left as androidx.compose.ui.node.c0_2
                val rightNode = right as androidx.compose.ui.node.c0_2
                val leftLayer = leftNode.Y.p.M
                val rightLayer = rightNode.Y.p.M
                // Nodes with equal Y.p.M fall back to H(), so two nodes with M = 2 are ordered by
                // H() alone.
                return if (leftLayer == rightLayer) {
                    leftNode.H().compareTo(rightNode.H())
                } else {
                    leftLayer.compareTo(rightLayer)
                }
            }
            2 -> {
                val leftGroup = left as androidx.media3.common.k_2
                val rightGroup = right as androidx.media3.common.k_2
                // The arguments are swapped here to give descending order: a group with k = 5
                // sorts before one with k = 3.
                return rightGroup.k.compareTo(leftGroup.k)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val leftTracks = left as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val rightTracks = right as List<Any?>
                // The chain compares, in order: the maximum track of each list under p_2(2)
                // through compareTracks, then the list sizes, then each list's maximum under
                // TrackComparator(0), and f() yields the final sign. An empty list makes
                // Collections.max throw NoSuchElementException.
                val baseComparator = `j1_2$a`.g(
                    TrackSelection.TrackInfo.compareTracks(
                        Collections.max(leftTracks, androidx.compose.runtime.p_2(2)) as TrackSelection.TrackInfo,
                        Collections.max(rightTracks, androidx.compose.runtime.p_2(2)) as TrackSelection.TrackInfo
                    )
                ).a(leftTracks.size, rightTracks.size)
                val leftBest = Collections.max(leftTracks, TrackComparator(0)) as TrackSelection.TrackInfo
                val rightBest = Collections.max(rightTracks, TrackComparator(0)) as TrackSelection.TrackInfo
                return baseComparator.c(TrackComparator(0), leftBest, rightBest).f()
            }
            4 -> {
                val leftCandidate = left as WeightedSelection.Candidate
                val rightCandidate = right as WeightedSelection.Candidate
                val leftWeight = leftCandidate.weight
                val rightWeight = rightCandidate.weight
                return leftWeight.compareTo(rightWeight)
            }
            else -> {
                val leftSample = left as TimedSample
                val rightSample = right as TimedSample
                val leftTime = leftSample.timestamp
                val rightTime = rightSample.timestamp
                return leftTime.compareTo(rightTime)
            }
        }
    }
}

package clicks

/** Times of the last two back presses; the home screen exits on a second press within 1.5 s. */
object ClickTracker {
    @JvmField
    val mHits: LongArray = LongArray(2)
}

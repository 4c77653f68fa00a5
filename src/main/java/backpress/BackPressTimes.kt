package backpress

/** Uptimes of the last two back presses on the main screen: [0] the previous, [1] the latest. */
object BackPressTimes {
    @JvmField
    val times = LongArray(2)
}

package common

/** Small text formats the list rows show. */
object AppDatabaseHolder {

    /** Seconds as m:ss (minutes not padded, seconds two digits); null or negative reads as 0:00. */
    fun formatDuration(seconds: Int?): String {
        val total = (seconds ?: 0).coerceAtLeast(0)
        return "${total / 60}:" + (total % 60).toString().padStart(2, '0')
    }
}

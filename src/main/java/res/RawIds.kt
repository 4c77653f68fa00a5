package res

/** R.raw under the name the code reads it by: only the ids it looks up. */
object RawIds {
    val loading: Int = R.raw.loading
}

package thread

/**
 * Where request callbacks are delivered.
 */
enum class ThreadMode {
    MAIN,
    IO
}

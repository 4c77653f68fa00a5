package app.home.mvi

/**
 * 首页音乐播放的一次性结果。
 */
sealed class PlayState {
    /** 播放请求已处理。 */
    class PlayStateSuccess : PlayState()
}

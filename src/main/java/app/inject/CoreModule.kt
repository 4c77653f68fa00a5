/*
 * Declares a Koin module that holds one VideoPlayerHolder shared across the container.
 */
package app.inject

import com.peldavex.ai.util.VideoPlayerHolder
import org.koin.dsl.module

/**
 * 核心依赖模块
 * 
 * 提供基础依赖：
 * - VideoPlayerHolder (全局单例)
 */
object CoreModule {

    val module = module {
        // 视频播放器单例
        single<VideoPlayerHolder> {
            VideoPlayerHolder()
        }
    }
}

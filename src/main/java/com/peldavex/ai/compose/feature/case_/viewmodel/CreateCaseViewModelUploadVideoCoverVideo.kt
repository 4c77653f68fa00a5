package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.UploadedVideo

/**
 * **视频封面原视频上传**——调 `styleRepository.uploadVideo` 上传原选用视频，
 * 与 [uploadVideoCoverFrame] 的抽帧上传并存。
 *
 * @param localUri 原选用视频的本地路径
 */
internal suspend fun CreateCaseViewModel.uploadVideoCoverVideo(
    localUri: String,
): Result<UploadedVideo> = styleRepository.uploadVideo(localUri)

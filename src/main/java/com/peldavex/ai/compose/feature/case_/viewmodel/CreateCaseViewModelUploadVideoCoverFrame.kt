package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.UploadedImage

/**
 * **视频封面单帧上传**——以 `isVideo = false` 调 `styleRepository.uploadImage` 上传抽出的封面帧。
 *
 * @param framePath 视频封面候选帧的本地路径
 * @return 上传结果 [UploadedImage]
 */
internal suspend fun CreateCaseViewModel.uploadVideoCoverFrame(
    framePath: String,
): Result<UploadedImage> = styleRepository.uploadImage(framePath, false)

package com.peldavex.ai.compose.feature.chat.viewmodel

import java.util.concurrent.ConcurrentLinkedQueue

/** Shared queue of the play's pending downloads (urls); a new case starts it empty. */
class DownloadInfo {
    val queue = ConcurrentLinkedQueue<String>()
}

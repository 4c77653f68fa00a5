/*
 * Exposes the view model's retryAssistQuestions as a plain no-argument callback object.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

class RetryAssistRef(private val receiver: InterrogateViewModel) : () -> Unit {
    override fun invoke() {
      receiver::retryAssistQuestions.invoke()
    }
  }

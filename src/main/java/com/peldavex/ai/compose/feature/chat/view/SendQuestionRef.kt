/*
 * Forwards each question string unchanged to the view model's sendQuestion as a callback object.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

class SendQuestionRef(private val receiver: InterrogateViewModel) : (String) -> Unit {
    override fun invoke(question: String) {
      receiver::sendQuestion.invoke(question)
    }
  }

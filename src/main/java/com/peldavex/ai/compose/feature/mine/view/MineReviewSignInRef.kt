/*
 * Adapts a MineReviewViewModel into a no-argument function that calls signIn on each invocation.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel

class MineReviewSignInRef(private val receiver: MineReviewViewModel) : Function0<Unit> {
  public override fun invoke() {
    receiver.signIn()
  }
}

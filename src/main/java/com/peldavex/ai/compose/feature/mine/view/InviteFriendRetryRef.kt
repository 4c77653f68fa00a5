/*
 * Adapts an InviteFriendViewModel into a no-argument function that calls retryRequest on each
 * invocation.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel

class InviteFriendRetryRef(private val receiver: InviteFriendViewModel) : Function0<Unit> {
  public override fun invoke() {
    receiver.retryRequest()
  }
}

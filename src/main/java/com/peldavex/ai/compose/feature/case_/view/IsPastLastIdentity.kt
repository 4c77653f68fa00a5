/*
 * True when the page index is past the identities, e.g. page 3 with three identities.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity

internal fun isPastLastIdentity(
    currentPage: Int,
    identities: List<DetectiveIdentity>,
): Boolean = currentPage >= identities.size

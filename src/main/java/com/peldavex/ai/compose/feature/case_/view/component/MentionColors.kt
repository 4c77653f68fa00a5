package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.ui.graphics.Color

// The statement's mention chips (MentionChip): suspects in gold, evidence in blue.
val PersonMentionBackground = Color(0x33BF996F)
val PersonMentionText = Color(0xFFE4B97A)
val PersonMentionBorder = Color(0x80BF996F)
val EvidenceMentionBackground = Color(0x335B8DEF)
val EvidenceMentionText = Color(0xFF9DBCF5)
val EvidenceMentionBorder = Color(0x805B8DEF)

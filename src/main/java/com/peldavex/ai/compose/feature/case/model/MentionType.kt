package com.peldavex.ai.compose.feature.case.model

/** What a {{id}} mention in the close-case statement names: a suspect or a piece of evidence. */
enum class MentionType { PERSON, EVIDENCE }

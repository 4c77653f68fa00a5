package casetag

import ai.feature.mvi.CaseEditUiState
import ai.feature.mvi.TagCategory

// The tag list's names for the tag groups and for the state that holds the chosen tags (tagsFor).
typealias CaseTagCategory = TagCategory
typealias CaseTagState = CaseEditUiState

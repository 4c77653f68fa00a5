package com.peldavex.ai.compose.feature.case_.repository

/** How [CaseDraftRepository.save] writes a draft (the view models call it SavePolicy, the repository SaveMode). */
enum class SavePolicy {
    /** id != 0 overwrites; a new draft under a name already taken gives a name conflict; else inserts. */
    AUTO,

    /** Always a new row. */
    INSERT_NEW,

    /** Overwrites the draft's own row; its id must not be 0. */
    OVERWRITE,
}

typealias SaveMode = SavePolicy

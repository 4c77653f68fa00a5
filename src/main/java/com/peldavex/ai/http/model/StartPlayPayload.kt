package com.peldavex.ai.http.model

import com.peldavex.ai.http.api.CasePlayInfoApi

data class StartPlayPayload(
    val caseId: String = "",
    val saveId: String = "",
    val info: CasePlayInfoApi.Data? = null,
    val identityOptions: IdentityOptionSets? = null,
    val coverUrl: String = ""
)  {
    /** The investigate view model's order: case, invite code, identity options, play info, save (process) id. */
    constructor(
        caseId: String,
        inviteCode: String,
        initialOptions: IdentityOptionSets?,
        playInfo: CasePlayInfoApi.Data?,
        processId: String
    ) : this(caseId, processId, playInfo, initialOptions)

    val playInfo: CasePlayInfoApi.Data? get() = info
    val processId: String get() = saveId
    val initialOptions: IdentityOptionSets? get() = identityOptions
    /** The play info under the name the evidence tab reads. */
    val caseInfo: CasePlayInfoApi.Data? get() = info
    /** The case cover the settings tab shows when no own background is chosen. */
    val coverImage: String get() = coverUrl.ifBlank { info?.coverUrl.orEmpty() }

    companion object {
        /** The payload the investigate screen provides to its tabs: its save (session) id and the loaded play info. */
        fun fromInfo(sessionId: String, info: CasePlayInfoApi.Data?): StartPlayPayload =
            StartPlayPayload(caseId = info?.case_story_id.orEmpty(), saveId = sessionId, info = info)
    }

    /**
     * Returns a changed copy; the original payload is left as it was.
     */
    fun withInfo( data: CasePlayInfoApi.Data?):StartPlayPayload{
        return copy(info = data)
    }

}

package com.peldavex.ai.http.model

import com.peldavex.ai.http.api.CasePlayInfoApi

data class StartPlayPayload(
    val caseId: String = "",
    val saveId: String = "",
    val info: CasePlayInfoApi.Data? = null,
    val identityOptions: IdentityOptionSets? = null,
    val coverUrl: String = ""
)  {

    /**
     * Returns a changed copy; the original payload is left as it was.
     */
    fun withInfo( data: CasePlayInfoApi.Data?):StartPlayPayload{
        return copy(info = data)
    }

}

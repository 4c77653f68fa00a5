/*
 * Holds the id and user code for a case share-info request, each written only through its setter,
 * and the Data shape of the reply. getCacheKey returns one fixed string whatever the id or code.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 案情分享信息
 */
class CaseStoryShareInfoApi:Keyed {
    private var id: String? = null
    fun setId(id: String) {
        this.id = id
    }

    //用户code
    private var user_code: String? = null
    fun setUserCode(userCode: String) {
        this.user_code = userCode
    }
    override fun getCacheKey(): String = "caseStory/shareInfo"

    data class Data(
        //案情二维码
        val qr_code_url: String? = "",
        //案情标题
        val title: String? = "",
        //案件简介
        val intro: String? = "",
        //封面图
        val cover_img_url: String? = "",
        //上传用户名称
        val user_nickname: String? = "",
        //上传头像
        val user_head_image: String? = "",
        //上传人的code
        val user_code: String? = ""
    ) {
        /**
         * Every Data field is nullable but defaults to an empty string; qrCodeUrl only reads
         * qr_code_url back.
         */
        val qrCodeUrl: String? get() = qr_code_url
    }
}

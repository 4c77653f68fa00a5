/*
 * Collects a report against one story: its id, the text, the report type, and the image ids and
 * image URLs, each held as a single string. Every field starts null and is set only through its
 * setter, and the cache key is fixed.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 故事汇--举报CaseStoryReport
 */
class CaseStoryReportApi : Keyed {
    private var case_story_id: String? = null
    private var content: String? = null
    private var image_ids: String? = null
    private var image_urls: String? = null
    private var report_type: String? = null

    override fun getCacheKey() = "caseStory/report"


    fun setCaseStoryId(case_story_id: String?) {
        this.case_story_id = case_story_id
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setImageIds(image_ids: String?) {
        this.image_ids = image_ids
    }

    fun setImageUrls(image_urls: String?) {
        this.image_urls = image_urls
    }

    fun setReportType(report_type: String?) {
        this.report_type = report_type
    }
}

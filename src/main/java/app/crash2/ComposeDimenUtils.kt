package app.crash2

import com.peldavex.ai.compose.core.state.ReportType
import org.json.JSONArray

/** 系统配置值的解析。 */
object ComposeDimenUtils {
    /** JSON 字符串数组，或以逗号、换行分隔的列表；空值得到空列表。 */
    fun parseStringList(value: String): List<String> {
        val text = value.trim()
        if (text.isEmpty()) return emptyList()
        val items = runCatching {
            val array = JSONArray(text)
            List(array.length()) { array.optString(it) }
        }.getOrElse { text.split(',', '，', '\n') }
        return items.map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** 服务器给的图片/视频地址：去掉首尾空白，空值得到 null。 */
    fun normalizeUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    /** 举报类型列表（report_type 配置）。 */
    fun parseReportTypes(value: String): List<ReportType> = parseStringList(value).map { ReportType(it) }
}

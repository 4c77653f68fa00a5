package util

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** JSON 文本解析为 Gson 的 [JsonElement]；不是合法 JSON 时抛出异常。 */
object JsonUtils {
    fun parseJson(json: String): JsonElement = JsonParser.parseString(json)
}

package token

import com.google.gson.reflect.TypeToken

/** Gson 的类型标记：按 [type] 解析 JSON，得到 [T]。 */
fun <T> ClassTypeToken(type: Class<T>): TypeToken<T> = TypeToken.get(type)

/*
 * Turns OkHttp responses into the types callers ask for and maps failures to app exceptions with
 * localized messages. decode reads the body as text. When the envelope's data field is an
 * encrypted string, it decrypts it and writes the envelope back to text, then parses that text
 * into the requested type. Envelope results that fail the business check are thrown as
 * TokenException, AppException or ServerException. recoverError re-sets messages on response-level
 * exceptions and hands every other failure to handleError. handleError triggers logout or marks a
 * pending balance prompt, and turns socket and network errors into app exceptions.
 */
package com.peldavex.ai.http.model

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import app.errors.AppException
import app.errors.ServerException
import app.errors.TokenException
import app.exception.DataExplainException
import app.exception.HttpException
import app.exception.Md5Exception
import app.exception.NetworkErrorException
import app.exception.NullBodyException
import app.exception.RequestCancelledException
import app.exception.ResponseException
import app.exception.ServerErrorException
import app.exception.ServerTimeoutException
import app.json.GsonProvider
import app.logging.LogUtil
import okhttp3.Headers
import okhttp3.Response
import app.resources.R
import okhttp3.internal.readBomAsCharset
import com.google.gson.JsonParseException as q_2
import com.peldavex.ai.app.AppApplication
import com.peldavex.ai.util.AesCipherUtils
import com.peldavex.ai.util.LoginUtils
import net.request.ResponseDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import progress.ApiRequest
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RequestHandler(application: AppApplication) : ResponseDecoder {
    /**
     * Kept as Application so string resources and the connectivity service can be read.
     */
    private val application: Application = application

    /**
     * 请求失败的异常统一拦截
     */
    override fun handleError(httpRequest: ApiRequest<*>, e: Throwable): Throwable {
        // Exceptions already in the HttpException family are returned unchanged, after the token
        // and balance side effects below.
        if (e is HttpException) {
            if (e is TokenException) {
                // Login is cleared, and the login page opened, only when the message matches the
                // token error string, which is the message decode uses for unauthorized results.
                if (e.message == application.getString(R.string.http_token_error)) {
                    LoginUtils.clearAndToLogin()
                }
            }

            /** 余额不足 */
            if (e is AppException) {
                // decode throws AppException for business code 40001, so this records that a
                // balance-insufficient result happened.
                BalanceInsufficientStore.markPending()
            }

            return e
        }

        /** 超时，网络未连接，请求被取消**/
        if (e is SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so they
            // must be tested before the IOException branch or they would be reported as
            // cancellations.
            return ServerTimeoutException(
                application.getString(R.string.http_server_out_time),
                e
            )
        } else if (e is UnknownHostException) {
            // A host lookup failure while a network is connected is reported as a server error;
            // with no connected network it is reported as a network error.
            val connectivityManager = application.getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                ServerErrorException(
                    application.getString(R.string.http_server_error),
                    e
                )
            } else {
                NetworkErrorException(
                    application.getString(R.string.http_network_error),
                    e
                )
            }
        } else if (e is IOException) {
            return RequestCancelledException(
                application.getString(R.string.http_request_cancel),
                e
            )
        }
        // Any other throwable is wrapped in a plain HttpException with its own message, or an
        // empty one when it has none.
        return HttpException(
            e.message ?: "",
            e
        )
    }

    /**
     * 请求结束的结果解析拦截
     */
    override fun decode(httpRequest: ApiRequest<*>, response: Response, type: Type): Any {
        // A caller asking for the raw Response gets it before the status check, so non-2xx
        // responses also come back without an exception.
        if (Response::class.java == type) {
            return response
        }

        /** httpCode请求失败 */

        if (!response.isSuccessful) {
            // The message is filled with the status code and reason phrase, for example 404 and
            // "Not Found".
            throw ResponseException(
                String.format(
                    application.getString(R.string.http_response_error),
                    response.code,
                    response.message
                ), response
            )
        }

        // Requesting Any returns an empty string without reading the body.
        if (type === Any::class.java) return "";
        if (Headers::class.java == type) {
            return response.headers
        }

        /** 响应边空异常 */
        val body =
            response.body ?: throw NullBodyException(application.getString(R.string.http_response_null_body))
        if (InputStream::class.java == type) {
            // The stream is handed out open, and the caller reads and closes it; the same holds
            // for the stream decoded into a Bitmap below.
            return body.source().inputStream()
        }
        if (Bitmap::class.java == type) {
            return BitmapFactory.decodeStream(body.source().inputStream())
        }
        val headers = response.headers
        val exceptionMessage = application.getString(R.string.http_data_explain_error)
        var jsonStr: String
        val gson = GsonProvider.getGson()
        try {
            //先原文获取
            jsonStr = body.source()
                .use { it.readString(it.readBomAsCharset(body.contentType()?.charset() ?: Charsets.UTF_8)) }
            // The envelope is parsed once into HttpDataAES so data can be inspected before the
            // target type is applied.
            val httpData = gson.fromJson(jsonStr, HttpDataAES::class.java)
            // data 为加密字符串时先解密，再转成 JSON 对象、数组或泛型类型
            val value = httpData.data
            // Decryption runs only for a non-empty string that does not start with { or [; strings
            // that look like JSON are treated as plain text.
            if (value is String
                &&value.isNotEmpty()
                &&(!value.startsWith("{")&&!value.startsWith("["))
                ) {
                val cmd = AesCipherUtils.decrypt(value)
                // Trailing characters with code 32 or below, such as spaces and control
                // characters, are stripped from the decrypted text before parsing.
                httpData.data = cmd.trimEnd { it.code <= 32 }
                try {
                    // The decrypted text is tried as a JSON object, then as a JSON array. If both
                    // fail and the type has exactly one generic argument, it is parsed into that
                    // class; otherwise data stays the decrypted string.
                    httpData.data = JSONObject(httpData.data.toString())
                }catch (e:JSONException) {
                    try {
                        // 尝试解析 JSON 数组
                        httpData.data = JSONArray(httpData.data.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val pType = type
                        if (pType is ParameterizedType) {
                            val paramTypes = pType.actualTypeArguments
                            if (paramTypes.size == 1) { // 约定：解析类型必须是只有一个泛型
                                val paramType = paramTypes[0] as Class<*>
                                try {
                                    httpData.data = gson.fromJson(
                                        httpData.data.toString(),
                                        paramType
                                    )
                                } catch (ex: Exception) {
                                    throw DataExplainException(exceptionMessage, ex)
                                }
                            }
                        }
                    }
                }
                // The envelope is written back to text so the later steps see decrypted data in
                // the same form as an unencrypted response.
                jsonStr = gson.toJson(httpData);
            }
        } catch (e: q_2) {
            // Gson parse failures, read errors and running out of memory on a large body are all
            // reported as the same data-explain error.
            throw DataExplainException(exceptionMessage, e)
        } catch (e: IOException) {
            throw DataExplainException(exceptionMessage, e)
        }catch (e:OutOfMemoryError){
            throw DataExplainException(exceptionMessage, e)
        }

        // The logged text is the decrypted version when decryption happened.
        LogUtil.logJson(httpRequest, jsonStr)

        // For String, the text after decryption is returned without parsing the outer envelope.
        if (String::class.java == type) { // 约定：String类型不解析，直接返回原文
            return jsonStr;
        }
        /**
         * 解析外层
         */
        val result: Any =  try {
            gson.fromJson<Any>(jsonStr,type)
        } catch (e: Exception) {
            throw DataExplainException(exceptionMessage, e)
        }
        if (result is HttpData<*>) {
            // Headers are copied in order into a LinkedHashMap; if a header name repeats, the last
            // value wins.
            val map = LinkedHashMap<String, String>()
            for (index in 0 until headers.size) {
                var value = headers.value(index)
                map[headers.name(index)] = value
            }
            result.responseHeaders = map
            // Unauthorized results throw TokenException with the same string that handleError
            // compares before logging out. Code 40001 throws AppException with an empty message,
            // and other failures carry the server's msg.
            if (!result.isSuccess
                ) {
                if (result.isUnauthorized) { // 未登录
                    throw TokenException(application.getString(R.string.http_token_error))
                } else if (result.code == 40001) { // 余额不足
                    throw AppException("", result)
                }
                throw ServerException(result.msg, result)
            }
        }
        return result
    }

    /**
     * 请求异常统一处理
     */
    override fun recoverError(httpRequest: ApiRequest<*>, e: Throwable): Throwable {
        // Response, empty-body and MD5 exceptions get their messages re-set from resources and are
        // returned. All others go through handleError.
        if (e is ResponseException) {
            val response = e.response
            e.setMessage(
                String.format(
                    application.getString(R.string.http_response_error),
                    response.code,
                    response.message
                )
            )
            return e
        } else if (e is NullBodyException) {
            e.setMessage(application.getString(R.string.http_response_null_body))
            return e
        } else if (e is Md5Exception) {
            e.setMessage(application.getString(R.string.http_response_md5_error))
            return e
        }
        return handleError(httpRequest, e)
    }
}

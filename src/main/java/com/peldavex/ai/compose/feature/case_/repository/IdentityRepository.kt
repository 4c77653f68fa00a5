/*
 * Turns each identity operation (listing, option lookup, add, edit, delete and avatar upload) into
 * a suspending call that returns a Result instead of throwing. Every method follows the same path:
 * a channelFlow shows the default loading indicator, builds a request object, passes it through
 * dataSource.api(...).f(...), sends a success when the response reports isSuccess and a failure
 * otherwise, and hides the indicator in finally. first() then hands back the single emitted
 * Result. The only state the methods share is the constructor's dataSource and the global
 * LoadingManager.
 */
package com.peldavex.ai.compose.feature.case_.repository

import ai.feature.mvi.DetectiveIdentityContract
import appContext.AppContextHolder
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.api.UserDiyProtagonistAddApi
import com.peldavex.ai.http.api.UserDiyProtagonistAllOptionsDataApi
import com.peldavex.ai.http.api.UserDiyProtagonistDeleteApi
import com.peldavex.ai.http.api.UserDiyProtagonistEditApi
import com.peldavex.ai.http.api.UserDiyProtagonistListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import com.peldavex.ai.util.FileResolver
import java.io.File
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * 身份数据仓库类
 */
class IdentityRepository(private val dataSource: ch.g_2) {


    /**
     * Unlike the other methods, the result here is typed as HttpListData rather than HttpData.
     */
    suspend fun list(): Result<HttpListData<UserDiyProtagonistListApi.Data>> {
        // showLoading is a local constant true, so every call shows and later hides the indicator;
        // the two if checks keep show and hide paired.
        val showLoading = true
        // Each path through try/catch sends exactly one value, and first() returns that value and
        // cancels the flow.
        return channelFlow<Result<HttpListData<UserDiyProtagonistListApi.Data>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val data = dataSource.api(UserDiyProtagonistListApi())
                    .f(object : bh.i_2<HttpListData<UserDiyProtagonistListApi.Data>>() {})
                // A null response fails the == true test and takes the failure branch, so data =
                // null gives Throwable(null), a failure with no message.
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    // The server's msg becomes the failure message; the rest of the response body
                    // is not returned on failure.
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                // Errors thrown while building or sending the request are returned as failures,
                // not rethrown, so callers only need to inspect the Result.
                send(Result.failure(e))
            } finally {
                // finally runs on success, on server failure and on a caught exception, so the
                // indicator is hidden on every path.
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Same flow as list, with a single HttpData<Bean> result instead of a list.
     */
    suspend fun options(): Result<HttpData<UserDiyProtagonistAllOptionsDataApi.Bean>> {
        val showLoading = true
        return channelFlow<Result<HttpData<UserDiyProtagonistAllOptionsDataApi.Bean>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val data = dataSource.api(UserDiyProtagonistAllOptionsDataApi())
                    .f(object : bh.i_2<HttpData<UserDiyProtagonistAllOptionsDataApi.Bean>>() {})
                // As in list, a null response is treated as a failure with a null message.
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }


    /**
     * 新增身份
     */
    suspend fun add(
        request: DetectiveIdentityContract.IdentitySubmitForm
    ): Result<HttpData<UserDiyProtagonistListApi.Data>> {
        val showLoading = true
        return channelFlow<Result<HttpData<UserDiyProtagonistListApi.Data>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                // No id is set here, unlike edit.
                val data = dataSource.api(UserDiyProtagonistAddApi().apply {
                    // ifBlank { null } sends blank text as null: "" or "  " becomes null, while
                    // "Ann" is sent unchanged; the same mapping applies to all seven fields below.
                    setName(request.name.ifBlank { null })
                    setSex(request.sex.ifBlank { null })
                    setAvatar(request.avatar.ifBlank { null })
                    setAvatarId(request.avatarId.ifBlank { null })
                    setLevel(request.level.ifBlank { null })
                    setIntro(request.intro.ifBlank { null })
                    setStyle(request.style.ifBlank { null })
                }).f(object : bh.i_2<HttpData<UserDiyProtagonistListApi.Data>>() {})
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * 编辑身份
     *
     * @param id 身份ID
     * @param request 编辑请求对象
     * @return 返回请求结果，包含数据或异常
     */
    suspend fun edit(
        id: String,
        request: DetectiveIdentityContract.IdentitySubmitForm
    ): Result<HttpData<UserDiyProtagonistListApi.Data>> {
        val showLoading = true
        return channelFlow<Result<HttpData<UserDiyProtagonistListApi.Data>>> {
            // 显示加载动画
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                // 发送请求并获取数据
                val data = dataSource.api(UserDiyProtagonistEditApi().apply {
                    // The id is set before the form fields. The fields then use the same
                    // blank-to-null mapping as add, so a cleared field is sent as null rather than
                    // as an empty string.
                    setId(id)
                    setName(request.name.ifBlank { null })
                    setSex(request.sex.ifBlank { null })
                    setAvatar(request.avatar.ifBlank { null })
                    setAvatarId(request.avatarId.ifBlank { null })
                    setLevel(request.level.ifBlank { null })
                    setIntro(request.intro.ifBlank { null })
                    setStyle(request.style.ifBlank { null })
                }).f(object : bh.i_2<HttpData<UserDiyProtagonistListApi.Data>>() {})
                // 如果数据请求成功
                if (data?.isSuccess == true) {
                    // 发送成功结果
                    send(Result.success(data))
                } else {
                    // 发送失败结果
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                // 发送异常
                send(Result.failure(e))
            } finally {
                // 隐藏加载动画
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }


    /**
     * 删除指定身份ID的身份
     *
     * @param id 要删除的身份ID
     */
    suspend fun delete(id: String): Result<HttpData<Any>> {
        val showLoading = true
        return channelFlow<Result<HttpData<Any>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                // 发送请求并获取数据
                val data = dataSource.api(UserDiyProtagonistDeleteApi().apply { setId(id) })
                    .f(object : bh.i_2<HttpData<Any>>() {})
                // 判断请求是否成功
                if (data?.isSuccess == true) {
                    // The success payload is typed as HttpData<Any> because no field of the delete
                    // response is read here.
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }


    /**
     * 上传头像
     *
     * @param avatar 头像图片的本地路径或 URI
     */
    suspend fun uploadAvatar(avatar: String): Result<HttpData<Any>> {
        val showLoading = true
        return channelFlow<Result<HttpData<Any>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val data = dataSource.api(FileUploadApi().apply {
                    // If FileResolver returns null, the string itself is used as a file path via
                    // File(avatar). Creating a File does not check that the file exists.
                    setFile(FileResolver.resolveFile(AppContextHolder.get(), avatar) ?: File(avatar))
                    // setType and setUseType get fixed strings on every call; callers of
                    // uploadAvatar cannot change them.
                    setType("1")
                    setUseType("0")
                }).f(object : bh.i_2<HttpData<Any>>() {})
                // The response is typed as HttpData<Any>, so any data about the uploaded file
                // reaches the caller untyped.
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    // As in the other methods, this runs on every path, including a failed file
                    // lookup that throws inside the try.
                    LoadingManager.hide()
                }
            }
        }.first()
    }
}

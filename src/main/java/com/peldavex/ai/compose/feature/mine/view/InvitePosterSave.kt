package com.peldavex.ai.compose.feature.mine.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.core.content.ContextCompat
import app.toast.ToastUtil
import com.peldavex.ai.util.GallerySaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 保存海报到系统相册（the Kotlin form of the compiled `saveInvitePoster` in `InvitePosterSheetKt.kt`）：
 * 截取海报 Bitmap → [GallerySaver.saveToGallery] → 提示成功 / 需授权 / 失败；保存期间 [setSaving] 标记保存中。
 * A layer not drawn yet (size 0) only asks to wait.
 */
suspend fun saveInvitePoster(context: Context, layer: GraphicsLayer, setSaving: (Boolean) -> Unit) {
    if (layer.size.width <= 0 || layer.size.height <= 0) {
        ToastUtil.show("海报尚未渲染完成，请稍候")
        return
    }
    setSaving(true)
    try {
        when (val result = GallerySaver.saveToGallery(context, layer.toImageBitmap().asAndroidBitmap())) {
            is GallerySaver.SaveResult.Success -> ToastUtil.show("海报已保存到相册")
            GallerySaver.SaveResult.NeedWritePermission -> ToastUtil.show("请允许存储权限后重试")
            is GallerySaver.SaveResult.Failed -> ToastUtil.show("保存失败：" + result.reason)
        }
    } catch (th: Throwable) {
        ToastUtil.show("保存失败：" + (th.message ?: "未知错误"))
    } finally {
        setSaving(false)
    }
}

/**
 * The poster sheet's save action, as the compiled `MineActionCallback` (mode 0) runs it: up to Android 9 without the
 * storage permission it asks for it and saves once granted ([runSaveFirst]); otherwise it saves at once
 * ([runSaveSecond]). Both go through [doSave].
 */
@Composable
fun rememberInvitePosterSave(context: Context, scope: CoroutineScope, layer: GraphicsLayer, saving: MutableState<Boolean>): () -> Unit {
    val save: suspend () -> Unit = { doSave(context, layer, saving) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) scope.launch { runSaveFirst(save) } else ToastUtil.show("请允许存储权限后重试")
    }
    return {
        val write = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(context, write) != PackageManager.PERMISSION_GRANTED) {
            permission.launch(write)
        } else {
            scope.launch { runSaveSecond(save) }
        }
    }
}

/*
 * Sets up process-wide state when the app process starts. A process other than the main one only
 * stores the context and registers its lifecycle callbacks, then returns. The main process goes on
 * to configure toasts, crash handling, the HTTP clients and their shared AppContext, image
 * loading, Koin, and crash reporting once privacy consent is stored. Order matters: the HTTP
 * client must exist before the AppContext that takes it, and AppContext.instance is set only after
 * its fallbacks are filled in. Memory pressure callbacks are passed on to Glide.
 */
package com.peldavex.ai.app

import spacer.SpacerComposables
import app.json.GsonProvider
import app.list.ForegroundTracker
import net.ApiClient
import resources.R
import app.toast.ActivityTracker
import toast.ToastHandler
import app.toast.ToastUtil
import appContext.AppContextHolder
import http.AppContext
import api.ApiHolder
import api.ApiInterceptor
import logger.HttpLogger
import cache.DefaultCacheStrategy
import thread.ThreadMode
import org.koin.core.context.GlobalContext as KoinContext
import org.koin.core.KoinApplication
import org.koin.core.error.KoinApplicationAlreadyStartedException as KoinAppAlreadyStartedException
import ui.widget.ButtonStyle
import widget.CrashHandler
import widget.TitleBarStyle
import widget.ToastConfig
import callback.ComposeColorUtils
import coil.Coil
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.bumptech.glide.Glide
import com.peldavex.ai.aop.Log
import com.peldavex.ai.compose.core.ui.component.image.EmulatorFallbackInterceptor
import com.peldavex.ai.helper.SaveDataHelper
import com.peldavex.ai.http.model.HttpCacheStrategy
import com.peldavex.ai.http.model.RequestHandler
import com.peldavex.ai.http.model.RequestServer
import com.peldavex.ai.manager.BuglyManager
import com.peldavex.ai.manager.NetworkLostCallback
import com.peldavex.ai.manager.RequestManager
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.TimeUnit
import android.app.Application
import android.net.ConnectivityManager
import android.os.Build

class AppApplication : Application() {

    @Log("启动耗时")
    override fun onCreate() {
        super.onCreate()
        // Secondary processes run this same Application class, so they get only the context holder
        // and its lifecycle callbacks and skip all setup below.
        if (!AppContextHolder.isMainProcess(this)) {
            AppContextHolder.appContext = this
            registerActivityLifecycleCallbacks(AppContextHolder)
            return
        }
        /** 初始化全局Application对象  */
        AppContextHolder.appContext = this
        registerActivityLifecycleCallbacks(AppContextHolder)
        TitleBar.w = TitleBarStyle()
        // Defaults for every SmartRefreshLayout are registered here, before any layout is created,
        // so each one picks up these header, footer and initializer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SpacerComposables(25))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SpacerComposables(16))
        SmartRefreshLayout.setDefaultRefreshInitializer(SpacerComposables(26))
        // 初始化吐司，只在尚未初始化时注册
        val toastStyle = ButtonStyle()
        // The toast fields are set only when any of the three is still null, so an earlier setup
        // keeps its application, strategy and style; debugMode and the interceptor below are
        // reassigned on every call.
        if (ToastUtil.application == null || ToastUtil.strategy == null || ToastUtil.style == null) {
            ToastUtil.application = this
            val activityTracker = ActivityTracker.getInstance()
            registerActivityLifecycleCallbacks(activityTracker)
            ToastUtil.strategy = ToastHandler(this)
            ToastUtil.style = toastStyle
        }
        ToastUtil.debugMode = false
        ToastUtil.interceptor = ToastConfig()
        /** 设置全局异常捕获  */
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        //保存到SaveDateHelper
        SaveDataHelper.startCache(this)
        // 初始化网络请求框架
        if (ApiHolder.apiClient == null) {
            // Both clients are built only when no main client exists yet; the main one gets
            // ApiInterceptor and the alternate one has no interceptor added.
            val builder = ApiClient.Builder()
            /* 设置请求连接超时时间  */
            builder.setConnectTimeout(300, TimeUnit.SECONDS)
            /* 设置请求读取超时时间 */
            builder.setReadTimeout(300, TimeUnit.SECONDS)
            /* 设置请求写入超时时间  */
            builder.setWriteTimeout(300, TimeUnit.SECONDS)
            builder.interceptors.add(ApiInterceptor())
            ApiHolder.apiClient = ApiClient(builder)
            val altBuilder = ApiClient.Builder()
            /* 设置请求连接超时时间  */
            altBuilder.setConnectTimeout(300, TimeUnit.SECONDS)
            /* 设置请求读取超时时间 */
            altBuilder.setReadTimeout(300, TimeUnit.SECONDS)
            /* 设置请求写入超时时间  */
            altBuilder.setWriteTimeout(300, TimeUnit.SECONDS)
            /* 设置请求连接超时时间  */
            altBuilder.setConnectTimeout(0, TimeUnit.SECONDS)
            ApiHolder.altClient = ApiClient(altBuilder)
        }
        // 一定要在ApiHolder.apiClient之后操作
        val apiClient = ApiHolder.apiClient
            ?: throw UninitializedPropertyAccessException("lateinit property apiClient has not been initialized")
        // AppContext is filled field by field; where a field is set twice, as logEnabled, the
        // later assignment wins, so logging ends up off.
        val appContext = AppContext()
        appContext.threadMode = ThreadMode.MAIN
        appContext.logEnabled = true
        appContext.logTag = "EasyHttp"
        appContext.retryTime = 2000L
        appContext.client = apiClient
        appContext.params = HashMap()
        appContext.headers = HashMap()
        appContext.logEnabled = false
        appContext.server = RequestServer()
        appContext.handler = RequestHandler(this)
        appContext.cacheStrategy = HttpCacheStrategy()
        appContext.retryCount = 1
        appContext.interceptor = RequestManager()
        // These checks throw IllegalArgumentException on a null server or handler, which stops
        // startup before AppContext.instance is set.
        if (appContext.server == null) {
            throw IllegalArgumentException("Please set up the RequestServer object")
        }
        if (appContext.handler == null) {
            throw IllegalArgumentException("Please set the RequestHandler object")
        }
        // 校验服务器地址
        try {
            // A host address that fails to parse throws MalformedURLException, which is printed
            // and rethrown as IllegalArgumentException, ending onCreate.
            URL("https://service.example/")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            throw IllegalArgumentException("The configured host path url address is not correct")
        }
        // The log and cache defaults apply only when nothing was assigned, so the
        // HttpCacheStrategy set above is kept and HttpLogger fills the empty log slot.
        if (appContext.logStrategy == null) {
            appContext.logStrategy = HttpLogger()
        }
        if (appContext.cacheStrategy == null) {
            appContext.cacheStrategy = DefaultCacheStrategy()
        }
        // Set last, so code reading AppContext.instance gets a fully configured object.
        AppContext.instance = appContext
        GsonProvider.jsonCallback = ComposeColorUtils()
        val connectivityManager = getSystemService<ConnectivityManager>(
            ConnectivityManager::class.java
        )
        // getSystemService may return null, and then no default network callback is registered.
        connectivityManager?.registerDefaultNetworkCallback(NetworkLostCallback())

        // API28+ 用 ImageDecoderDecoder，否则用 GifDecoder
        val decoderFactory: Decoder.Factory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoderDecoder.Factory()
        } else {
            GifDecoder.Factory()
        }
        // Builds one Coil ImageLoader with the emulator interceptor, the decoder factory chosen
        // above, and loading and error drawables, then installs it as Coil's process-wide loader.
        val imageLoader = ImageLoader.Builder(this)
            .components {
                add(EmulatorFallbackInterceptor())
                add(decoderFactory)
            }
            .placeholder(R.drawable.image_loading_ic)
            .error(R.drawable.image_error_ic)
            .build()
        Coil.setImageLoader(imageLoader)

        // 初始化UltraSwipeRefresh
        com.king.ultraswiperefresh.theme.UltraSwipeRefreshTheme.config =
            com.king.ultraswiperefresh.theme.UltraSwipeRefreshTheme.config.copy(
                headerScrollMode = com.king.ultraswiperefresh.NestedScrollMode.Translate,
                footerScrollMode = com.king.ultraswiperefresh.NestedScrollMode.Translate
            )
        // 初始化koin
        val koinDeclaration = appKoinDeclaration(this)
        // Locking the global context makes the check and the start one step, so two concurrent
        // starts cannot both register; a second start throws
        // KoinApplicationAlreadyStartedException.
        synchronized(KoinContext) {
            val koinApplication = KoinApplication.init()
            if (KoinContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            KoinContext.startKoin(koinApplication)
            // The declaration from appKoinDeclaration is applied to the already registered
            // application, and eager instances are created only afterwards so they can resolve
            // those definitions.
            koinDeclaration.invoke(koinApplication)
            koinApplication.koin.createEagerInstances()
        }
        // 隐私政策是否通过
        if (getSharedPreferences(
                "agree_privacy_config",
                MODE_PRIVATE
            ).getBoolean(
                "key_agree_privacy_result", false
            )
        ) {
            // Bugly starts only when the stored consent flag is true; a missing preference reads
            // as false, so crash reporting stays off until consent is saved.
            BuglyManager.initBugly(this@AppApplication)
        }
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    /**
     * Trim and low-memory signals are forwarded to Glide so its memory caches shrink along with
     * the system request.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    override fun onLowMemory() {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }
}

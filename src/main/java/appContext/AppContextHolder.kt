package appContext

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process

/**
 * 全局 Application 与 Activity 栈：AppApplication 设置 appContext 并注册本对象为生命周期回调。
 */
object AppContextHolder : Application.ActivityLifecycleCallbacks {

    /** 全局 Application 对象 */
    lateinit var appContext: Application

    val application: Application
        @JvmName("currentApplication") get() = appContext

    @JvmStatic
    fun getApplication(): Application = appContext

    /** 存活的 Activity，按创建顺序 */
    private val activities = ArrayList<Activity>()

    /** 当前处于前台（最后一个 resumed）的 Activity */
    var activity: Activity? = null
        private set

    @JvmStatic
    fun getContext(): Context = appContext

    @JvmStatic
    fun get(): Application = appContext

    /** 当前进程是否为主进程（进程名与包名相同） */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == processName(context)
    }

    private fun processName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val pid = Process.myPid()
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /** 登录后要回到的界面 */
    private var targetClass: Class<out Activity?>? = null

    @JvmStatic
    fun setTargetClass(clazz: Class<out Activity?>?) {
        targetClass = clazz
    }

    /** 同 finishAll */
    @JvmStatic
    fun clearActivities(keep: Class<out Activity>?) = finishAll(keep)

    /** 结束所有 Activity，除了 keep 类型的（为 null 时全部结束） */
    @JvmStatic
    fun finishAll(keep: Class<out Activity>?) {
        for (item in ArrayList(activities)) {
            if (keep != null && keep == item.javaClass) {
                continue
            }
            if (!item.isFinishing) {
                item.finish()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (this.activity === activity) {
            this.activity = null
        }
    }
}

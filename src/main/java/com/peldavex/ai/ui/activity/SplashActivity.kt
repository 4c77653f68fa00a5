/*
 * Splash screen that waits for a shared preload job, fetches remote configs, then gates app entry
 * on a stored privacy consent flag. initView joins AppStore.preloadJob before getConfig runs, and
 * both the success and failure callbacks of that request lead to toAgreePrivacyPolicy, so a
 * network error never blocks startup. If the flag in the "agree_privacy_config" preferences is
 * already true, Bugly is initialized and MainActivity opens after one second. Otherwise a
 * non-cancelable dialog with two linked spans asks for consent: confirming stores the flag and
 * continues, while declining finishes every activity.
 */
package com.peldavex.ai.ui.activity

import android.annotation.SuppressLint
import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import resources.R
import adapter.AgreementDialog
import listener.OnAgreementListener
import dialog.PrivacyAgreementDialog
import view.lazyActivityView
import util.IntentHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.peldavex.ai.app.AppActivity
import appContext.AppContextHolder
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.helper.SaveDataHelper
import com.peldavex.ai.http.api.GetConfigsApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.BuglyManager
import com.peldavex.ai.util.AppStore
import com.peldavex.custom.widget.view.SlantedTextView
import com.hjq.bar.TitleBar
import com.hjq.http.listener.HttpCallbackProxy
import kotlinx.coroutines.launch
import request.RequestApi
import progress.ApiExecutor
import ui.widget.UrlClickableSpan
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppActivity() {
    private val debugView: SlantedTextView? by lazyActivityView(R.id.iv_splash_debug)

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    /**
     * When the app is relaunched from the launcher while its task already exists, this activity
     * finishes at once so a second splash is not stacked on the running task; super.initActivity
     * runs only in the other cases.
     */
    override fun initActivity() {
        // 如果当前 Activity 不是任务栈中的根 Activity
        if (!isTaskRoot) {
            val intent = intent
            // 如果当前 Activity 是通过桌面图标启动进入的
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == intent.action
            ) {

                // 销毁当前的 Activity
                finish()
                return
            }
        }
        super.initActivity()
    }

    override fun initData() {
        if (debugView != null) {
            // 角标显示构建类型，但不可见
            val buildType = "release".uppercase(Locale.getDefault())
            if (!TextUtils.equals(buildType, debugView!!.text)) {
                debugView!!.text = buildType
                debugView!!.invalidate()
            }
            debugView!!.visibility = View.INVISIBLE
        }
    }

    override fun initView() {
        // The config request waits for the preload job to complete. Because the coroutine runs in
        // lifecycleScope, it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            AppStore.preloadJob.join()
            getConfig()
        }
    }

    /**
     * Bugly starts only on this path, which is reached only after consent was given now or
     * earlier; navigation is delayed by 1000 ms.
     */
    private fun agreePrivacyAfter() {
        BuglyManager.initBugly(application as Application)
        postDelayed(Runnable { this.toActivity() }, 1000)
    }

    private fun getConfig() {
        ApiExecutor(this).apply {
            request(GetConfigsApi().apply {
                // Both config groups are requested in one call as a single comma-separated keys
                // string.
                keys = "Zhentanlu配置,系统协议"
            })
            execute(object : HttpCallbackProxy<HttpData<GetConfigsApi.Bean>>(this@SplashActivity) {
                override fun onHttpStart(api: RequestApi) {
                    // 请求开始时不做处理
                }

                override fun onHttpSuccess(result: HttpData<GetConfigsApi.Bean>) {
                    // Configs are saved only when the response reports success, but the consent
                    // step follows in every case.
                    if (result.isSuccess()) SaveDataHelper.ConfigStore.saveConfigs(result.data)
                    toAgreePrivacyPolicy()
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    toAgreePrivacyPolicy()
                }
            })
        }
    }

    /**
     * Finishing the splash means that pressing back in MainActivity does not return here.
     */
    private fun toActivity() {
        startActivity(IntentHelper.createIntent(this, MainActivity::class.java))
        finish()
    }

    private fun toAgreePrivacyPolicy() {
        // This is the same preferences file and key that onConfirm writes. The default of false
        // makes the dialog appear on first launch.
        val preferences = getSharedPreferences("agree_privacy_config", MODE_PRIVATE)
        val isAgree = preferences.getBoolean("key_agree_privacy_result", false)
        if (isAgree) {
            agreePrivacyAfter()
            return
        }
        PrivacyAgreementDialog(this).apply {
            setup()
            // The dialog cannot be dismissed by the back key or by touching outside it, so the
            // user must pick agree or disagree.
            cancelable = false
            if ( hasDialog() && canceledOnTouchOutside ) dialog?.setCanceledOnTouchOutside(
                false
            )
            titleView.value?.text = getString(R.string.privacy_agreement_title)
            agreeView.value?.text = getString(R.string.privacy_agreement_agree)
            setDisagreeText( getString(R.string.privacy_agreement_disagree))
            val fullText = getString(R.string.privacy_agreement_content).orEmpty()
            val spannableString = SpannableStringBuilder(fullText)
            val userAgreementTargetText = getString(R.string.privacy_agreement_user_agreement_text).orEmpty()
            val userAgreementTextStartIndex = fullText.indexOf(userAgreementTargetText)
            // Only the first occurrence of the target text is linked: if it is found at index 5
            // and is 6 characters long, the span covers 5 up to but not including 11.
            val userAgreementTextEndIndex =
                userAgreementTextStartIndex + userAgreementTargetText.length
            // A link is added only when the target text is found and ends within the
            // text; otherwise the text shows without a link.
            if (userAgreementTextStartIndex != -1 && userAgreementTextEndIndex <= fullText.length) {
                val baseUrl = "https://service.example/"
                // trimEnd('/') removes any trailing slashes from the base, so exactly one slash
                // joins it to the page name.
                val absolutePath = baseUrl.trim().trimEnd('/') + "/user_protocol.html"
                spannableString.setSpan(
                    UrlClickableSpan( absolutePath),
                    userAgreementTextStartIndex, userAgreementTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The privacy-policy link follows the same find-then-span rule as the user agreement
            // above, pointing to a different page.
            val privacyTargetText = getString(R.string.privacy_agreement_privacy_policy_text).orEmpty()
            val privacyStartIndex = fullText.indexOf(privacyTargetText)
            val privacyEndIndex = privacyStartIndex + privacyTargetText.length
            if (privacyStartIndex != -1 && privacyEndIndex <= fullText.length) {
                val baseUrl = "https://service.example/"
                val absolutePath = baseUrl.trim().trimEnd('/') + "/privacy_protocol.html"
                spannableString.setSpan(
                    UrlClickableSpan(absolutePath),
                    privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // LinkMovementMethod is needed for taps on the clickable spans to reach them; without
            // it the links render but do nothing.
            contentView.value?.run {
                gravity = Gravity.START
                movementMethod =
                    LinkMovementMethod.getInstance()
            }
            setContent(spannableString)
            listener = object : OnAgreementListener {
                override fun onCancel(dialog: AgreementDialog) {
                    // Declining closes every activity through AppContextHolder, ending the app
                    // session.
                    AppContextHolder.finishAll(null)
                }

                override fun onConfirm(dialog: AgreementDialog) {
                    // The flag is written before agreePrivacyAfter runs, so later launches skip
                    // the dialog.
                    getSharedPreferences("agree_privacy_config", MODE_PRIVATE)
                        .edit {
                            putBoolean("key_agree_privacy_result", true)
                        }
                    agreePrivacyAfter()
                }
            }
            show()
        }
    }

    override fun onRightClick(titleBar: TitleBar?) {}

    override fun onTitleClick(titleBar: TitleBar?) {}

    /**
     * Back is ignored so the splash cannot be left before the config and consent steps finish.
     */
    override fun onBackPressed() {
        // 屏蔽返回键，不允许用户关闭
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

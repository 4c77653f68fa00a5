package dialog

import android.app.Activity
import android.widget.TextView
import adapter.AgreementDialog
import listener.OnAgreementListener
import resources.R

/**
 * 隐私协议对话框: title, content and the agree / disagree buttons. Either button closes the
 * dialog and then tells the listener.
 */
class PrivacyAgreementDialog(private val activity: Activity) {

    var dialog: AgreementDialog? = null
        private set

    var cancelable: Boolean = true
        set(value) {
            field = value
            dialog?.setCancelable(value)
        }

    var canceledOnTouchOutside: Boolean = true
        set(value) {
            field = value
            dialog?.setCanceledOnTouchOutside(value)
        }

    var listener: OnAgreementListener? = null

    // Read after setup(), once the dialog's layout is set.
    val titleView: Lazy<TextView?> = lazy(LazyThreadSafetyMode.NONE) { dialog?.findViewById(R.id.tv_privacy_title) }
    val contentView: Lazy<TextView?> = lazy(LazyThreadSafetyMode.NONE) { dialog?.findViewById(R.id.tv_privacy_content) }
    val agreeView: Lazy<TextView?> = lazy(LazyThreadSafetyMode.NONE) { dialog?.findViewById(R.id.tv_privacy_agree) }
    val disagreeView: Lazy<TextView?> = lazy(LazyThreadSafetyMode.NONE) { dialog?.findViewById(R.id.tv_privacy_disagree) }

    /** Makes the dialog with its layout; a second call does nothing. */
    fun setup() {
        if (dialog != null) return
        val newDialog = AgreementDialog(activity)
        newDialog.setContentView(R.layout.privacy_agreement_dialog)
        // Touch-outside first: turning it on would make the dialog cancelable again.
        newDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        newDialog.setCancelable(cancelable)
        dialog = newDialog
        agreeView.value?.setOnClickListener {
            newDialog.dismiss()
            listener?.onConfirm(newDialog)
        }
        disagreeView.value?.setOnClickListener {
            newDialog.dismiss()
            listener?.onCancel(newDialog)
        }
    }

    fun hasDialog(): Boolean = dialog != null

    fun setDisagreeText(text: CharSequence?) {
        disagreeView.value?.text = text
    }

    fun setContent(text: CharSequence?) {
        contentView.value?.text = text
    }

    fun show() {
        setup()
        dialog?.show()
    }
}

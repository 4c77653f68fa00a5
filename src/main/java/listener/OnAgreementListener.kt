package listener

import adapter.AgreementDialog

/** Answer to an agreement dialog. */
interface OnAgreementListener {

    /** 点击同意 */
    fun onConfirm(dialog: AgreementDialog)

    /** 点击不同意 */
    fun onCancel(dialog: AgreementDialog)
}

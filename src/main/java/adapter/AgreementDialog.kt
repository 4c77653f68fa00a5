package adapter

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** The window of an agreement dialog; PrivacyAgreementDialog fills and shows it. */
class AgreementDialog(context: Context) : AppCompatDialog(context)

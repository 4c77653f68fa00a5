package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavex.ai.app.AppApplication;

import toastcore.ToastView;

public class CustomToast extends Toast implements ToastView {

    public final AppApplication context;

    public TextView textView;

    public CustomToast(AppApplication context) {
        super(context);
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final void setText(CharSequence text) {
        // With no custom text view, this falls back to Toast.setText, and an exception from it is
        // printed and ignored.
        if (textView == null) {
            try {
                super.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        textView.setText(text);
    }

    @Override
    public final void setView(View view) {
        // The super call comes first; the text view is then searched in the new view, and null
        // clears it.
        super.setView(view);

        if (view == null) {
            textView = null;
        } else {
            textView = ToastView.findTextView(view);
        }
    }
}

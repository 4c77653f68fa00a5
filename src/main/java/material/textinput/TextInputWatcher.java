/*
 * Watches an EditText inside a TextInputLayout. After each edit it calls back into the layout and
 * tracks the line count, so that the edit text's minimum height is set back to inputLayout.J0 when
 * lines are lost.
 */
package material.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;
    public final EditText editText;

    /**
     * Seeded from the edit text at construction and updated after any edit that changes the count.
     */
    public int lastLineCount;

    public TextInputWatcher(TextInputLayout inputLayout, EditText editText) {
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.lastLineCount = this.editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable e) {
        this.inputLayout.A(!inputLayout.Q0, false);

        if (this.inputLayout.l) {
            this.inputLayout.t(e);
        }

        if (this.inputLayout.t) {
            this.inputLayout.B(e);
        }

        // Restore the minimum height when the text has lost lines.
        final EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        if (lineCount != this.lastLineCount) {

            // Example: going from 3 lines to 2 resets the minimum height if it differs from J0;
            // going from 2 to 3 only records the new count.
            if (lineCount < this.lastLineCount) {
                int minHeight = editText.getMinimumHeight();
                int ETminHeight = this.inputLayout.J0;
                if (minHeight != ETminHeight) {
                    editText.setMinimumHeight(ETminHeight);
                }
            }
            this.lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

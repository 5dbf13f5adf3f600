package com.ixrinia.yjb.help;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.utils.StringUtil;

/**
 * Watches a mobile number field. It keeps the number grouped 3-4-4 ("138 1234 5678", as the login
 * screen shows a stored number) with at most 11 digits, shows the right icon only while the number
 * is a valid mobile number, and enables the code button (black text) only then, disabling it (grey
 * text) otherwise. A code button that is counting down ("59S"…) is left alone, so typing cannot
 * re-enable it early. The code button may be null.
 */
public class PhoneInputWatcher implements TextWatcher {

    private static final int MAX_DIGITS = 11;

    private final EditText phoneField;
    private final ImageView rightIcon;
    private final TextView codeButton;
    /**
     * Set while the watcher rewrites the text itself, so that change is not formatted again.
     */
    private boolean formatting;

    public PhoneInputWatcher(EditText phoneField, ImageView rightIcon, TextView codeButton) {
        this.phoneField = phoneField;
        this.rightIcon = rightIcon;
        this.codeButton = codeButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        String formatted = group(digits.toString());
        if (!formatted.equals(text)) {
            // The cursor stays behind the same number of digits as before the rewrite.
            int cursor = phoneField.getSelectionEnd();
            int digitsBeforeCursor = 0;
            for (int i = 0; i < Math.min(Math.max(cursor, 0), text.length()); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    digitsBeforeCursor++;
                }
            }
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            phoneField.setSelection(cursorFor(formatted, digitsBeforeCursor));
        }
        updateViews(StringUtil.isPhone(digits.toString()));
    }

    private void updateViews(boolean valid) {
        if (rightIcon != null) {
            rightIcon.setVisibility(valid ? View.VISIBLE : View.GONE);
        }
        if (codeButton != null && !isCountingDown()) {
            codeButton.setEnabled(valid);
            codeButton.setTextColor(ContextCompat.getColor(codeButton.getContext(),
                    valid ? R.color.black : R.color.gray_aaa));
        }
    }

    /**
     * The code buttons show the remaining seconds ("59S", "59\tS") while a countdown runs.
     */
    private boolean isCountingDown() {
        return codeButton.getText().toString().matches("\\d+\\s*S");
    }

    /**
     * "13812345678" → "138 1234 5678"; shorter input is grouped as far as it goes.
     */
    private static String group(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Position right after the given number of digits in the formatted text.
     */
    private static int cursorFor(String formatted, int digitCount) {
        if (digitCount <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ') {
                seen++;
                if (seen == digitCount) {
                    return i + 1;
                }
            }
        }
        return formatted.length();
    }
}

/*
 * Stand-in for the data binding adapters library's TextViewBindingAdapter (not served here): sets text
 * without echoing an unchanged value back, and turns typing into an inverse-binding event.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Spanned text with the same characters but different spans is skipped here, because only
        // the strings are compared. The real adapter compares Spanned values with equals and sets
        // the new spans.
        if (text != null && text.toString().equals(old.toString())) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher old = WATCHERS.remove(view);
        if (old != null) view.removeTextChangedListener(old);
        if (before == null && on == null && after == null && textAttrChanged == null) return;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) before.beforeTextChanged(s, start, count, afterCount);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) on.onTextChanged(s, start, beforeCount, count);
                if (textAttrChanged != null) textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) after.afterTextChanged(s);
            }
        };
        WATCHERS.put(view, watcher);
        view.addTextChangedListener(watcher);
    }
}

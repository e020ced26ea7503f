// Stand-in for androidx.databinding:databinding-adapters (not served by any registry here): the
// text setter that generated bindings call for TextViews.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text only if it differs from the current one, so an edit field's cursor and
     * watchers are left alone when nothing changed. Null counts as empty text. Plain new text is
     * compared by characters; styled new text must also equal the old text including its spans.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (TextUtils.equals(text == null ? "" : text, oldText == null ? "" : oldText)) {
            return;
        }
        view.setText(text);
    }
}

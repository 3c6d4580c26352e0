/*
 * Stand-in for the data binding adapters (androidx.databinding.adapters), which no registry serves here.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // This sets the text even when it is unchanged, which the library skips.
        view.setText(text);
    }
}

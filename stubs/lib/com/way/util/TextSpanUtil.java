package com.way.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Stands in for the text-span helper of the author's com.way.util kit: sets the text with the
 * characters from start to end highlighted.
 */
public class TextSpanUtil {

    public static void setSpanText(Context context, TextView textView, String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x5A, 0x00)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}

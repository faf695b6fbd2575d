package com.hj.jinkao.security.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the face codes of a chat message, such as "[em2_01]", as the face picture of the same
 * name (drawable "em2_01"). A code without a picture stays as text.
 */
public class FaceStringUtil {

    private static final Pattern FACE_PATTERN = Pattern.compile("\\[(em2_\\d{2})\\]");

    public static SpannableString parseFaceMsg(Context context, String msg) {
        SpannableString spannable = new SpannableString(msg);
        Matcher matcher = FACE_PATTERN.matcher(msg);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            if (resId != 0) {
                spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}

// Stand-in for the IDE platform's StringUtil.
package com.intellij.openapi.util.text;

import com.intellij.openapi.progress.ProcessCanceledException;

import java.util.Locale;

public final class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equals(CharSequence s1, CharSequence s2) {
        return s1 == null ? s2 == null : s2 != null && s1.toString().contentEquals(s2);
    }

    public static String toLowerCase(String s) {
        return s.toLowerCase(Locale.ENGLISH);
    }

    /** Reading the sequence after the delay in milliseconds throws ProcessCanceledException. */
    public static CharSequence newBombedCharSequence(CharSequence sequence, long delay) {
        return bombed(sequence, System.currentTimeMillis() + delay);
    }

    private static CharSequence bombed(CharSequence sequence, long deadline) {
        return new CharSequence() {
            @Override
            public int length() {
                return sequence.length();
            }

            @Override
            public char charAt(int index) {
                if (System.currentTimeMillis() > deadline)
                    throw new ProcessCanceledException();
                return sequence.charAt(index);
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return bombed(sequence.subSequence(start, end), deadline);
            }

            @Override
            public String toString() {
                return sequence.toString();
            }
        };
    }
}

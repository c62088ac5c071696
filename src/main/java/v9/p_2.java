/*
 * Every method is one StringsKt call; mask arguments are dropped, and flags the caller cannot pass
 * are fixed at the values shown.
 */
package v9;

import java.util.List;
import kotlin.text.StringsKt;

/** Text functions, handing on to StringsKt (arguments in the code's order). */
public final class p_2 {
    private p_2() {
    }

    public static CharSequence N0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence P0(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static String Q0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String R0(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    /**
     * mask is ignored; ignoreCase is false and limit 0, meaning unlimited, so "a,,b" split on ','
     * gives "a", "" and "b".
     */
    public static List A0(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Delimiter comes before text here: J0(':', "a:b", m) gives "a", and text without ':' gives m.
     */
    public static String J0(char delimiter, String text, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    /**
     * Splits at the first delimiter: F0(':', "a:b:c", m) gives "b:c".
     */
    public static String F0(char delimiter, String text, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String G0(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /**
     * Splits at the last delimiter: H0(':', "a:b:c", m) gives "c".
     */
    public static String H0(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /**
     * The text is its own fallback, so "a.b.c" with '.' gives "a.b" and "abc" stays whole.
     */
    public static String L0(String text, char delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    public static String w0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /**
     * take and dropLast throw IllegalArgumentException for a negative n; M0("abc", 5) gives "abc".
     */
    public static String M0(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String f0(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    /**
     * Pads with '0' on the left: t0("7", 3) gives "007"; text already at least that long is
     * returned unchanged.
     */
    public static String t0(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    public static boolean c0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean d0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /**
     * mask is ignored and matching is case-sensitive; -1 means not found.
     */
    public static int l0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int m0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int n0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /**
     * Returns false instead of throwing when either region runs past its text's end.
     */
    public static boolean v0(CharSequence text, int offset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, offset, other, otherOffset, length, ignoreCase);
    }

    public static boolean o0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List s0(CharSequence text) {
        return StringsKt.lines(text);
    }
}

/*
 * Tests text typed into input fields: blank, contains a digit, an upper-case or a lower-case ASCII
 * letter, an 11-digit number starting with 1, and a digits-only int. Every check returns false for
 * null except isEmpty, which returns true.
 */
package com.dranotix.util;

/**
 * Checks on text typed into the windows.
 */
public class StringUtil {

    // null或只有空白
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    // 包含数字
    public static boolean isNumber(String str) {
        // (?s) lets the dot match line breaks, so a digit anywhere in multi-line text counts; the
        // letter checks below use the same pattern.
        return str != null && str.matches("(?s).*[0-9].*");
    }

    // 包含大写字母
    public static boolean isUpperCase(String str) {
        return str != null && str.matches("(?s).*[A-Z].*");
    }

    // 包含小写字母
    public static boolean isLowerCase(String str) {
        return str != null && str.matches("(?s).*[a-z].*");
    }

    // 大陆手机号: 1开头的11位数字
    public static boolean isPhoneNumber(String str) {
        return str != null && str.matches("1[0-9]{10}");
    }

    // 纯数字的整数, 且Integer.parseInt能读出
    public static boolean isIntNumber(String str) {
        // Only ASCII digits pass, with no sign or spaces; leading zeros are allowed, so "007"
        // passes and reads as 7.
        if (str == null || !str.matches("[0-9]+")) {
            return false;
        }
        try {
            // Digits-only text can still exceed int: "2147483648" throws here and the method
            // returns false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

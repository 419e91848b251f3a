/*
 * Null-tolerant checks for empty strings; a string made only of spaces counts as not empty.
 */
package com.solnotia.rfidscanning;

public class StringUtils {
    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}

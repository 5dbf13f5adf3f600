/*
 * Two static string helpers: a hash and an empty check.
 */
package com.ta.utdid2.b.a;

public class i {
    /**
     * Computes the String.hashCode polynomial with int overflow. For example, "ab" gives 97*31+98
     * = 3105, and an empty string gives 0.
     */
    public static int a(String string) {
        int i = 0;
        if (string.length() > 0) {
            char[] chars = string.toCharArray();
            int hash = 0;
            while (i < chars.length) {
                hash = (hash * 31) + chars[i];
                i++;
            }
            i = hash;
        }
        return i;
    }

    public static boolean a_5(String string) {
        return string == null || string.length() <= 0;
    }
}

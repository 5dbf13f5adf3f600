package com.ixrinia.yjb.utils;

/**
 * Formatting of long numbers typed by the user (tracking numbers).
 */
public class InputNumSpaceUtils {

    /**
     * Groups the characters in fours, separated by single spaces: "1234567890" becomes
     * "1234 5678 90". Existing blanks are dropped first, so formatting an already formatted text
     * returns it unchanged; the text watchers rely on that to stop re-entering.
     */
    public static String addSpeaceByCredit(String str) {
        String plain = StringUtil.replaceBlank(str);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(plain.charAt(i));
        }
        return builder.toString();
    }
}

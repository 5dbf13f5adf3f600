package com.ixrinia.yjb.utils;

import java.util.regex.Pattern;

/**
 * Checks and clean-ups of typed text. Every method accepts null.
 */
public class StringUtil {

    private static final Pattern BLANK = Pattern.compile("\\s");
    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * Unified social credit code: 18 characters, digits and upper-case letters.
     */
    private static final Pattern LICENSE_18 = Pattern.compile("^[0-9A-Z]{18}$");

    /**
     * Removes every blank (spaces, tabs, line breaks). Null gives "".
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    /**
     * The typed phone number as it is sent: blanks and dashes removed (the field shows it grouped
     * "138 1234 5678"), and a leading +86 / 86 country code dropped. Never null; "" when nothing was
     * typed.
     */
    public static String getCorrectPhone(String phone) {
        String digits = replaceBlank(phone).replace("-", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * True for an 11-digit mainland mobile number. Blanks are ignored, so the grouped form shown in
     * the phone fields also passes.
     */
    public static boolean isPhone(String phone) {
        return PHONE.matcher(replaceBlank(phone)).matches();
    }

    /**
     * True when the text is non-empty and made only of digits.
     */
    public static boolean isAllDigits(String str) {
        return str != null && str.matches("^[0-9]+$");
    }

    /**
     * True when the text is non-empty and made only of letters.
     */
    public static boolean isAllLetters(String str) {
        return str != null && str.matches("^[a-zA-Z]+$");
    }

    /**
     * Shape of an 18-digit ID number (17 digits and a digit or X). IdCardVerification does the
     * full check.
     */
    public static boolean isIDCard(String str) {
        return str != null && ID_CARD.matcher(str.trim()).matches();
    }

    public static boolean isLicense18(String str) {
        return str != null && LICENSE_18.matcher(str.trim()).matches();
    }
}

package com.ixrinia.yjb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland 18-digit resident ID number: the format, the birth date it carries and the
 * ISO 7064 MOD 11-2 check digit. The region code is not checked against a list.
 */
public class IdCardVerification {

    /**
     * The exact text returned for a valid number; callers compare against it.
     */
    private static final String VALID = "该身份证有效！";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns VALID, or the reason the number is not valid. Never null. A lower-case x as the last
     * character is accepted.
     *
     * @throws ParseException declared for the birth-date parsing; the date is checked strictly
     *                        beforehand, so it is not expected in practice
     */
    public static String IDCardValidate(String idStr) throws ParseException {
        if (idStr == null || idStr.trim().length() == 0) {
            return "身份证号码不能为空。";
        }
        String id = idStr.trim().toUpperCase(Locale.US);
        if (id.length() != 18) {
            return "身份证号码长度应该为18位。";
        }
        String body = id.substring(0, 17);
        if (!body.matches("\\d{17}") || !id.substring(17).matches("[0-9X]")) {
            return "身份证号码除最后一位外，都应为数字；最后一位可以为数字或X。";
        }

        String year = id.substring(6, 10);
        String month = id.substring(10, 12);
        String day = id.substring(12, 14);
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        if (y < 1900) {
            return "身份证生日不在有效范围。";
        }
        if (m < 1 || m > 12) {
            return "身份证月份无效。";
        }
        Calendar check = Calendar.getInstance();
        check.clear();
        check.set(Calendar.YEAR, y);
        check.set(Calendar.MONTH, m - 1);
        if (d < 1 || d > check.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效。";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date birthday = format.parse(year + month + day);
        if (birthday.after(new Date())) {
            return "身份证生日不在有效范围。";
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证无效，不是合法的身份证号码。";
        }
        return VALID;
    }
}

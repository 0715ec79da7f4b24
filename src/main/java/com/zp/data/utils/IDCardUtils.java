package com.zp.data.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks and reads mainland China resident ID numbers (GB 11643).
 * 18 digits: 6-digit region, 8-digit birth date, 3-digit sequence (odd = male), check digit
 * (ISO 7064 MOD 11-2, "X" for 10). The old 15-digit form has a 6-digit date (19yyMMdd) and no check
 * digit.
 */
public class IDCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** First two digits: provinces, plus Taiwan (71), Hong Kong (81), Macao (82), residence permits (83), abroad (91). */
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "83", "91"));

    /** True for a valid 18-digit number. */
    public static boolean verify(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!PROVINCES.contains(id.substring(0, 2)) || getBirthDay(id) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /** True for a valid 18-digit number or a valid old 15-digit one. */
    public static boolean isVerify(String id) {
        if (id != null && id.matches("\\d{15}")) {
            return PROVINCES.contains(id.substring(0, 2)) && getBirthDay(id) != null;
        }
        return verify(id);
    }

    /**
     * Birth date of a 15- or 18-digit number; null if the date is not a real day, is in the
     * future or before 1900.
     */
    public static Date getBirthDay(String id) {
        String ymd;
        if (id != null && id.length() == 18) {
            ymd = id.substring(6, 14);
        } else if (id != null && id.length() == 15) {
            ymd = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        if (!ymd.matches("\\d{8}")) {
            return null;
        }
        int y = Integer.parseInt(ymd.substring(0, 4));
        int m = Integer.parseInt(ymd.substring(4, 6));
        int d = Integer.parseInt(ymd.substring(6, 8));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setLenient(false);
        try {
            c.set(y, m - 1, d);
            Date date = c.getTime();
            if (y < 1900 || date.after(new Date())) {
                return null;
            }
            return date;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Date getBirthDayById(String id) {
        return getBirthDay(id);
    }

    public static int getDateOfYear(Date date) {
        return field(date, Calendar.YEAR, 0);
    }

    /** 1 to 12. */
    public static int getDateOfMonth(Date date) {
        return field(date, Calendar.MONTH, 1);
    }

    public static int getDateOfDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH, 0);
    }

    /** 1 male, 2 female (odd / even sequence digit); 0 if the number can't be read. */
    public static int getGender(String id) {
        int pos;
        if (id != null && id.length() == 18) {
            pos = 16;
        } else if (id != null && id.length() == 15) {
            pos = 14;
        } else {
            return 0;
        }
        char c = id.charAt(pos);
        if (c < '0' || c > '9') {
            return 0;
        }
        return (c - '0') % 2 == 1 ? 1 : 2;
    }

    /** Age in whole years today, from an 18-digit number; 0 if it can't be read. */
    public static int getAge18(String id) {
        return id != null && id.length() == 18 ? age(getBirthDay(id)) : 0;
    }

    /** Age in whole years today, from a 15-digit number; 0 if it can't be read. */
    public static int getAge15(String id) {
        return id != null && id.length() == 15 ? age(getBirthDay(id)) : 0;
    }

    private static int age(Date birth) {
        if (birth == null) {
            return 0;
        }
        Calendar b = Calendar.getInstance();
        b.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    private static int field(Date date, int field, int offset) {
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field) + offset;
    }
}

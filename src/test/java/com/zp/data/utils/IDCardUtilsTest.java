/*
 * Tests IDCardUtils on Chinese ID numbers: the 18-digit check digit, length, characters, region
 * and birth date are all checked. The old 15-digit form is accepted only by isVerify. The tests
 * also cover the birth date, gender and age that callers read. Expected ages are computed from
 * today's date, so they stay correct whenever the tests run.
 */
package com.zp.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.junit.Test;

/** The 18-digit check (GB 11643, check digit ISO 7064 MOD 11-2), the old 15-digit form, and what callers read. */
public class IDCardUtilsTest {

    // Check digits computed independently (weights 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2, codes 10X98765432).
    private static final String MALE_1990 = "110101199003071233";
    private static final String FEMALE_2000_X = "11010520000101018X";

    @Test
    public void checkDigitMustMatch() {
        assertTrue(IDCardUtils.verify(MALE_1990));
        assertTrue(IDCardUtils.verify(FEMALE_2000_X));
        // A lower-case x as the check character is accepted like X.
        assertTrue(IDCardUtils.verify("11010520000101018x"));
        // Only the check digit differs from MALE_1990, whose computed check digit is 3.
        assertFalse(IDCardUtils.verify("110101199003071234"));
        // A 0 in place of the computed X fails.
        assertFalse(IDCardUtils.verify("110105200001010180"));
        assertFalse(IDCardUtils.isVerify("110101199003071234"));
    }

    @Test
    public void lengthCharactersAndRegionMustFit() {
        assertFalse(IDCardUtils.verify(null));
        assertFalse(IDCardUtils.verify("11010119900307123"));
        assertFalse(IDCardUtils.verify("1101011990030712330"));
        assertFalse(IDCardUtils.verify("1101011990030X1233"));
        // The same layout with a region part of 000101 is refused.
        assertFalse(IDCardUtils.verify("000101199003071238"));
        // Fourteen characters fit neither the 15-digit nor the 18-digit form.
        assertFalse(IDCardUtils.isVerify("11010190030712"));
    }

    @Test
    public void birthDateMustBeARealPastDay() {
        // 29 February 2000 is a real day, since 2000 is a leap year (divisible by 400).
        assertTrue(IDCardUtils.verify("440304200002290022"));
        assertFalse(IDCardUtils.verify("110101199002301236"));
        // 1999 is not a leap year, so 29 February fails.
        assertFalse(IDCardUtils.verify("11010119990229123X"));
        // A birth date in 2099 lies in the future and fails.
        assertFalse(IDCardUtils.verify("110101209901011239"));
        assertFalse(IDCardUtils.verify("110101189912311231"));
        // An impossible date gives a null birthday rather than a rolled-over one.
        assertNull(IDCardUtils.getBirthDay("110101199002301236"));
    }

    @Test
    public void oldFifteenDigitFormPassesOnlyIsVerify() {
        // The 15-digit form has a two-digit year, and "90" reads as 1990, as the age check below
        // shows.
        assertTrue(IDCardUtils.isVerify("110101900307123"));
        assertFalse(IDCardUtils.verify("110101900307123"));
        assertFalse(IDCardUtils.isVerify("110101900230123"));
        assertEquals(age(LocalDate.of(1990, 3, 7)), IDCardUtils.getAge15("110101900307123"));
        // Gender 1 here matches the odd last digit 3; in MALE_1990 the 17th digit 3 also gives 1,
        // and in FEMALE_2000_X the digit 8 gives 2.
        assertEquals(1, IDCardUtils.getGender("110101900307123"));
    }

    @Test
    public void readsBirthDaySexAndAge() {
        Date birth = IDCardUtils.getBirthDay(MALE_1990);
        assertEquals(1990, IDCardUtils.getDateOfYear(birth));
        assertEquals(3, IDCardUtils.getDateOfMonth(birth));
        assertEquals(7, IDCardUtils.getDateOfDay(birth));
        assertEquals(1, IDCardUtils.getGender(MALE_1990));
        assertEquals(2, IDCardUtils.getGender(FEMALE_2000_X));
        // An input too short to hold a gender digit gives 0.
        assertEquals(0, IDCardUtils.getGender("123"));

        LocalDate today = LocalDate.now();
        assertEquals(30, IDCardUtils.getAge18(idBornOn(today.minusYears(30))));
        // The 30th birthday falls tomorrow, so the age is still 29; this checks that getAge18
        // counts only completed years.
        assertEquals(29, IDCardUtils.getAge18(idBornOn(today.plusDays(1).minusYears(30))));
        // An invalid birth date gives age 0.
        assertEquals(0, IDCardUtils.getAge18("110101199002301236"));
    }

    /**
     * Period.between counts only completed years, which is the same rule the 15-digit age test
     * expects.
     */
    private static int age(LocalDate birth) {
        return Period.between(birth, LocalDate.now()).getYears();
    }

    /**
     * Builds a valid 18-digit number for any birth day: region 110101, the date as yyyyMMdd,
     * sequence 123, then the MOD 11-2 check character.
     */
    private static String idBornOn(LocalDate day) {
        String first = "110101" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "123";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first.charAt(i) - '0') * w[i];
        }
        // For 19900307, the weighted sum of "11010119900307123" is 174, and 174 % 11 = 9 selects
        // '3', which gives MALE_1990.
        return first + "10X98765432".charAt(sum % 11);
    }
}

/*
 * Pins down the StringUtil checks used on input: blank text, password character classes, phone
 * numbers and whole numbers.
 */
package com.dranotix;

import com.dranotix.util.StringUtil;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringUtilTest {

    @Test
    public void emptyIsNullOrBlank() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(" \t"));
        assertFalse(StringUtil.isEmpty(" a "));
    }

    @Test
    public void passwordRulesLookForADigitAnUpperAndALowerCaseLetterAnywhere() {
        // Each check passes if one matching character appears anywhere, e.g. the single 1 in
        // abc1def.
        assertTrue(StringUtil.isNumber("abc1def"));
        assertFalse(StringUtil.isNumber("Abcdef"));
        assertTrue(StringUtil.isUpperCase("abcDef1"));
        assertFalse(StringUtil.isUpperCase("abcdef1"));
        assertTrue(StringUtil.isLowerCase("ABCdEF1"));
        assertFalse(StringUtil.isLowerCase("ABCDEF1"));
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(StringUtil.isPhoneNumber("13812345678"));
        assertFalse(StringUtil.isPhoneNumber("23812345678"));
        assertFalse(StringUtil.isPhoneNumber("1381234567"));
        assertFalse(StringUtil.isPhoneNumber("138123456789"));
        assertFalse(StringUtil.isPhoneNumber("1381234567a"));
    }

    @Test
    public void intNumberIsDigitsThatParseAsAnInt() {
        // Only plain digits that fit an int pass: a sign, a decimal point or the empty string
        // fail, and 99999999999 fails because it exceeds 2147483647.
        assertTrue(StringUtil.isIntNumber("12"));
        assertFalse(StringUtil.isIntNumber("1.5"));
        assertFalse(StringUtil.isIntNumber("-3"));
        assertFalse(StringUtil.isIntNumber("abc"));
        assertFalse(StringUtil.isIntNumber(""));
        assertFalse(StringUtil.isIntNumber("99999999999"));
    }
}

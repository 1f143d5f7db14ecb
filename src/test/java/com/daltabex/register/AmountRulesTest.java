/*
 * Checks two amount helpers under Robolectric: whether a string counts as a positive whole number,
 * and how a string becomes a BigDecimal of fixed scale with rounding.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.umeng.fb.example.proguard.StringUtils;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The amount rules that invest, recharge and withdraw rest on (StringUtils). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountRulesTest {

    @Test
    public void positiveIntegerAmounts() {
        assertTrue(StringUtils.isPositiveInteger("100"));
        assertFalse(StringUtils.isPositiveInteger("0"));
        // A leading zero is rejected even though the value is positive.
        assertFalse(StringUtils.isPositiveInteger("012"));
        assertFalse(StringUtils.isPositiveInteger("1.5"));
        assertFalse(StringUtils.isPositiveInteger(""));
    }

    @Test
    public void scaledAmountsRoundAndTreatEmptyAsZero() {
        // BigDecimal.equals compares scale too, so the result must carry exactly two decimals;
        // 1.235 rounded half-up at scale 2 gives 1.24.
        assertEquals(new BigDecimal("1.24"), StringUtils.toScaledBigDecimal("1.235", 2, BigDecimal.ROUND_HALF_UP));
        // Empty input yields zero at the requested scale rather than an exception.
        assertEquals(new BigDecimal("0.00"), StringUtils.toScaledBigDecimal("", 2, BigDecimal.ROUND_HALF_UP));
    }
}

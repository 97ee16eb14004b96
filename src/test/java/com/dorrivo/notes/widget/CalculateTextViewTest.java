/*
 * Types into the calculator text view through its own input methods, or sets text directly, and
 * then checks the shown text and the returned values. The cases are: at most two decimals while
 * typing, a cap on the digits of an operand, a result shown with two decimals and truncated, the
 * left operand kept when dividing by zero, handling of a minus sign, the same output under a
 * locale with decimal commas, and clamping of a result that is too large.
 */
package com.dorrivo.notes.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculateTextViewTest {

    private CalculateTextView view;

    @Before
    public void setUp() {
        // A fresh view for every test, built without any layout.
        view = new CalculateTextView(RuntimeEnvironment.getApplication());
    }

    private String text() {
        return view.getText().toString();
    }

    @Test
    public void typingKeepsTwoDecimalsAndTheOperandCap() {
        view.setText("0");
        // Typing a digit onto "0" replaces the zero rather than giving "05".
        view.appendDigit(5);
        assertEquals("5", text());

        view.appendDecimalPoint();
        view.appendDigit(2);
        view.appendDigit(5);
        // A third decimal digit is dropped, so the text stays "5.25".
        view.appendDigit(3);
        assertEquals("5.25", text());

        view.appendOperator(0);
        // Operator 0 appends "+", and a decimal point typed right after an operator gets a leading
        // 0, giving "5.25+0.".
        view.appendDecimalPoint();
        assertEquals("5.25+0.", text());

        view.setText("99999999");
        // The operand already has eight digits, so a ninth one is ignored.
        view.appendDigit(9);
        assertEquals("99999999", text());
    }

    @Test
    public void calculatesWithTwoDecimalsTruncatingDivision() {
        view.setText("12.5+3");
        // calculate returns false when the result did not need clamping; 12.5+3 is shown as
        // "15.50".
        assertFalse(view.calculate());
        assertEquals("15.50", text());

        view.setText("2÷3");
        view.calculate();
        // 2÷3 is 0.666…, which is shown truncated as 0.66 and not rounded up to 0.67.
        assertEquals("0.66", text());

        view.setText("10÷0");
        view.calculate();
        // Dividing by zero leaves only the left operand.
        assertEquals("10", text());

        view.setText("3-5");
        // For 3-5, getResult returns 2.0 while the text shows "-2".
        assertEquals(2.0, view.getResult(), 0);
        assertEquals("-2", text());

        view.setText("-4+");
        // The trailing operator is ignored, and "-4" gives 4.0.
        assertEquals(4.0, view.getResult(), 0);
    }

    @Test
    public void aMinusLeftAloneAfterDeletingReadsAsZero() {
        view.setText("3-5");
        view.getResult();
        // Deleting the last character of "-2" leaves only the sign.
        view.deleteLast();
        assertEquals("-", text());
        assertEquals(0.0, view.getResult(), 0);
    }

    @Test
    public void calculatesTheSameInALocaleWithDecimalCommas() {
        Locale before = Locale.getDefault();
        // GERMANY formats decimals with a comma; the expected text still uses a point, so the
        // formatting must not depend on the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            view.setText("1234.5+1");
            view.calculate();
            assertEquals("1235.50", text());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void resultOverTheCapIsClampedAndReported() {
        view.setText("99999999×2");
        // 99999999×2 = 199999998, which is over the cap, so the result shows 99999999.99 and
        // calculate returns true.
        assertTrue(view.calculate());
        assertEquals("99999999.99", text());
    }
}

/*
 * Keeps a two-operand arithmetic expression as the view's text, built up by appendDigit,
 * appendOperator, appendDecimalPoint, deleteLast and replaceOperator, and evaluated by calculate.
 * Several methods find the operator the same way: "+" first, then a "-" not at index 0 (a leading
 * "-" is a sign), then "×", then "÷". Typed operands are limited to two decimal places and to
 * maxValue. calculate replaces the text with the result at two decimals, dropping ".00", or with
 * the formatted maximum plus a toast when the result is too large. getResult evaluates whatever is
 * shown and returns its absolute value.
 */
package com.dorrivo.notes.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notes.MoneyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import app.ui2.Logger;
import app.ui2.TextEllipsizer;
import app.ui2.ToastUtil;

public class CalculateTextView extends AppCompatTextView {
    public static final long MAX_NUMBER = 9999999999L;
    /**
     * Static, so every constructor overwrites it with the localized string and all instances share
     * the last value.
     */
    public static String overMaxMessage = "超过最大值";
    /**
     * Bounds both each operand as it is typed and each calculated result; both checks compare
     * through doubleValue.
     */
    public final BigDecimal maxValue = new BigDecimal("99999999.99");
    
    public CalculateTextView(@NonNull Context context) {
        this(context, null);
    }

    public CalculateTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CalculateTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overMaxMessage = context.getString(R.string.over_max_value);
    }

    /**
     * Appends one digit (expected 0 to 9) to the operand being typed, unless that would break a
     * leading-zero, two-decimals or maxValue rule, in which case the text is left unchanged.
     */
    public void appendDigit(int digit) {
        String current = getText().toString();
        if (current.isEmpty()) {
            setText(String.valueOf(digit));
            return;
        }
        
        int operatorIndex;
        operatorIndex = current.indexOf("+");
        if (operatorIndex == -1) {
            operatorIndex = current.lastIndexOf("-");
            if (operatorIndex == 0) {
                operatorIndex = -1;
            }
        }
        if (operatorIndex == -1) {
            operatorIndex = current.indexOf("×");
        }
        if (operatorIndex == -1) {
            operatorIndex = current.indexOf("÷");
        }
        // A lone "0" is replaced so no leading zero remains: "0" then 5 gives "5".
        if (current.equals("0")) {
            setText(String.valueOf(digit));
        } else if (current.length() - 1 - operatorIndex == 1 && current.endsWith("0")) {
            current = current.substring(0, current.length() - 1) + digit;
            setText(current);
        } else {
            // newValue stays null, and the digit is dropped, only when the operand holding the
            // last dot already has two decimals: "3.25" has 4-1-1 = 2 digits after the dot, so
            // typing 1 is ignored.
            String newValue = null;
            int dotIndex = current.lastIndexOf(".");
            if (dotIndex == -1) {
                newValue = String.format(Locale.getDefault(), "%s%d", current, digit);
            } else if (operatorIndex != -1 && operatorIndex > dotIndex) {
                newValue = String.format(Locale.getDefault(), "%s%d", current, digit);
            } else if (current.length() - 1 - dotIndex < 2) {
                newValue = String.format(Locale.getDefault(), "%s%d", current, digit);
            }
            if (newValue != null) {
                // Splits the candidate text with the same operator order to isolate the operand
                // being typed; a "-" at index 0 is a sign and leaves the text whole.
                String[] params;
                if (newValue.contains("+")) {
                    params = newValue.split("\\+");
                } else if (newValue.lastIndexOf("-") > 0) {
                    int lastOperatorIndex = newValue.lastIndexOf("-");
                    params = new String[]{
                        newValue.substring(0, lastOperatorIndex),
                        newValue.substring(lastOperatorIndex + 1)
                    };
                } else if (newValue.contains("×")) {
                    params = newValue.split("×");
                } else if (newValue.contains("÷")) {
                    params = newValue.split("÷");
                } else {
                    params = new String[]{newValue};
                }
                // With two parts the right operand is checked, otherwise the only one: "99999999"
                // then 9 gives 999999999, above maxValue, so the text stays "99999999".
                String diffValue = (params.length == 2 ? params[1] : params[0]);
                BigDecimal newDecimal = toBigDecimal(diffValue);
                if (newDecimal.doubleValue() <= maxValue.doubleValue()) {
                    setText(newValue);
                }
            }
        }
    }

    /**
     * Codes 0 to 3 append +, -, × or ÷; any other code leaves the text unchanged. No check is made
     * for an operator already present.
     */
    public void appendOperator(int operator) {
        String current = getText().toString();
        if (current.isEmpty()) {
            return;
        }
        switch (operator) {
            case 0 -> setText(String.format("%s+", current));
            case 1 -> setText(String.format("%s-", current));
            case 2 -> setText(String.format("%s×", current));
            case 3 -> setText(String.format("%s÷", current));
        }
    }

    /**
     * An empty text becomes "." alone; toBigDecimal later reads it as 0.
     */
    public void appendDecimalPoint() {
        String current = getText().toString();
        if (current.isEmpty()) {
            setText(".");
        } else {
            // Looks at the first dot only: the method returns when there is no operator or the
            // operator sits at or before that dot. Example: "1.5" returns, while "1.5+" (operator
            // 3, dot 1) goes on.
            int dotIndex = current.indexOf(".");
            if (dotIndex != -1) {
                int operatorIndex;
                operatorIndex = current.indexOf("+");
                if (operatorIndex == -1) {
                    operatorIndex = current.lastIndexOf("-");
                    if (operatorIndex == 0) {
                        operatorIndex = -1;
                    }
                }
                if (operatorIndex == -1) {
                    operatorIndex = current.indexOf("×");
                }
                if (operatorIndex == -1) {
                    operatorIndex = current.indexOf("÷");
                }
                // 当前操作数已有小数点时不再追加
                if (operatorIndex == -1 || operatorIndex <= dotIndex) {
                    return;
                }
            }
            // After an operator a "0" is added first, so "1.5+" becomes "1.5+0." rather than
            // "1.5+.".
            if (TextEllipsizer.isDigit(current.charAt(current.length() - 1))) {
                setText(String.format("%s.", current));
            } else {
                setText(String.format("%s0.", current));
            }
        }
    }

    /**
     * Turns an operand into BigDecimal; an empty string gives 0, ".5" becomes "0.5", "3." becomes
     * "3" and "." alone becomes "0". Text that BigDecimal cannot parse makes the constructor throw
     * NumberFormatException.
     */
    public final BigDecimal toBigDecimal(String valueString) {
        BigDecimal result;
        if (TextUtils.isEmpty(valueString)) {
            result = new BigDecimal("0");
        } else {
            if (valueString.startsWith(".")) {
                valueString = String.format("0%s", valueString);
            }
            if (valueString.endsWith(".")) {
                valueString = valueString.substring(0, valueString.length() - 1);
            }
            Logger.info("changeToBigDecimal: " + valueString);
            result = new BigDecimal(valueString);
        }
        return result;
    }

    /**
     * Returns true only when the result exceeded maxValue; returns false for an empty text, for no
     * operator, and when the split does not give exactly two parts.
     */
    public boolean calculate() {
        String operatorMessage = getText().toString();
        if (operatorMessage.isEmpty()) {
            return false;
        }
        String[] params = null;
        int operator = 0;
        if (operatorMessage.contains("+")) {
            operator = 0;
            // String.split drops trailing empty strings, so "5+" yields one part and the text is
            // left unchanged.
            params = operatorMessage.split("\\+");
        } else if (operatorMessage.lastIndexOf("-") > 0) {
            operator = 1;
            int lastOperatorIndex = operatorMessage.lastIndexOf("-");
            // The manual split always yields two parts, so "5-" evaluates as 5 minus an empty
            // operand (0) and becomes "5".
            params = new String[]{
                operatorMessage.substring(0, lastOperatorIndex),
                operatorMessage.substring(lastOperatorIndex + 1)
            };
        } else if (operatorMessage.contains("×")) {
            operator = 2;
            params = operatorMessage.split("×");
        } else if (operatorMessage.contains("÷")) {
            operator = 3;
            params = operatorMessage.split("÷");
        }
        boolean showOverMax = false;
        if (params != null && params.length == 2) {
            // Locale.US fixes "." as the decimal separator and "," as the grouping one, which is
            // then stripped; two fraction digits are forced, so 1.25×1.25 = 1.5625 formats as
            // "1.56".
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            BigDecimal leftValue = toBigDecimal(params[0]);
            BigDecimal rightValue = toBigDecimal(params[1]);
            BigDecimal result = new BigDecimal("0");
            switch (operator) {
                case 0:
                    result = leftValue.add(rightValue);
                    break;
                case 1:
                    result = leftValue.subtract(rightValue);
                    break;
                case 2:
                    result = leftValue.multiply(rightValue);
                    break;
                case 3:
                    if (rightValue.doubleValue() != 0) {
                        // Keeps two decimals and truncates: 10÷3 gives 3.33, and 2÷3 gives 0.66.
                        result = leftValue.divide(rightValue, 2, RoundingMode.DOWN);
                    } else {
                        // 除数为 0 时保留被除数
                        result = leftValue;
                    }
                    break;
            }
            if (result.doubleValue() <= maxValue.doubleValue()) {
                String newValue = numberFormat.format(result).replace(",", "");
                // Whole results lose the forced decimals: 7 formats as "7.00" and is shown as "7",
                // while 12.5 stays "12.50".
                if (newValue.endsWith(".00")) {
                    newValue = newValue.substring(0, newValue.length() - 3);
                }
                setText(newValue);
            } else {
                // The text becomes MoneyUtils' formatting of maxValue, and the true return value
                // tells the caller a toast was posted.
                setText(MoneyUtils.formatAmount(maxValue));
                ToastUtil.postShortToast(getContext(), overMaxMessage);
                showOverMax = true;
            }
        }
        return showOverMax;
    }

    public boolean hasOperator() {
        String current = getText().toString();
        if (current.isEmpty()) {
            return false;
        }
        // A "-" counts as an operator only past index 0, so "-5" alone has none.
        return current.contains("+") || current.contains("×") || current.contains("÷") 
                || current.lastIndexOf("-") > 0;
    }

    public boolean endsWithOperator() {
        String current = getText().toString();
        if (current.isEmpty()) {
            return false;
        }
        char lastChar = current.charAt(current.length() - 1);
        // Unlike hasOperator, any trailing "-" counts here, including a lone "-".
        return lastChar == '+' || lastChar == '-' || lastChar == '×' || lastChar == '÷';
    }

    public double getResult() {
        String current = getText().toString();
        if (hasOperator()) {
            // A dangling operator is simply dropped: "12+" reads as 12.
            if (endsWithOperator()) {
                current = current.substring(0, current.length() - 1);
            } else {
                // calculate rewrites the shown text with the result, and may post the over-max
                // toast, before the value is read back.
                calculate();
                current = getText().toString();
            }
        }
        // The sign is removed and abs is applied, so the returned value is never negative: "3-8"
        // becomes "-5", then 5.0.
        if (current.startsWith("-")) {
            current = current.substring(1);
        }
        BigDecimal value = toBigDecimal(current);
        return Math.abs(value.doubleValue());
    }

    public void deleteLast() {
        String current = getText().toString();
        if (current.isEmpty()) {
            return;
        }
        // Deleting the last character leaves "0" rather than an empty text, so appendDigit's "0"
        // rule replaces it with the next digit.
        if (current.length() == 1) {
            setText("0");
        } else {
            current = current.substring(0, current.length() - 1);
            setText(current);
        }
    }
    

    /**
     * Always removes the last character before appending the new operator, so callers must first
     * make sure the text ends in an operator (see endsWithOperator) or a digit is lost. Codes
     * outside 0 to 3 leave the text unchanged.
     */
    public void replaceOperator(int operator) {
        String current = getText().toString();
        if (current.isEmpty()) {
            return;
        }

        current = current.substring(0, current.length() - 1);
        switch (operator) {
            case 0 -> setText(String.format("%s+", current));
            case 1 -> setText(String.format("%s-", current));
            case 2 -> setText(String.format("%s×", current));
            case 3 -> setText(String.format("%s÷", current));
        }
    }
}

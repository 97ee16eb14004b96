/*
 * Money and ratio helpers built on BigDecimal and NumberFormat. Cents held as long become
 * two-decimal values or strings. Shares become per-mille integers, which formatPermilleDigits
 * turns into percent text. formatCents and formatAmount use US number format and strip grouping
 * commas, so their output uses '.' as the decimal point.
 */
package app.notes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyUtils {
    /**
     * Adds an amount to a nullable accumulator.
     *
     * @param current current accumulator or null.
     * @param amount amount to add.
     * @return the accumulator including amount.
     */
    public static BigDecimal sumAmounts(BigDecimal current, BigDecimal amount) {
        // A null accumulator yields amount itself.
        return current == null ? amount : current.add(amount);
    }

    public static BigDecimal ratioOf(long val, long total){
        // Truncates to two decimals: val 1 and total 3 give 0.33. A zero total makes
        // BigDecimal.divide throw ArithmeticException.
        return BigDecimal.valueOf(val).setScale(2, RoundingMode.DOWN).divide(BigDecimal.valueOf(total).setScale(2, RoundingMode.DOWN), 2, RoundingMode.DOWN);
    }

    public static String formatCents(long money){
        NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // Example: 123456 cents gives "1234.56".
        return numberFormat.format(BigDecimal.valueOf(money).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)).replace(",", "");
    }

    public static String formatAmount(BigDecimal bigDecimal){
        if(bigDecimal == null)
            return "0.00";
        NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // NumberFormat rounds with HALF_EVEN by default, so 1.005 gives "1.00".
        return numberFormat.format(bigDecimal).replace(",", "");
    }

    public static float centsToFloat(long money){
        return BigDecimal.valueOf(money).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN).floatValue();
    }

    public static float amountToFloat(BigDecimal money){
        if(money == null) return 0;
        return money.floatValue();
    }

    public static int percentOf(double total, double cur){
        return percentOfDigits(total, cur, 1);
    }

    /**
     * digitsCount 1 gives a per-mille scale (base 1000), and each extra digit multiplies the base
     * by 10. The result is floored and capped at base. A positive share below one unit becomes 1
     * so it does not show as zero. Example: cur 1 of total 3 gives 333, and 1 of 5000 gives 1.
     */
    public static int percentOfDigits(double total, double cur, int digitsCount){
        int base=1000;
        while (--digitsCount>0){
            base*=10;
        }
        double temp=(cur/total)*base;
        if(temp>0 && temp<1) temp=1;
        return (int)Math.min(base, Math.floor(temp));
    }

    public static int ratioPermille(long total, long cur){
        return ratioPermilleDigits(total, cur, 1);
    }

    public static int ratioPermilleDigits(long total, long cur, int digitsCount){
        int base=1000;
        while (--digitsCount>0){
            base*=10;
        }
        // The cast to double avoids integer division, which would floor every share below total to
        // 0.
        double temp=((double) cur/total)*base;
        if(temp>0 && temp<1) temp=1;
        return (int)Math.min(base, Math.floor(temp));
    }

    public static String formatPermille(int permille){
        return formatPermilleDigits(permille, 1);
    }

    /**
     * Expects a value on the scale of ratioPermilleDigits with the same digits. Example with
     * digits 1: 1000 or more gives "100%", 500 gives "50%" and 333 gives "33.3%".
     */
    public static String formatPermilleDigits(int permille, int digits){
        if(permille>=1000*(int)Math.pow(10, Math.max(digits, 1)-1))
            return "100%";
        if(permille==0) return "0%";
        int base=10;
        for (; digits>1; digits--)
            base*=10;
        if(permille % base==0)
            return String.format(Locale.getDefault(), "%d%%", permille/base);
        else{
            String format=String.format(Locale.getDefault(), "%%.0%df", digits);
            return String.format(Locale.getDefault(), format, ((float)permille)/base)+"%";
        }
    }

    public static BigDecimal multiplyAmount(String d, long u){
        // The result's scale is d's scale plus 2, so "1.5" times 3 gives 4.500.
        return new BigDecimal(d).multiply(BigDecimal.valueOf(u).setScale(2, RoundingMode.DOWN));
    }

    public static String formatPlainNumber(double num){
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        // Uses the default locale without grouping, and NumberFormat keeps at most three fraction
        // digits by default.
        return numberFormat.format(num);
    }
}

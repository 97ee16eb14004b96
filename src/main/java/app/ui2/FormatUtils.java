/*
 * Stateless text and number helpers: clock-style duration strings, little-endian integer reads
 * from byte lists or arrays, localized percentages, Chinese numerals, an ASCII digit check and
 * random UUID strings. formatDuration builds on padTwoDigits; the other methods stand alone.
 */
package app.ui2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

public class FormatUtils {
    /**
     * Only 0 to 9 get a leading zero, so 7 gives 07. Negatives and values of 10 or more are
     * returned as is, so -5 gives -5.
     */
    public static String padTwoDigits(int value) {
        return value >= 0 && value < 10 ? "0" + value : "" + value;
    }

    /**
     * Zero or negative input gives 00:00. Under an hour it prints mm:ss, so 125 gives 02:05. From
     * an hour on it prints hh:mm:ss: 3725 gives 62 total minutes, which is 1 hour, 2 minutes and 5
     * seconds, so 01:02:05.
     */
    public static String formatDuration(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        StringBuilder timerBuilder = new StringBuilder();
        int totalMinutes = (int) seconds / 60;
        if (totalMinutes < 60) {
            int actualTotalSeconds = (int) seconds;
            int actualMinutes = totalMinutes;
            int actualSeconds = actualTotalSeconds % 60;
            timerBuilder.append(FormatUtils.padTwoDigits(actualMinutes))
                    .append(":")
                    .append(FormatUtils.padTwoDigits(actualSeconds));
        } else {
            int hour = totalMinutes / 60;
            // 100 hours or more, i.e. 360000 seconds and up, is capped at the largest two-digit
            // clock value.
            if (hour > 99) {
                return "99:59:59";
            }
            int min = totalMinutes % 60;
            int sec = (int) (seconds - ((long) hour * 60 * 60) - min * 60L);
            timerBuilder.append(FormatUtils.padTwoDigits(hour))
                    .append(":")
                    .append(FormatUtils.padTwoDigits(min))
                    .append(":")
                    .append(FormatUtils.padTwoDigits(sec));
        }
        return timerBuilder.toString();
    }

    /**
     * 4字节的数据按小端转换成对应的一个整型
     */
    public static int readLittleEndianFromList(ArrayList<Byte> arr, int pos, int size) {
        // Adds byte i shifted left by 8 times its offset from pos, so the byte at pos is least
        // significant: {0x01, 0x02} from pos 0 with size 2 gives 0x0201 = 513. Each byte is masked
        // with 0xff first, so a negative byte adds 0 to 255 rather than a sign-extended value.
        int sum = 0;
        int i = size + pos - 1;
        for (; i >= pos; i--) {
            sum += (arr.get(i) & 0xff) << ((i - pos) << 3);
        }
        return sum;
    }

    /**
     * 4字节的数据按小端转换成对应的一个整型
     */
    public static int readLittleEndian(byte[] arr, int pos, int size) {
        // Same little-endian read as readLittleEndianFromList, over a plain array.
        int sum = 0;
        int i = size + pos - 1;
        for (; i >= pos; i--) {
            sum += (arr[i] & 0xff) << ((i - pos) << 3);
        }
        return sum;
    }

    public static String formatPercent(double value) {
        // Uses the default locale's percent format, which multiplies by 100, with exactly two
        // decimals; 0.1234 gives 12.34% in an English locale.
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(2);
        percentInstance.setMaximumFractionDigits(2);
        return percentInstance.format(value);
    }

    /**
     * 将数字转换为对应的中文单个数字描述
     */
    public static String toChineseDigits(int value) {
        // Zero or negative input gives the single zero numeral. Otherwise each decimal digit is
        // mapped from the lowest up and the text is reversed at the end, so 105 appends 五, 零, 一
        // and returns 一零五.
        if (value <= 0) {
            return "零";
        }
        StringBuilder builder = new StringBuilder();

        while (value > 0) {
            int digit = value % 10;
            value /= 10;
            switch (digit) {
                case 1:
                    builder.append("一");
                    break;
                case 2:
                    builder.append("二");
                    break;
                case 3:
                    builder.append("三");
                    break;
                case 4:
                    builder.append("四");
                    break;
                case 5:
                    builder.append("五");
                    break;
                case 6:
                    builder.append("六");
                    break;
                case 7:
                    builder.append("七");
                    break;
                case 8:
                    builder.append("八");
                    break;
                case 9:
                    builder.append("九");
                    break;
                case 0:
                    builder.append("零");
                    break;
            }
        }

        return builder.reverse().toString();
    }

    /**
     * 将数字转换为对应的中文描述
     */
    public static String toChineseNumber(int value) {
        // Builds the text backwards, with index counting digit positions from the right starting
        // at 1. For a nonzero digit the unit for that position is appended before the digit, so
        // after the final reverse the digit precedes its unit. For example, 105 builds 五零百一 and
        // returns 一百零五.
        if (value <= 0) {
            return "零";
        }
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (value > 0) {
            int digit = value % 10;
            value /= 10;
            index++;
            if (digit > 0) {
                switch (index) {
                    case 2:
                    case 6:
                    case 10:
                    case 14:
                        builder.append("十");
                        break;
                    case 3:
                    case 7:
                    case 11:
                    case 15:
                        builder.append("百");
                        break;
                    case 4:
                    case 8:
                    case 12:
                    case 16:
                        builder.append("千");
                        break;
                    case 5:
                    case 13:
                        builder.append("万");
                        break;
                    case 9:
                        builder.append("亿");
                        break;
                }
                switch (digit) {
                    case 1:
                        // A leading 1 in the tens position is dropped, so 10 gives 十 and 12 gives
                        // 十二 without a leading 一.
                        if (!(index == 2 && value <= 0)) {
                            builder.append("一");
                        }
                        break;
                    case 2:
                        builder.append("二");
                        break;
                    case 3:
                        builder.append("三");
                        break;
                    case 4:
                        builder.append("四");
                        break;
                    case 5:
                        builder.append("五");
                        break;
                    case 6:
                        builder.append("六");
                        break;
                    case 7:
                        builder.append("七");
                        break;
                    case 8:
                        builder.append("八");
                        break;
                    case 9:
                        builder.append("九");
                        break;
                }
            } else if (index > 1 && (index - 1) % 4 == 0 && value % 1000 > 0) {
                builder.append(index == 9 ? "亿" : "万");
            } else if (builder.length() > 0 && "零万亿".indexOf(builder.charAt(builder.length() - 1)) < 0) {
                builder.append("零");
            }
        }
        return builder.reverse().toString();
    }

    /**
     * 判断是否为数字或空字符串
     */
    public static boolean isNumeric(String str) {
        // Only ASCII digits 0 to 9 match, with no sign or decimal point, so -1 and 1.5 give false.
        // A null str throws from the matcher.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 生成随机uuid并返回字符串结果
     */
    public static String randomUuid() {
        UUID uuid = UUID.randomUUID();

        return uuid.toString().toLowerCase();
    }

    /**
     * 生成随机uuid并返回字符串结果（不包含中横线）
     */
    public static String randomUuidNoDashes() {
        // Removes the four dashes of the 36-character form, leaving 32 hex characters.
        return randomUuid().replace("-", "");
    }


}

/*
 * Turns an escaped JavaScript string back into plain text in one left-to-right scan.
 */
package app.html;

/**
 * Undoes the escapes of a JavaScript string literal as WebView.evaluateJavascript returns it
 * (\" \\ \/ \b \f \n \r \t and \\uXXXX); the surrounding quotes are left in place.
 */
public class JsStringUtils {

    public static String unescape(String value) {
        if (value == null) {
            // A null value gives the four-letter text null, not a null reference.
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A lone backslash at the very end has nothing to escape and is copied as is.
            if (c != '\\' || i + 1 >= value.length()) {
                sb.append(c);
                continue;
            }
            char next = value.charAt(++i);
            switch (next) {
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u':
                    if (i + 4 < value.length()) {
                        try {
                            sb.append((char) Integer.parseInt(value.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    // With too few or non-hex digits only u is kept, so the backslash is dropped
                    // and the digits follow as plain text.
                    sb.append(next);
                    break;
                default:
                    // Covers \" \\ and \/ by keeping the escaped character; any other escaped
                    // character also just loses its backslash.
                    sb.append(next);
                    break;
            }
        }
        return sb.toString();
    }
}

/*
 * Plain mutable pair of a success flag and a message string.
 */
package app.auth;

public class BooleanStringHolder {
    public boolean success;
    public String message;
}

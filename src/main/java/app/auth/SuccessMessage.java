/*
 * Plain mutable result holder that pairs a success flag with a message.
 */
package app.auth;

public class SuccessMessage {
    public boolean success;
    public String message;
}

/*
 * The one shared instance is posted; the private constructor allows no others.
 */
package common;

/**
 * The event posted under LOGIN_SUCCESS once the data update after login has finished.
 */
public class LoginSuccessEvent {

    public static final LoginSuccessEvent INSTANCE = new LoginSuccessEvent();

    private LoginSuccessEvent() {
    }
}

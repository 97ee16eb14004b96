/*
 * Holds a single public logged-out flag with plain getter and setter access.
 */
package app.account2;

public class LogoutStatus {

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }
    public boolean getLoggedOut() {
        return this.loggedOut;
    }

    public boolean loggedOut;
}

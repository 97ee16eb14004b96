/*
 * Holds one static method that does nothing when called.
 */
package zipfile;

public final class NoOpHolder {

    public static void noOp() {
    }
}

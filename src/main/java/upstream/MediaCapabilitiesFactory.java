/*
 * Static entry point that builds a fresh ApplicationMediaCapabilities.Builder on every call, so
 * callers never share builder state.
 */
package upstream;

import android.media.ApplicationMediaCapabilities;

/** Создаёт новый ApplicationMediaCapabilities.Builder. */
public final class MediaCapabilitiesFactory {

    public static ApplicationMediaCapabilities.Builder newBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

}

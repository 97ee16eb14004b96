/*
 * Accepts a load-error policy and a position but does nothing with either.
 */
package upstream;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadErrorPolicies {

    public static void ignoreLoadError(LoadErrorHandlingPolicy policy, long position) {
        // Ничего не делает.
    }
}

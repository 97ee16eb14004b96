/*
 * Returns an empty immutable list for any AdViewProvider passed in; adding to the list throws.
 */
package ui.player;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * 辅助方法，用于对接 exoplayer
 *
 */
public final class AdOverlayHelper {

    public static List emptyAdOverlays(AdViewProvider adViewProvider) {
        return ImmutableList.of();
    }
}

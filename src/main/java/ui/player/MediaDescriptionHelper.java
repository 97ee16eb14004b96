/*
 * Takes a notification description adapter and a player but always returns null, so callers must
 * treat the description as absent.
 */
package ui.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import androidx.annotation.Nullable;

public final class MediaDescriptionHelper {

    @Nullable
    public static CharSequence createMediaDescription(PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
        return null;
    }
}

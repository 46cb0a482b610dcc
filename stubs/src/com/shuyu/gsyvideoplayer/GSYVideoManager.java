// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): a small replacement written from the app's callers; knows the player in the full window.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> sFullscreenPlayer = new WeakReference<>(null);

    /** Set by the player as it enters (or, with null, leaves) the full window. */
    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        sFullscreenPlayer = new WeakReference<>(player);
    }

    /** Leaves the full window of context's activity; false when it shows none. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = sFullscreenPlayer.get();
        if (player == null || !player.isIfCurrentIsFullscreen() || activityOf(player.getContext()) != activityOf(context)) {
            return false;
        }
        player.onBackFullscreen();
        return true;
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}

/*
 * The static mPlayer is the single background track: start and startURL each call stop first, so a
 * new track releases the previous one, and pause, resume and stop act on whichever track is
 * current. playOnce makes a separate player that releases itself when it finishes and does not
 * touch mPlayer.
 */
package com.syvolin.times.Util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One looping player for background music (start, startURL, pause, resume, stop) and short
 * one-off sounds (playOnce) that play beside it.
 */
public class MediaUtils {

    /**
     * Null when nothing is loaded, after stop, or when creating a player failed.
     */
    private static MediaPlayer mPlayer;

    public static void start(Context context, int rawId) {
        stop();
        mPlayer = MediaPlayer.create(context, rawId);
        // MediaPlayer.create returns null when the resource cannot be prepared; mPlayer then stays
        // null and the other methods do nothing.
        if (mPlayer != null) {
            mPlayer.setLooping(true);
            mPlayer.start();
        }
    }

    public static void startURL(Context context, String url) {
        stop();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(standin.StandIn.url(url));
            mPlayer.setLooping(true);
            // Playback begins only once asynchronous preparation finishes, so startURL returns
            // before any sound plays.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer = null;
        }
    }

    public static void playOnce(Context context, int rawId) {
        // A player separate from mPlayer, so a short sound plays over the background track.
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releases the one-off player when it finishes, since nothing else keeps a
                    // reference to it.
                    mp.release();
                }
            });
            player.start();
        }
    }

    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public static void resume() {
        // Only a player that is not playing is started again; calling resume while it plays does
        // nothing.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public static void stop() {
        if (mPlayer != null) {
            // Released and set to null, so a later pause, resume or stop finds no player and does
            // nothing.
            mPlayer.release();
            mPlayer = null;
        }
    }
}

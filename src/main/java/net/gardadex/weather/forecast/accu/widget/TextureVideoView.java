/*
 * Loops a raw video resource on the view's surface, creating the MediaPlayer only once start has
 * been requested and the surface exists, whichever comes last. The playWhenReady flag carries a
 * start request until the surface becomes available, and across a surface being destroyed and
 * recreated, so playback resumes; stop clears it and frees the player.
 */
package net.gardadex.weather.forecast.accu.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a raw video resource on a loop in a TextureView. Playback begins once start() was called
 * and the view's surface is available.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    @RawRes
    private int rawId;
    private boolean playWhenReady;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Only records the id; it takes effect the next time start creates a player.
     */
    public void setRawData(@RawRes int rawId) throws IOException {
        this.rawId = rawId;
    }

    public void start() {
        playWhenReady = true;
        // The null check keeps a repeated start from replacing a running player.
        if (surface != null && mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(surface);
                mediaPlayer.setLooping(true);
                openSource();
            } catch (IOException e) {
                e.printStackTrace();
                // On a failed open the player is freed and set to null, so a later start or
                // surface event tries again.
                release();
            }
        }
    }

    public void stop() {
        playWhenReady = false;
        release();
    }

    private void openSource() throws IOException {
        try (AssetFileDescriptor afd = getResources().openRawResourceFd(rawId)) {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
        // Preparation runs asynchronously and playback begins when it completes.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.prepareAsync();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (playWhenReady) {
            start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true tells the TextureView the texture may be released; the player is freed
        // before its Surface so it no longer draws into it.
        release();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

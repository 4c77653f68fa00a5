package com.peldavex.ai.util;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class BgmErrorListener implements MediaPlayer.OnErrorListener {

    public final int generation;

    public final MediaPlayer mediaPlayer;

    public final String url;

    public final String playUrl;

    public BgmErrorListener(String str, String str2, int i, MediaPlayer mediaPlayer) {
        this.url = str;
        this.playUrl = str2;
        this.generation = i;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        Timber.e("背景音乐播放失败 what=%s extra=%s url=%s playUrl=%s", Integer.valueOf(i), Integer.valueOf(i2), this.url, this.playUrl);
        // These steps run for every generation. The cache for url is dropped, and the failing url
        // and time are recorded.
        String str = this.url;

        AudioCache.INSTANCE.getClass();
        AudioCache.deleteCache(str);

        BackgroundMusic.lastFailedUrl = str;
        BackgroundMusic.lastFailTime = System.currentTimeMillis();
        int i3 = BackgroundMusic.generation;
        // Only the current player is stopped: it is released and the state cleared, as a failed
        // setup in play does, so a later play of url starts afresh. Returning true keeps MediaPlayer
        // from calling the completion listener.
        if (this.generation == i3) {
            BackgroundMusic.INSTANCE.stop();
        }

        return true;
    }
}

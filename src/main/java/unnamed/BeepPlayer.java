/*
 * Plays a short bundled beep sound at low volume. Each playBeep call builds a fresh MediaPlayer,
 * loads the raw resource through a file descriptor, prepares it synchronously and starts it, with
 * separate listeners attached for completion and errors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.zxing.client.android.R$raw;

import java.io.IOException;

public final class BeepPlayer {
    public final Context context;
    public boolean beepEnabled;

    public BeepPlayer(Activity activity) {
        this.beepEnabled = true;
        // 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume while
        // this activity is shown.
        activity.setVolumeControlStream(3);
        // The application context is stored, not the activity itself.
        this.context = activity.getApplicationContext();
    }

    public final void playBeep() {
        MediaPlayer player = new MediaPlayer();
        // Content type 2 marks the audio as music.
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
        player.setOnCompletionListener(new BeepCompletionListener());
        player.setOnErrorListener(new BeepErrorListener());
        try {
            AssetFileDescriptor descriptor = this.context.getResources().openRawResourceFd(R$raw.zxing_beep);
            try {
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } finally {
                // The player has taken its own reference during setDataSource, so the descriptor
                // can be closed here.
                descriptor.close();
            }
            player.setVolume(0.1f, 0.1f);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.w("qn", e);
            player.reset();
            player.release();
        }
    }
}

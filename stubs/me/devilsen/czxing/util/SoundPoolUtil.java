// Stands for CZXing's util.SoundPoolUtil (not served here): the beep after a successful scan, played here
// with a ToneGenerator since the library's sound file is not available.
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public final class SoundPoolUtil {
    private ToneGenerator tone;

    public void loadDefault(Context context) {
        tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
    }

    public void play() {
        if (tone != null) tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void release() {
        if (tone != null) tone.release();
        tone = null;
    }
}

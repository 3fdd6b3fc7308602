/*
 * Keeps one static SoundPool preloaded with a fixed set of sound resources and plays sounds by
 * SoundPool id, unless the user has turned media off in preferences. init must run before
 * playSound can play anything; until then playSound finds soundPool null and does nothing.
 */
package com.privevik.answer.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.MainApp;

public class SoundManager {
    public static SoundManager instance;
    static Context context;
    public static SoundPool soundPool;

    /**
     * Each call replaces the static pool and the stored context, while instance is created only
     * once; SoundPool loads asynchronously, so a sound may not play right after init.
     */
    public static SoundManager init(Context c){
        if(instance == null)instance = new SoundManager();
        context = c;
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundPool.load(context, 2131689477, 1);
        soundPool.load(context, 2131689473, 1);
        soundPool.load(context, 2131689472, 1);
        soundPool.load(context, 2131689476, 1);
        soundPool.load(context, 2131689475, 1);
        soundPool.load(context, 2131689483, 1);
        soundPool.load(context, 2131689484, 1);
        soundPool.load(context, 2131689482, 1);
        return instance;
    }

    public static void playSound(int id){
        // Reads the "media_switch" preference (default true) through the app-held context; false
        // silences every sound.
        if (!((Boolean) PrefUtil.get(MainApp.holder.get(), "media_switch", true))) {
            return;
        }
        try {
            // Plays at full volume on both channels, priority 0, with no loop and normal rate.
            if(soundPool != null)soundPool.play(id,1, 1, 0, 0, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

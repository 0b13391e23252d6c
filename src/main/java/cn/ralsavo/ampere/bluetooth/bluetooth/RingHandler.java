/*
 * Plays the phone's default alarm ringtone on request and reports each start and stop to
 * registered listeners. A timeout task on the main thread ends each ring, and every play request
 * restarts that timeout. playAlarmRing holds what listeners were last told.
 */
package cn.ralsavo.ampere.bluetooth.bluetooth;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's alarm ring for find-my-Dusk: plays the default alarm sound until stopped or timed out.
 */
public class RingHandler {

    public interface OnRingStatusListener {
        void onRingStatusChange(boolean isPlay);
    }

    private static volatile RingHandler instance;

    /**
     * Uses the main looper, so the timeout stop runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnRingStatusListener> listeners = new ArrayList<>();
    /**
     * One shared Runnable, so removeCallbacks can cancel exactly the pending timeout.
     */
    private final Runnable timeoutTask = this::stopAlarmRing;
    private Ringtone ringtone;
    private boolean playAlarmRing;

    public static RingHandler getInstance() {
        if (instance == null) {
            synchronized (RingHandler.class) {
                if (instance == null) instance = new RingHandler();
            }
        }
        return instance;
    }

    public void registerOnRingStatusListener(OnRingStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterOnRingStatusListener(OnRingStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlayAlarmRing() {
        return playAlarmRing;
    }

    /** op 1 plays, 0 stops; the ring stops by itself after timeoutMs. */
    public void playAlarmRing(int op, long timeoutMs) {
        // op 0 stops; any other value plays.
        if (op == 0) {
            stopAlarmRing();
            return;
        }
        // Cancelling first lets a repeat request extend the ring: play(1, 30000) twice, 10 s
        // apart, stops 40 s after the first call.
        handler.removeCallbacks(timeoutTask);
        // If a ring is already playing, no second ringtone starts and listeners are not told
        // again.
        if (!playAlarmRing) {
            ringtone = RingtoneManager.getRingtone(Utils.getApp(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            if (ringtone != null) ringtone.play();
            setPlay(true);
        }
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    public void stopAlarmRing() {
        handler.removeCallbacks(timeoutTask);
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        // Listeners hear of a stop only if a play was reported, so repeated stops notify at most
        // once.
        if (playAlarmRing) setPlay(false);
    }

    private void setPlay(boolean play) {
        playAlarmRing = play;
        // Iterates over a copy, so a listener can unregister during its callback.
        for (OnRingStatusListener l : new ArrayList<>(listeners)) l.onRingStatusChange(play);
    }
}

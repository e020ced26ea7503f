/*
 * Plays tones on the alarm stream at maximum volume and remembers the last sound so again() can
 * replay it. memento() exports that state so the factory can pass it to the next beeper.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

import android.media.AudioManager;
import android.media.ToneGenerator;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

class BeeperOnImplementation implements Beeper , BeeperVisitor {

    private static final long DOUBLE_BEEP_GAP_IN_MILISEC = 300;
    private static final int BEEP_DURATION = 100;

    private static final int NOT_OK_BEEP_NUMBER = ToneGenerator.TONE_CDMA_LOW_SSL;
    private static final int OK_BEEP_NUMBER = ToneGenerator.TONE_CDMA_HIGH_SS_2;

    private ToneGenerator toneGenerator;
    private Sound lastPlayedSound;

    /**
     * Each instance opens its own ToneGenerator, and the factory creates a new instance on every
     * unmuted construct call.
     */
    public BeeperOnImplementation () {
        // The second argument is the volume.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
        lastPlayedSound = Sound.UNKNOWN;
    }

    /**
     * Restores the sound played before this instance existed, so again() works right after a swap.
     */
    public BeeperOnImplementation (BeeperMemento memento) {
        this();
        lastPlayedSound = memento.lastPlayedSound;
    }

    @Override
    public void ok() {
        // The sound is recorded first; the tones run asynchronously and ok() returns before the
        // second beep.
        lastPlayedSound = Sound.OK;
        // interval emits at 0 ms and again at 300 ms on RxJava's computation scheduler. limit(2)
        // stops it after two ticks, and each tick starts a 100 ms tone.
        Flowable
                .interval(0L, DOUBLE_BEEP_GAP_IN_MILISEC, TimeUnit.MILLISECONDS)
                .limit(2)
                .subscribe(interval -> toneGenerator.startTone(OK_BEEP_NUMBER, BEEP_DURATION));
    }

    @Override
    public void notOk() {
        toneGenerator.startTone(NOT_OK_BEEP_NUMBER, BEEP_DURATION);
        lastPlayedSound = Sound.NOT_OK;
    }

    @Override
    public void again() {
        // UNKNOWN, the state before any beep, plays nothing.
        switch (lastPlayedSound) {
            case OK:
                ok();
                break;
            case NOT_OK:
                notOk();
                break;
            default: break;
        }
    }

    @Override
    public BeeperMemento memento() {
        // Returns a fresh copy, so later beeps on this instance don't alter the state handed to
        // the next beeper.
        BeeperMemento memento = new BeeperMemento();
        memento.lastPlayedSound = lastPlayedSound;
        return memento;
    }
}

/*
 * Contract for a card reader: start, force-start and stop scanning, resolve intents, register card
 * listeners.
 */
package pl.pellelin.foris_control_app.infrastructure.nfc_reader;

import android.content.Intent;

import java.util.function.Consumer;

public interface NfcReaderManager {

    void forceStart();

    void start();

    void stop();

    void resolve(Intent intent);

    void registerOnCardListener(Consumer<Long> onCardListener);

}

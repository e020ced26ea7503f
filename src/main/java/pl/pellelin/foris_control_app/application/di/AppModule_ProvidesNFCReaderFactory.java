/*
 * Wraps AppModule.providesNFCReader as a Dagger Factory: get fetches the MainActivity from its
 * provider, then asks the module to build the reader around it.
 */
package pl.pellelin.foris_control_app.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;

public final class AppModule_ProvidesNFCReaderFactory implements Factory<NfcReaderManager> {
  private final AppModule module;

  private final Provider<MainActivity> mainActivityProvider;

  public AppModule_ProvidesNFCReaderFactory(
      AppModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public NfcReaderManager get() {
    // The activity is looked up on every call, so each reader is built with whatever activity the
    // provider returns at that moment.
    return providesNFCReader(module, mainActivityProvider.get());
  }

  public static AppModule_ProvidesNFCReaderFactory create(
      AppModule module, Provider<MainActivity> mainActivityProvider) {
    return new AppModule_ProvidesNFCReaderFactory(module, mainActivityProvider);
  }

  public static NfcReaderManager providesNFCReader(AppModule instance, MainActivity activity) {
    // Null results are rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesNFCReader(activity));
  }
}

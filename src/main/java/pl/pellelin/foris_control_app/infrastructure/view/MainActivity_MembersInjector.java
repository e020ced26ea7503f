/*
 * A Dagger MembersInjector for MainActivity. Each injectMembers call takes one NfcReaderManager
 * from the provider and writes it into the activity's nfcReader field. The static injectNfcReader
 * sets that field directly from an instance the caller already holds.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NfcReaderManager> nfcReaderProvider;

  public MainActivity_MembersInjector(Provider<NfcReaderManager> nfcReaderProvider) {
    this.nfcReaderProvider = nfcReaderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NfcReaderManager> nfcReaderProvider) {
    return new MainActivity_MembersInjector(nfcReaderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked again on every call, so whether activities share a reader depends on
    // how the provider is scoped.
    injectNfcReader(instance, nfcReaderProvider.get());
  }

  public static void injectNfcReader(MainActivity instance, NfcReaderManager nfcReader) {
    instance.nfcReader = nfcReader;
  }
}

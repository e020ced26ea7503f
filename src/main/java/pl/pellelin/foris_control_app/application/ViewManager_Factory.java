/*
 * Builds ViewManager instances for dependency injection. It keeps one Provider per constructor
 * argument, and on each get() it pulls a value from every provider and passes them, in constructor
 * order, to newInstance. Unlike UseCases_Factory, no member injection follows, because ViewManager
 * receives everything through its constructor. create() and the constructor only store providers,
 * so nothing is resolved until get() is called.
 */
package pl.pellelin.foris_control_app.application;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.DeviceIdService;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;

public final class ViewManager_Factory implements Factory<ViewManager> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * The value is unboxed to int when passed to newInstance, so a provider returning null would
   * throw NullPointerException there.
   */
  private final Provider<Integer> parentLayoutResourceIdProvider;

  private final Provider<UseCases> useCasesProvider;

  private final Provider<DeviceIdService> deviceIdServiceProvider;

  private final Provider<LocalDataBase> dbProvider;

  private final Provider<DataStorageService> dataStorageServiceProvider;

  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  private final Provider<NfcReaderManager> nfcReaderProvider;

  private final Provider<Context> contextProvider;

  public ViewManager_Factory(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Integer> parentLayoutResourceIdProvider,
      Provider<UseCases> useCasesProvider,
      Provider<DeviceIdService> deviceIdServiceProvider,
      Provider<LocalDataBase> dbProvider,
      Provider<DataStorageService> dataStorageServiceProvider,
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<NfcReaderManager> nfcReaderProvider,
      Provider<Context> contextProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.parentLayoutResourceIdProvider = parentLayoutResourceIdProvider;
    this.useCasesProvider = useCasesProvider;
    this.deviceIdServiceProvider = deviceIdServiceProvider;
    this.dbProvider = dbProvider;
    this.dataStorageServiceProvider = dataStorageServiceProvider;
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.nfcReaderProvider = nfcReaderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all nine providers and builds a new ViewManager on every call; the factory itself
   * keeps no instance between calls.
   */
  @Override
  public ViewManager get() {
    return newInstance(
        fragmentManagerProvider.get(),
        parentLayoutResourceIdProvider.get(),
        useCasesProvider.get(),
        deviceIdServiceProvider.get(),
        dbProvider.get(),
        dataStorageServiceProvider.get(),
        applicationPreferencesProvider.get(),
        nfcReaderProvider.get(),
        contextProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static ViewManager_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Integer> parentLayoutResourceIdProvider,
      Provider<UseCases> useCasesProvider,
      Provider<DeviceIdService> deviceIdServiceProvider,
      Provider<LocalDataBase> dbProvider,
      Provider<DataStorageService> dataStorageServiceProvider,
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<NfcReaderManager> nfcReaderProvider,
      Provider<Context> contextProvider) {
    return new ViewManager_Factory(
        fragmentManagerProvider,
        parentLayoutResourceIdProvider,
        useCasesProvider,
        deviceIdServiceProvider,
        dbProvider,
        dataStorageServiceProvider,
        applicationPreferencesProvider,
        nfcReaderProvider,
        contextProvider);
  }

  /**
   * Direct construction path used by get(). Its arguments follow the ViewManager constructor order
   * one for one.
   */
  public static ViewManager newInstance(
      FragmentManager fragmentManager,
      int parentLayoutResourceId,
      UseCases useCases,
      DeviceIdService deviceIdService,
      LocalDataBase db,
      DataStorageService dataStorageService,
      ApplicationPreferences applicationPreferences,
      NfcReaderManager nfcReader,
      Context context) {
    return new ViewManager(
        fragmentManager,
        parentLayoutResourceId,
        useCases,
        deviceIdService,
        db,
        dataStorageService,
        applicationPreferences,
        nfcReader,
        context);
  }
}

/*
 * Produces a DataStorage on demand. get() pulls a Context from its provider and hands it, with the
 * module, to the static provideDataStorage, which runs the module method and checks the result.
 * The factory caches nothing, so each get() builds a new DataStorage; any reuse comes from
 * whatever wraps it.
 */
package pl.pellelin.foris_control_app.application.di.data_storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;

public final class DataStorageModule_ProvideDataStorageFactory implements Factory<DataStorage> {
  private final DataStorageModule module;

  private final Provider<Context> contextProvider;

  public DataStorageModule_ProvideDataStorageFactory(DataStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStorage get() {
    return provideDataStorage(module, contextProvider.get());
  }

  public static DataStorageModule_ProvideDataStorageFactory create(DataStorageModule module,
      Provider<Context> contextProvider) {
    return new DataStorageModule_ProvideDataStorageFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static DataStorage provideDataStorage(DataStorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStorage(context));
  }
}

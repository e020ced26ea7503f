/*
 * Dagger provider for DataStorage: get() pulls a Context from the injected provider on every call
 * and builds a new instance, so nothing is cached here.
 */
package pl.pellelin.foris_control_app.infrastructure.dataStorageService;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStorage_Factory implements Factory<DataStorage> {
  private final Provider<Context> contextProvider;

  public DataStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStorage get() {
    return newInstance(contextProvider.get());
  }

  public static DataStorage_Factory create(Provider<Context> contextProvider) {
    return new DataStorage_Factory(contextProvider);
  }

  /**
   * Static construction path for callers already holding a Context, bypassing the provider.
   */
  public static DataStorage newInstance(Context context) {
    return new DataStorage(context);
  }
}

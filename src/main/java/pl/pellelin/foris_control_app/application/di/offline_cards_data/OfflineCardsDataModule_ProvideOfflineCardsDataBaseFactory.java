/*
 * Produces the Room LocalDataBase. get() asks the provider for a Context and calls the static
 * provideOfflineCardsDataBase, which runs the module's databaseBuilder call and throws
 * NullPointerException on a null result. Each get() builds a fresh database object, so sharing one
 * instance depends on a scoped wrapper around this factory.
 */
package pl.pellelin.foris_control_app.application.di.offline_cards_data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;

public final class OfflineCardsDataModule_ProvideOfflineCardsDataBaseFactory implements Factory<LocalDataBase> {
  private final OfflineCardsDataModule module;

  private final Provider<Context> contextProvider;

  public OfflineCardsDataModule_ProvideOfflineCardsDataBaseFactory(OfflineCardsDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataBase get() {
    // ClearOfflineData deletes the database file under this same name, LOCAL_DB_NAME.
    return provideOfflineCardsDataBase(module, contextProvider.get());
  }

  public static OfflineCardsDataModule_ProvideOfflineCardsDataBaseFactory create(
      OfflineCardsDataModule module, Provider<Context> contextProvider) {
    return new OfflineCardsDataModule_ProvideOfflineCardsDataBaseFactory(module, contextProvider);
  }

  public static LocalDataBase provideOfflineCardsDataBase(OfflineCardsDataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineCardsDataBase(context));
  }
}

/*
 * Dagger binding that answers every request for DataStorageService with the DataStorage instance
 * the component provides.
 */
package pl.pellelin.foris_control_app.application.di.data_storage;

import dagger.Binds;
import dagger.Module;

import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;

@Module
public interface DataStorageBindings {
    @Binds
    DataStorageService bindDataStorageService(DataStorage dataStorage);
}

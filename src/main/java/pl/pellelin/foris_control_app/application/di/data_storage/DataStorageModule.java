/*
 * Dagger module that builds the DataStorage from the application Context. The
 * ApplicationLifeTimeScope annotation lets the component keep one instance instead of calling this
 * method per request.
 */
package pl.pellelin.foris_control_app.application.di.data_storage;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import pl.pellelin.foris_control_app.application.di.ApplicationLifeTimeScope;
import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;

@Module
public class DataStorageModule {

    @Provides
    @ApplicationLifeTimeScope
    DataStorage provideDataStorage(Context context) {
        return new DataStorage(context);
    }
}

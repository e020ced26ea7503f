package pl.pellelin.foris_control_app.application.di.offline_cards_data;

import android.content.Context;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;

import pl.pellelin.foris_control_app.BuildConfig;
import pl.pellelin.foris_control_app.application.di.ApplicationLifeTimeScope;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Logger;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.OfflineCardsData;

@Module
public class OfflineCardsDataModule {

    /**
     * Unscoped; each call gets the component's one database object from the provider below.
     */
    @Provides
    OfflineCardsData provideOfflineDataModule(LocalDataBase dataBase, DataStorageService dataStorage, Logger logger) {
        return new OfflineCardsData(dataBase, dataStorage, logger);
    }

    /**
     * The default Room builder rejects queries made on the main thread. Scoped, so the component
     * opens the file once.
     */
    @Provides
    @ApplicationLifeTimeScope
    LocalDataBase provideOfflineCardsDataBase(Context context) {
        return Room.databaseBuilder(context, LocalDataBase.class, BuildConfig.LOCAL_DB_NAME).build();
    }
}

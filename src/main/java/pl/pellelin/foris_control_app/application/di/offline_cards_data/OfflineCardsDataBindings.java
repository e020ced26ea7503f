/*
 * Dagger binding that makes OfflineCardsData the implementation handed out wherever
 * OfflineCardsDataService is requested.
 */
package pl.pellelin.foris_control_app.application.di.offline_cards_data;

import dagger.Binds;
import dagger.Module;

import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.OfflineCardsData;

@Module
public interface OfflineCardsDataBindings {
    @Binds
    OfflineCardsDataService bindOfflineCardsDataService(OfflineCardsData offlineCardsData);
}

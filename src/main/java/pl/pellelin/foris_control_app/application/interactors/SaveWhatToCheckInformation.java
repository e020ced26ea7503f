/*
 * Copies the server's what-to-check answer into the offline store: whether documents, photo and
 * reductions are checked, each through its own call.
 */
package pl.pellelin.foris_control_app.application.interactors;

import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;

public class SaveWhatToCheckInformation {

    private OfflineCardsDataService offlineCardsDataService;

    public SaveWhatToCheckInformation(OfflineCardsDataService offlineCardsDataService) {
        this.offlineCardsDataService = offlineCardsDataService;
    }

    /**
     * Requires a non-null response, since its getters are called directly.
     */
    public void run(WhatToCheckResponse whatToCheck) {
        offlineCardsDataService.checkDocuments(whatToCheck.checkDocuments());
        offlineCardsDataService.checkPhoto(whatToCheck.checkPhoto());
        offlineCardsDataService.checkReductions(whatToCheck.checkReductions());
    }
}

package pl.pellelin.foris_control_app.domain;

import io.reactivex.Single;

/**
 * Builds the service for a company code, whose URL is looked up; the result arrives
 * asynchronously or as an error.
 */
public interface CardsDataServiceProvider {

	Single<CardsDataService> getCardsDataService(final String companyCode);
}

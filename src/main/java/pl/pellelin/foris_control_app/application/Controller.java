/*
 * Reacts to use-case events by choosing which view the ViewManager shows, sounding the beeper and
 * recording what is known about the most recently checked card. Sign-in caches a
 * WhatToCheckResponse, which is handed back to useCases.getInformationToCheck when online card
 * info arrives; the photo and reductions callbacks then fill in the same lastCheckedCard. The
 * beeper is rebuilt whenever preferences change, so the beepOn setting takes effect while the app
 * runs. lastCheckedCard is one object mutated in place and exposed through lastCheckedCard().
 */
package pl.pellelin.foris_control_app.application;

import javax.inject.Inject;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.converters.CardInfoConverter;
import pl.pellelin.foris_control_app.application.converters.PhotoConverter;
import pl.pellelin.foris_control_app.application.converters.ReductionsConverter;
import pl.pellelin.foris_control_app.application.usecases.FullOfflineCardData;
import pl.pellelin.foris_control_app.domain.model.Card;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.Beeper;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.BeeperFactory;

public class Controller implements UseCaseEvents{
    private ViewManager viewManager;
    private UseCases useCases;
    private DataStorage dataStorage;
    private ApplicationPreferences applicationPreferences;
    /**
     * Set by onSignedIn and passed on by onCardInfo; it is null until sign-in succeeds.
     */
    private WhatToCheckResponse whatToCheckCached;
    private BeeperFactory beeperFactory;
    /**
     * Built with the negation of beepOn, so the factory receives true when beeping is switched
     * off.
     */
    private Beeper beeper;
    private Card lastCheckedCard;

    @Inject
    public Controller(
            final ViewManager viewManager,
            final UseCases useCases,
            final DataStorage dataStorage,
            final ApplicationPreferences applicationPreferences,
            BeeperFactory beeperFactory
    ){
        this.viewManager = viewManager;
        this.useCases = useCases;
        this.dataStorage = dataStorage;
        this.applicationPreferences = applicationPreferences;
        this.beeperFactory = beeperFactory;
        // The subscription rebuilds the beeper on every later preference change; the direct
        // construct call on the next line sets it from the current value whether or not an
        // emission has reached this subscriber yet.
        this.applicationPreferences.onChange().subscribe(preferences -> this.beeper = this.beeperFactory.construct(!preferences.beepOn()));
        this.beeper = this.beeperFactory.construct(! this.applicationPreferences.beepOn());
        // The field is assigned only here, so lastCheckedCard() never returns null even before any
        // card is read.
        lastCheckedCard = new Card();
    }

    @Override
    public void onStart() {
        viewManager.loadLoginView();
        viewManager.loadRegisterView();
    }

    @Override
    public void onSignedIn(WhatToCheckResponse whatToCheckCached, String pin) {
        // Keeps the list for later card lookups; the pin argument is not used.
        this.whatToCheckCached = whatToCheckCached;
        viewManager.loadCardReadView();
    }

    @Override
    public void onSignedInError() {
        viewManager.loadLoginView();
        viewManager.errorNotification(R.string.sign_in_error);
    }

    @Override
    public void onCardInfo(CardInfoResponse cardInfoResponse, Long id) {
          final Runnable backToCardRead = new Runnable() {
                @Override
                public void run() {
                    viewManager.loadCardReadView();
                }};
          // The runnable lets the details view go back to the card-read screen.
          viewManager.loadCardDetailsView(cardInfoResponse, id , backToCardRead);
          // Only number and info are replaced here; photo and reductions keep the previous card's
          // values until onPhoto and onReductions overwrite them.
          lastCheckedCard.number = id;
          lastCheckedCard.info = CardInfoConverter.convert(cardInfoResponse, id);
          // One sound per lookup: ok when the converted status is valid, notOk otherwise.
          if(lastCheckedCard.info.status().isValid()) beeper.ok(); else beeper.notOk();
          // Starts the next lookup for this card, passing the list cached at sign-in.
          useCases.getInformationToCheck(id, whatToCheckCached);
    }

    @Override
    public void onCardInfoInvalid(Long id) {
        final  Runnable backToCardRead = new Runnable() {
            @Override
            public void run() {
                viewManager.loadCardReadView();
            }
        };
        beeper.notOk();
        // Only the number changes; info, photo and reductions still hold whatever the previous
        // card left.
        lastCheckedCard.number  = id;
        viewManager.loadCardDetailsViewForInvalidCard();
    }



    @Override
    public void onPhoto(final PhotoResponse photoResponse) {
        // The converted photo is stored on the card while the view receives the raw response.
        lastCheckedCard.photo = PhotoConverter.convert(photoResponse);
        viewManager.updateCardInfoView(photoResponse);
    }

    @Override
    public void onReductions(final ReductionsResponse reductionsResponse) {
        lastCheckedCard.reductions =  ReductionsConverter.Static.convertToDomain(reductionsResponse);
        viewManager.updateCardInfoView(reductionsResponse);
    }

    @Override
    public void onDocuments(final DocumentsResponse documentsResponse) {
        // Documents are shown but, unlike photo and reductions, not stored on lastCheckedCard.
        viewManager.updateCardInfoView(documentsResponse);
    }

    @Override
    public void onCardInfoError() {
        beeper.notOk();
        viewManager.loadCardDetailsViewForInvalidCard();
    }

    @Override
    public void onHttpError(int code) {
        viewManager.loadErrorDialogView(code);
    }

    @Override
    public void onLoggedOut() {
        // Settings are closed before the login view is loaded.
        viewManager.closeSettings();
        viewManager.loadLoginView();
    }

    @Override
    public void onReductionUseRegistered(Long cardNumber,
                                         final Integer reductionId) {
        // The same string resource is passed twice, with true here and false in
        // onReductionUseNotRegistered.
        viewManager.alert(R.string.reduction_used, R.string.reduction_used, true);
    }

    @Override
    public void onReductionUseNotRegistered() {
        viewManager.alert(R.string.reduction_not_used, R.string.reduction_not_used, false);
    }

    @Override
    public void onPinReset(String pin) {
        viewManager.loadYourPinView(pin);
    }

    @Override
    public void onPinResetError(String message) {
        viewManager.loadErrorDialogView(message);
    }

    @Override
    public void onGetUrlError(String message) {
        // A fixed no-internet-connection text is shown; the incoming message is not displayed.
        viewManager.loadErrorDialogView("Brak połaczenia z internetem");
    }

    @Override
    public void onOfflineCardInfo(FullOfflineCardData cardInfo) {
        final Runnable backToCardRead = new Runnable() {
            @Override
            public void run() {
                viewManager.loadCardReadView();
            }
        };
        // Offline data arrives in one piece, so all four card fields are replaced together, using
        // the non-domain convert overloads for card info, photo and reductions.
        viewManager.loadOfflineCardDetailsView(cardInfo.cardInfo, cardInfo.photo, cardInfo.reductions, backToCardRead);
        lastCheckedCard.number = cardInfo.cardInfo.getCardInfoNumber();
        lastCheckedCard.info = CardInfoConverter.convert(cardInfo.cardInfo);
        lastCheckedCard.photo = PhotoConverter.convert(cardInfo.photo);
        lastCheckedCard.reductions = ReductionsConverter.Static.convert(cardInfo.reductions);
    }

    @Override
    public void onNoOfflineCardInfoAvailable() {
        viewManager.errorNotification(R.string.no_offliine_card_info_available);
    }

    @Override
    public void onUserIsNotActive() {
        viewManager.loadLoginViewWarning(R.string.load_login_dialog_title,
                R.string.load_login_dialog_message, R.string.load_login_dialog_button);
    }

    @Override
    public void onOfflineCardInfoError(Throwable throwable) {
    }

    @Override
    public Card lastCheckedCard() {
        return lastCheckedCard;
    }

    @Override
    public void lastCardCheckedAgain(ReductionsResponse reductionsResponse) {
        final  Runnable backToCardRead = new Runnable() {
            @Override
            public void run() {
                viewManager.loadCardReadView();
            }
        };
        // A repeat check plays the again sound, refreshes only the reductions and rebuilds the
        // details view from the stored card rather than from a response.
        beeper.again();
        lastCheckedCard.reductions =  ReductionsConverter.Static.convertToDomain(reductionsResponse);
        viewManager.loadCardDetailsView(lastCheckedCard);
    }

    @Override
    public void onRegister(String pin) {
        viewManager.loadYourPinView(pin);
    }

    @Override
    public void onRegisterError(String message) {
        viewManager.loadErrorDialogView(message);
    }
}

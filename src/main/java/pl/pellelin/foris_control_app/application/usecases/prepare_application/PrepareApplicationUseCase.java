/*
 * Decides the application's starting state. use() first stores the device's unique id in the
 * settings. It then runs the data initialization command and checks whether automatic sign-in is
 * possible and whether this is the first login. The state comes back at once as an
 * already-completed Single: TRY_AUTO_SIGN_IN when auto sign-in is possible, otherwise SIGNED_OUT
 * on first login, otherwise UNKNOWN.
 */
package pl.pellelin.foris_control_app.application.usecases.prepare_application;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.application.State;
import pl.pellelin.foris_control_app.application.interactors.InitializeDataCommand;
import pl.pellelin.foris_control_app.application.interactors.IsPossibleAutoSignInQuery;
import pl.pellelin.foris_control_app.application.layer_utils.UseCase;
import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.DeviceIdService;

public class PrepareApplicationUseCase extends UseCase<Single<State>> {

    private final DataStorageService dataStorage;
    private CardsDataService cardsData;
    private final Settings settings;
    private ApplicationPreferences applicationPreferences;
    private DeviceIdService deviceId;

    private SingleEmitter<State> emitter;


    public PrepareApplicationUseCase(DataStorageService dataStorage, CardsDataService cardsData, Settings settings, ApplicationPreferences applicationPreferences, DeviceIdService deviceId) {
        this.dataStorage = dataStorage;
        this.cardsData = cardsData;
        this.settings = settings;
        this.applicationPreferences = applicationPreferences;
        this.deviceId = deviceId;
    }

    @Override
    public Single<State> use() {
        // Stored first because the initialization command and the auto sign-in query below both
        // receive this same settings object.
        settings.uniqueSystemId(deviceId.getUniqueDeviceId());
        new InitializeDataCommand(dataStorage, settings, applicationPreferences).run();
        boolean isPossibleAutoSignIn = new IsPossibleAutoSignInQuery(settings, applicationPreferences).query();
        // Read only after the initialization command has run.
        boolean firstLogin = dataStorage.readFirstLogin();

        // Auto sign-in is checked first, so it wins over first login: both flags true still yields
        // TRY_AUTO_SIGN_IN.
        if(isPossibleAutoSignIn) {
            return Single.just(State.TRY_AUTO_SIGN_IN);
        }

        if(firstLogin) {
            return Single.just(State.SIGNED_OUT);
        }

        // Reached when auto sign-in is impossible and the first-login flag is false.
        return Single.just(State.UNKNOWN);
    }

    private Function<Boolean, SingleSource<State>> ifConnectedThenSingedInElseSingedOut() {
        return new Function<Boolean, SingleSource<State>>() {
            @Override
            public SingleSource<State> apply(Boolean connected) throws Exception {
                // Maps the connection flag directly: true gives SIGNED_IN and false gives
                // SIGNED_OUT.
                return Single.just(connected ? State.SIGNED_IN : State.SIGNED_OUT);
            }
        };
    }

    private Function<Throwable, ? extends State> returnUnregistered() {
        return new Function<Throwable, State>() {
            @Override
            public State apply(Throwable throwable) throws Exception {
                // Every error, whatever its type, is replaced by UNREGISTERED.
                return State.UNREGISTERED;
            }
        };
    }
}

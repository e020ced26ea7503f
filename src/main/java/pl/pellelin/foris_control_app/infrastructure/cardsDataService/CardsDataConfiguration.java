package pl.pellelin.foris_control_app.infrastructure.cardsDataService;

/**
 * Where the URL provider is and how to reach a company's cards data service: the provider's URL
 * and credentials, and the suffix appended to the company URL it returns.
 */
public class CardsDataConfiguration {
    private final String providerUrl;
    private final String providerUserName;
    private final String providerPassword;
    private final String cardsServiceSuffixUrl;

    public CardsDataConfiguration(final String providerUrl,
                                  final String providerUserName,
                                  final String providerPassword,
                                  final String cardsServiceSuffixUrl) {
        this.providerUrl = providerUrl;
        this.providerUserName = providerUserName;
        this.providerPassword = providerPassword;
        this.cardsServiceSuffixUrl = cardsServiceSuffixUrl;
    }

    public String providerUrl() {
        return providerUrl;
    }

    public String providerUserName() {
        return providerUserName;
    }

    public String providerPassword() {
        return providerPassword;
    }

    public String cardsServiceSuffixUrl() {
        return cardsServiceSuffixUrl;
    }
}

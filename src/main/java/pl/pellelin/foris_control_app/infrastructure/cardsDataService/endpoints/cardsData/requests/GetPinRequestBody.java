/*
 * Body of the GetPin POST; under Gson's default naming, its two field names become the JSON keys.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.requests;

public class GetPinRequestBody {
    final String serialNumber;
    final String email;

    public GetPinRequestBody(final String serialNumber, final String email) {
        this.serialNumber = serialNumber;
        this.email = email;
    }
}

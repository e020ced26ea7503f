/*
 * Body of the Register POST; under Gson's default naming, each field name becomes a JSON key, so
 * renaming a field changes the wire format.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.requests;

public class RegisterRequestBody {
    final String serialNumber;
    final String email;
    final String companyCode;
    /**
     * Supplied by the caller; nothing here fills in the app version automatically.
     */
    final String appVer;

    public RegisterRequestBody(final String serialNumber, final String email, final String companyCode, final String appVer) {
        this.serialNumber = serialNumber;
        this.email = email;
        this.companyCode = companyCode;
        this.appVer = appVer;
    }
}

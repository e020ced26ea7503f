/*
 * Gson-mapped body of the URL lookup, whose "result" array must hold exactly one string that
 * parses as a URL.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.getUrlService;

import com.google.gson.annotations.SerializedName;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.InvalidResponseContractException;

public class GetUrlResponse {
    @SerializedName("result")
    private List<String> resultList;

    public URL url() throws InvalidResponseContractException {
        // Any count but one is rejected rather than picking an entry, e.g. an empty array or two
        // URLs.
        if (resultList.size() != 1) throw new InvalidResponseContractException();

        try {
            return new URL(resultList.get(0));
        } catch (MalformedURLException e) {
            // Wraps the parse failure so callers handle a single contract exception type.
            throw new InvalidResponseContractException(e);
        }
    }
}

package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.StandardResponseScheme;

/**
 * Wraps the server's result array. Every accessor reads only its first entry.
 */
public class BaseResponse<TResponseScheme extends StandardResponseScheme> {

    protected final int status = response().status();
    protected final String message = response().message();

    @SerializedName("result")
    private List<TResponseScheme> resultList;

    public BaseResponse(List<TResponseScheme> resultList) {
        this.resultList = resultList;
    }

    public int status() {
        return this.status;
    }

    public String message() {
        return this.message;
    }

    /**
     * An empty list throws IndexOutOfBoundsException. Entries after index 0 are ignored.
     */
    protected TResponseScheme response() {
        return this.resultList.get(0);
    }
}

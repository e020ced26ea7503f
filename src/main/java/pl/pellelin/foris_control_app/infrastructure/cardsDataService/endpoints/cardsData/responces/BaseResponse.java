/*
 * Common base for the replies whose "result" array holds scheme objects: subclasses expose typed
 * getters that all read the list's first entry through response(). Status and message are copied
 * into fields once, at construction.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.StandardResponseScheme;

public class BaseResponse<TResponseScheme extends StandardResponseScheme> {

    protected final int status;
    protected final String message;

    @SerializedName("result")
    private List<TResponseScheme> resultList;

    /**
     * Status and message are read from the list's first entry once it is set.
     */
    public BaseResponse(List<TResponseScheme> resultList) {
        this.resultList = resultList;
        this.status = response().status();
        this.message = response().message();
    }

    public int status() {
        return this.status;
    }

    public String message() {
        return this.message;
    }

    /**
     * Only index 0 is ever read, so extra entries are ignored; an empty list throws
     * IndexOutOfBoundsException and a null list throws NullPointerException.
     */
    protected TResponseScheme response() {
        return this.resultList.get(0);
    }
}

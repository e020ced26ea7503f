package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.InvalidResponseContractException;

/**
 * Wraps the Register reply and reads status and message from its single result entry, raising a
 * checked exception on any other entry count.
 */
public class RegisterResponse {
    @SerializedName("result")
    private List<ResultDetails> resultList;

    public Integer status() throws InvalidResponseContractException {
        // An entry count of zero or two both throw InvalidResponseContractException; only exactly
        // one entry is accepted.
        if(this.resultList.size() != 1){
            throw new InvalidResponseContractException();
        }

        // Status is a boxed Integer, so a missing value comes back as null.
        return this.resultList.get(0).status;
    }

    public String message() throws InvalidResponseContractException {
        if(this.resultList.size() != 1){
            throw new InvalidResponseContractException();
        }

        return this.resultList.get(0).message;
    }
}

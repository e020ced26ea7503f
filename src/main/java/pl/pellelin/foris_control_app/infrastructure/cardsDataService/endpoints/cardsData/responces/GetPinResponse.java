/*
 * Wraps the GetPin reply and reads status and message from its single result entry, raising a
 * checked exception on any other entry count.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.InvalidResponseContractException;

public class GetPinResponse {
    @SerializedName("result")
    private List<ResultDetails> resultList;

    public Integer status() throws InvalidResponseContractException {
        // Stricter than BaseResponse: zero or two entries both throw
        // InvalidResponseContractException instead of silently taking the first.
        if(this.resultList.size() != 1){
            throw new InvalidResponseContractException();
        }

        return this.resultList.get(0).status;
    }

    public String message() throws InvalidResponseContractException {
        if(this.resultList.size() != 1){
            throw new InvalidResponseContractException();
        }

        return this.resultList.get(0).message;
    }

}

/*
 * Parses hand-written service replies with Gson, each wrapped by reply in a result array, and
 * checks what the response types read from them. MesseageToPinConverter turns a status and a
 * markup message into either a PIN or an error text. Most response types here throw
 * InvalidResponseContractException unless there is exactly one result. ConnectedResponse reads
 * false instead.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.pellelin.foris_control_app.application.usecases.register_device.MesseageToPinConverter;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.InvalidResponseContractException;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ConnectedResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.CardInfoResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.getUrlService.GetUrlResponse;

/**
 * What the app reads out of the service's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {

    /**
     * Places the given JSON array as the value of result, the shape every reply here takes.
     */
    private static <T> T reply(String result, Class<T> type) {
        return new Gson().fromJson("{\"result\":" + result + "}", type);
    }

    @Test
    public void onlyStatus200GivesThePinBetweenTheMarkupAndOtherStatusesTheirMessageAsText() {
        MesseageToPinConverter pin = new MesseageToPinConverter(200, "<b>1234</b>");
        // success stays false until convert runs, so convert must come before reading the result.
        assertFalse(pin.success());
        pin.convert();
        assertTrue(pin.success());
        assertEquals("1234", pin.getPIN());

        // Every status but 200, even the other 2xx ones, yields the message with its tags
        // stripped. trim allows for whitespace left around the text.
        for (int status : new int[]{201, 202, 403, 500}) {
            MesseageToPinConverter error = new MesseageToPinConverter(status, "<p>Nieznany <b>adres</b></p>");
            error.convert();
            assertFalse(error.success());
            assertEquals("Nieznany adres", error.getErrorMessage().trim());
        }
    }

    @Test
    public void repliesHoldExactlyOneResult() throws Exception {
        assertEquals("http://127.0.0.1:1/FIRMA/", reply("[\"http://127.0.0.1:1/FIRMA/\"]", GetUrlResponse.class).url().toString());
        // Zero results, two results, or a text that is no URL each throw when url() is called, not
        // while parsing.
        assertThrows(InvalidResponseContractException.class, () -> reply("[]", GetUrlResponse.class).url());
        assertThrows(InvalidResponseContractException.class, () -> reply("[\"http://a/\",\"http://b/\"]", GetUrlResponse.class).url());
        assertThrows(InvalidResponseContractException.class, () -> reply("[\"nie adres\"]", GetUrlResponse.class).url());

        RegisterResponse registered = reply("[{\"status\":200,\"message\":\"<b>1</b>\"}]", RegisterResponse.class);
        assertEquals(Integer.valueOf(200), registered.status());
        assertEquals("<b>1</b>", registered.message());
        assertThrows(InvalidResponseContractException.class, () -> reply("[]", RegisterResponse.class).status());
        // The one-result rule holds for message as well as status.
        assertThrows(InvalidResponseContractException.class, () -> reply("[{},{}]", RegisterResponse.class).message());

        assertTrue(reply("[true]", ConnectedResponse.class).isConnected());
        assertFalse(reply("[false]", ConnectedResponse.class).isConnected());
        // An empty or doubled reply counts as not connected instead of throwing.
        assertFalse(reply("[]", ConnectedResponse.class).isConnected());
        assertFalse(reply("[true,true]", ConnectedResponse.class).isConnected());

        // CardInfoResponse is built directly from a list of schemes rather than parsed as a whole
        // reply.
        CardInfoResponse cardInfo = new CardInfoResponse(List.of(new Gson().fromJson(
                "{\"status\":200,\"message\":\"ok\",\"cardNumber\":500001}", CardInfoResponseScheme.class)));
        assertEquals(200, cardInfo.status());
        assertEquals("ok", cardInfo.message());
        assertEquals(Long.valueOf(500001), cardInfo.cardNumber());
    }

    @Test
    public void onlyTheValueTwoTurnsACheckOn() {
        // Photo at 2 reads as on and Reductions at 1 as off. documents, spelled as here, reads as
        // off even at 2.
        WhatToCheckResponse whatToCheck = reply("[{\"Photo\":2,\"Reductions\":1,\"documents\":2}]", WhatToCheckResponse.class);

        assertTrue(whatToCheck.checkPhoto());
        assertFalse(whatToCheck.checkReductions());
        assertFalse(whatToCheck.checkDocuments());
    }
}

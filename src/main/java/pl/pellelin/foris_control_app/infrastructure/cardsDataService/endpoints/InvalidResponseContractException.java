/*
 * Checked exception thrown when a server response does not have the expected shape; it can
 * optionally wrap a cause.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints;

public class InvalidResponseContractException extends Exception {
    public InvalidResponseContractException() {
        super();
    }

    public InvalidResponseContractException(final Throwable cause) {
        super(cause);
    }
}

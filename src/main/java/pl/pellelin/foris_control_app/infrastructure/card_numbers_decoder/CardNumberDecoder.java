package pl.pellelin.foris_control_app.infrastructure.card_numbers_decoder;

/**
 * Reads a card number from the text of a scanned code: the decimal number it holds, surrounding
 * blanks ignored.
 */
public class CardNumberDecoder {

    /**
     * Returns null when the text is not a decimal number.
     */
    public Long decode(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

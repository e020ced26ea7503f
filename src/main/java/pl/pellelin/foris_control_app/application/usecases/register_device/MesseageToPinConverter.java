/*
 * Interprets a server reply made of a numeric status and an HTML message. convert() must be called
 * before success(), which otherwise reports false; after convert() it is true only for status 200.
 * getPIN() and getErrorMessage() read the message regardless of the status.
 */
package pl.pellelin.foris_control_app.application.usecases.register_device;

import android.text.Html;

public class MesseageToPinConverter {
    private final int status;
    private final String message;
    private boolean success;

    public MesseageToPinConverter(final int status, final String message) {
        this.status = status;
        this.message = message;
        this.success = false;
    }

    public void convert() {
        this.success = ResultCode.from(status) == ResultCode.OK;
    }

    public boolean success() {
        return success;
    }

    public String getPIN() {
        // Takes the text between the first '>' and the last '<'. For example, "<b>1234</b>" gives
        // start 3, stop 7 and the result "1234". A message with no '<' makes stop -1, and
        // substring throws.
        int start = message.indexOf(">") + 1;
        int stop = message.lastIndexOf("<");
        return message.substring(start, stop);
    }

    public String getErrorMessage() {
        return Html.fromHtml(message).toString();
    }

    private enum ResultCode {
        OK(200),
        DEVICE_INACTIVE(201),
        RESET_PIN_ERROR(202),
        INVALID_EMAIL(403),
        UNKNOWN_ERROR(-1);

        private int code;

        ResultCode(final int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }

        /**
         * Linear search over the constants; any code not listed, e.g. 500, falls back to
         * UNKNOWN_ERROR.
         */
        public static ResultCode from(final int code) {
            for (ResultCode resultCode : values()) {
                if (resultCode.code() == code) {
                    return resultCode;
                }
            }

            return UNKNOWN_ERROR;
        }
    }

}

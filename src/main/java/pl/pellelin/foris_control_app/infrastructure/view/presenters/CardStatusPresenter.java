/*
 * Turns a card status into a caption and a background colour for a TextView. present uses the
 * status and date given to the constructor. presentInvalid always shows NOT_REGISTERED. caption
 * maps each status to a string resource and appends a locale-formatted date only for VALID.
 * background paints warning colours for a few statuses and leaves the rest transparent.
 */
package pl.pellelin.foris_control_app.infrastructure.view.presenters;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.Date;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.domain.model.card_info.CardStatus;

public class CardStatusPresenter {

    /**
     * Shared by BLOCKED, NO_LONGER_VALID and NOT_RELEASED.
     */
    private static final int ORANGE = Color.rgb(255, 165, 0);

    private Context context;
    private CardStatus cardStatus;
    private Date validDate;

    public CardStatusPresenter(Context context, CardStatus cardStatus, Date validDate) {
        this.context = context;
        this.cardStatus = cardStatus;
        this.validDate = validDate;
    }

    public void present(TextView view) {
        String text = caption(context, cardStatus, validDate);
        int background = background(cardStatus);

        view.setText(text);
        view.setBackgroundColor(background);
    }

    public static void presentInvalid(Context context, TextView view) {
        CardStatus status = CardStatus.NOT_REGISTERED;
        view.setText(caption(context, status));
        view.setBackgroundColor(background(status));
    }

    /**
     * This overload passes a null date, so a VALID status here would send null to
     * DateTimePresenter.
     */
    public static String caption(Context context, CardStatus status) {
        return caption(context, status, null);
    }

    public static String caption(Context context, CardStatus status, Date validDate) {

        int res;
        switch (status) {
            case NOT_REGISTERED:
                res = R.string.card_status_unregistered;
                break;
            case LIQUIDATED:
                res = R.string.card_status_liquidated;
                break;
            case BLOCKED:
                res = R.string.card_status_blocked;
                break;
            case NOT_RELEASED:
                res = R.string.card_status_not_released;
                break;
            case RETURNED:
                res = R.string.card_status_returned;
                break;
            case NO_LONGER_VALID:
                res = R.string.card_status_outdated;
                break;
            case VALID:
                res = R.string.card_status_valid;
                break;
            case VALID_INDEFINITE:
                res = R.string.card_status_valid_indefinite;
                break;
            default:
                // Any status without a case throws here, and a null status throws
                // NullPointerException at the switch.
                throw new IllegalArgumentException();
        }
        String resultText = context.getResources().getString(res);

        // Only VALID gets a suffix: the caption, a space, then the date in the device's date
        // format. VALID_INDEFINITE stays bare.
        if (status == CardStatus.VALID) {
            String date = new DateTimePresenter(validDate, context).present();
            resultText += " " + date;
        }
        return resultText;
    }

    private static int background(CardStatus status) {
        // NOT_REGISTERED turns red and three statuses turn orange. LIQUIDATED, RETURNED, VALID and
        // VALID_INDEFINITE fall to the default and stay transparent.
        int result = Color.TRANSPARENT;
        switch (status) {
            case NOT_REGISTERED:
                result = Color.RED;
                break;
            case BLOCKED:
                result = ORANGE;
                break;
            case NO_LONGER_VALID:
                result = ORANGE;
                break;
            case NOT_RELEASED:
                result = ORANGE;
                break;
            default:
                result = Color.TRANSPARENT;
        }
        return result;
    }
}

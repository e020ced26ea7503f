/*
 * Records which card number was checked offline and when, as a pair of values that are set
 * separately. Both setters reject null through Lombok's parameter check, but both fields start as
 * null.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities;

import java.util.Calendar;

import lombok.NonNull;

public class OfflineCheck {

    private Long checkedCardNumber;
    private Calendar checkTime;

    public void setCheckedCardNumber(@NonNull Long checkedCardNumber) {
        this.checkedCardNumber = checkedCardNumber;
    }

    public Long getCheckedCardNumber() {
        return checkedCardNumber;
    }

    public void setCheckTime(@NonNull Calendar checkTime) {
        this.checkTime = checkTime;
    }

    public Calendar getCheckTime() {
        return checkTime;
    }
}

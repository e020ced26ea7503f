/*
 * Describes a reduction attached to a card: its validity range, amount, codes and which usage
 * limits are used up. Lombok generates the getters, setters and toString.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ReductionEntity {

    /**
     * The generated setId throws on null, but the field is public, so a direct write bypasses that
     * check.
     */
    @NonNull
    public Long id;
    public Long cardNumber;
    public String name;
    public String description;
    public Long validFrom;
    public Long validTo;
    public boolean amountReduction;
    public int reduction;
    public int code;
    public int reductionId;
    public boolean hasLimit;
    public boolean limitDayUsed;
    public boolean limitWeekUsed;
    public boolean limitMonthUsed;
    public boolean limitQuarterUsed;
    public boolean limitYearUsed;
    public String usesLeft;
}

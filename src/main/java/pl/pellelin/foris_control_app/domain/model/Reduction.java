/*
 * One reduction on a card. validFrom and validTo are Longs, the types Period.between(Long, Long)
 * takes, where null becomes an open bound; reductionId is the id registerUseReduction expects.
 */
package pl.pellelin.foris_control_app.domain.model;

public class Reduction {
    public Long id;
    public Long cardNumber;
    public Long validFrom;
    public Long validTo;
    public int reductionId;
    public String name;
    public String description;
    public String usesLeft;
    public int reduction;
    public int code;
    public boolean amountReduction;
    public boolean hasLimit;
    public boolean limitDayUsed;
    public boolean limitWeekUsed;
    public boolean limitMonthUsed;
    public boolean limitQuarterUsed;
    public boolean limitYearUsed;
}

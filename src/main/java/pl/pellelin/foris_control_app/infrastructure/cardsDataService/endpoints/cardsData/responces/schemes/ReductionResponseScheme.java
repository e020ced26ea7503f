/*
 * Describes one reduction entry within a ReductionsResponseScheme: its name and description, its
 * validity range as Long values, the reduction value, identifying codes and usage-limit flags.
 * Gson fills the public fields from JSON. Each fluent method assigns one field and returns the
 * same object, so code can build an entry by chaining, for example new
 * ReductionResponseScheme().name(n).code(3).hasLimit(true). The no-argument getters read the
 * fields back, and limitExceed folds the five period flags into one answer.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class ReductionResponseScheme {
    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    /**
     * validFrom and validTo are boxed Longs with no default, so a missing key leaves null, and
     * unboxing them without a check would throw.
     */
    @SerializedName("validFrom")
    public Long validFrom;

    @SerializedName("validTo")
    public Long validTo;

    @SerializedName("amountReduction")
    public boolean amountReduction;

    @SerializedName("reduction")
    public int reduction;

    @SerializedName("code")
    public int code;

    @SerializedName("reductionId")
    public int reductionId;

    /**
     * hasLimit is stored separately from the five used flags below, and limitExceed does not
     * consult it.
     */
    @SerializedName("hasLimit")
    public boolean hasLimit;

    @SerializedName("limitDayUsed")
    public boolean limitDayUsed;

    @SerializedName("limitWeekUsed")
    public boolean limitWeekUsed;

    @SerializedName("limitMonthUsed")
    public boolean limitMonthUsed;

    @SerializedName("limitQuarterUsed")
    public boolean limitQuarterUsed;

    @SerializedName("limitYearUsed")
    public boolean limitYearUsed;

    /**
     * Unlike the numeric fields this is a String, so callers get the value as text, or null when
     * absent.
     */
    @SerializedName("usesLeft")
    public String usesLeft;

    /**
     * Each fluent setter overwrites one field and returns this, so calls chain; the object is
     * changed in place, not copied.
     */
    public ReductionResponseScheme amountReduction(final boolean amountReduction) {
        this.amountReduction = amountReduction;
        return this;
    }

    public ReductionResponseScheme code(final int code) {
        this.code = code;
        return this;
    }

    public ReductionResponseScheme description(final String description) {
        this.description = description;
        return this;
    }

    public ReductionResponseScheme hasLimit(final boolean hasLimit) {
        this.hasLimit = hasLimit;
        return this;
    }

    public ReductionResponseScheme limitDayUsed(final boolean limitDayUsed) {
        this.limitDayUsed = limitDayUsed;
        return this;
    }


    public ReductionResponseScheme limitMonthUsed(final boolean limitMonthUsed) {
        this.limitMonthUsed = limitMonthUsed;
        return this;
    }

    public ReductionResponseScheme limitQuarterUsed(final boolean limitQuarterUsed) {
        this.limitQuarterUsed = limitQuarterUsed;
        return this;
    }

    public ReductionResponseScheme limitWeekUsed(final boolean limitWeekUsed) {
        this.limitWeekUsed = limitWeekUsed;
        return this;
    }

    public ReductionResponseScheme limitYearUsed(final boolean limitYearUsed) {
        this.limitYearUsed = limitYearUsed;
        return this;
    }

    public ReductionResponseScheme name(final String name) {
        this.name = name;
        return this;
    }

    public ReductionResponseScheme reduction(final int reduction) {
        this.reduction = reduction;
        return this;
    }

    public ReductionResponseScheme reductionId(final int reductionId) {
        this.reductionId = reductionId;
        return this;
    }

    public ReductionResponseScheme usesLeft(final String usesLeft) {
        this.usesLeft = usesLeft;
        return this;
    }

    public ReductionResponseScheme validFrom(final Long validFrom) {
        this.validFrom = validFrom;
        return this;
    }

    public ReductionResponseScheme validTo(final Long validTo) {
        this.validTo = validTo;
        return this;
    }

    public String name() {
        return name;
    }

    public String description() {
        return description;
    }

    public Long validFrom() {
        return validFrom;
    }

    public Long validTo() {
        return validTo;
    }

    public boolean amountReduction() {
        return amountReduction;
    }

    public int reduction() {
        return reduction;
    }

    public int code() {
        return code;
    }

    public int reductionId() {
        return reductionId;
    }

    public boolean hasLimit() {
        return hasLimit;
    }

    public boolean limitDayUsed() {
        return limitDayUsed;
    }

    public boolean limitWeekUsed() {
        return limitWeekUsed;
    }

    public boolean limitMonthUsed() {
        return limitMonthUsed;
    }

    public boolean limitQuarterUsed() {
        return limitQuarterUsed;
    }

    public boolean limitYearUsed() {
        return limitYearUsed;
    }

    public String usesLeft() {
        return usesLeft;
    }

    /**
     * True when any of the day, week, month, quarter or year flags is set. For example,
     * limitWeekUsed true with the others false gives true, and all five false gives false
     * regardless of hasLimit or usesLeft.
     */
    public boolean limitExceed() {
        return limitDayUsed || limitWeekUsed || limitMonthUsed || limitQuarterUsed || limitYearUsed;
    }

}

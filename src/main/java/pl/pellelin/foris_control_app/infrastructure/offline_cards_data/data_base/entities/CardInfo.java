/*
 * Holds one card's offline record: owner name, two status flags and several Calendar timestamps.
 * Callers fill it through setters and read it back through getters, with no logic in between.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities;

import java.util.Calendar;

import lombok.NonNull;

public class CardInfo {

    /**
     * Kept apart from cardNumber and may stay null, since nothing guards it.
     */
    Long cardInfoNumber;
    /**
     * The only field with a null guard, and only setCardNumber enforces it; a new instance still
     * holds null here until that setter runs.
     */
    @NonNull
    Long cardNumber;
    String firstName;
    String lastName;
    /**
     * Both flags default to false until set.
     */
    boolean liquidated;
    boolean registered;
    /**
     * Each Calendar field keeps the caller's own instance, so mutating that Calendar later also
     * changes this record.
     */
    Calendar lastCheck;
    Calendar blockedDate;
    Calendar deliveryDate;
    Calendar returnDate;
    Calendar validToDate;
    Calendar currentDate;
    Calendar modified;

    public void setCardInfoNumber(Long cardInfoNumber) {
        this.cardInfoNumber = cardInfoNumber;
    }

    public void setCardNumber(@NonNull Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLiquidated(boolean liquidated) {
        this.liquidated = liquidated;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * The reference is stored as given, not copied, and the getter hands back that same object.
     */
    public void setLastCheck(Calendar lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setBlockedDate(Calendar blockedDate) {
        this.blockedDate = blockedDate;
    }

    public void setDeliveryDate(Calendar deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setReturnDate(Calendar returnDate) {
        this.returnDate = returnDate;
    }

    public void setValidToDate(Calendar validToDate) {
        this.validToDate = validToDate;
    }

    public void setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
    }

    public void setModified(Calendar modified) {
        this.modified = modified;
    }

    public Long getCardNumber() {
        return cardNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isLiquidated() {
        return liquidated;
    }

    public Long getCardInfoNumber() {
        return cardInfoNumber;
    }

    public Calendar getLastCheck() {
        return lastCheck;
    }

    public Calendar getBlockedDate() {
        return blockedDate;
    }

    public Calendar getDeliveryDate() {
        return deliveryDate;
    }

    public Calendar getReturnDate() {
        return returnDate;
    }

    public Calendar getValidToDate() {
        return validToDate;
    }

    public Calendar getCurrentDate() {
        return currentDate;
    }

    public Calendar getModified() {
        return modified;
    }
}

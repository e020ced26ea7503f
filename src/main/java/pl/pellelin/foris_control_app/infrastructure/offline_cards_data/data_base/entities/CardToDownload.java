package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities;

/**
 * A card number waiting for its offline data to be downloaded.
 */
public class CardToDownload {

    private Long number;

    public void setNumber(Long number) {
        this.number = number;
    }

    public Long getNumber() {
        return number;
    }
}

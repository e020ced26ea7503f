/*
 * Groups one card's number, defaulting to 0 rather than null, with its info, photo and reductions.
 */
package pl.pellelin.foris_control_app.domain.model;

import java.util.List;

import pl.pellelin.foris_control_app.domain.model.card_info.CardInfo;

public class Card {
    public Long number = 0L;
    public CardInfo info;
    public Photo photo;
    public List<Reduction> reductions;
}

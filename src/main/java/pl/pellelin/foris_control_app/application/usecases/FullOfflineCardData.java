/*
 * Plain mutable holder that groups one card's info, its photo and its list of reductions; the
 * public fields stay null until a caller assigns them.
 */
package pl.pellelin.foris_control_app.application.usecases;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;

public class FullOfflineCardData {



    public CardInfo cardInfo;
    public PhotoEntity photo;
    public List<ReductionEntity> reductions;

}

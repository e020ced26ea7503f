/*
 * Declares the Room access to stored card photos: saving one photo and looking one up by card
 * number.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;

@Dao
public abstract class PhotoDao {

    /**
     * A conflicting row is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PhotoEntity photo);

    @Query("select * from photos where card_number = :cardNumber")
    public abstract PhotoEntity findForCard(Long cardNumber);
}

/*
 * Declares the Room queries and writes for cached card records, keyed by card number, with an
 * upsert built from the protected insert and update.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;

@Dao
public abstract class CardInfoDao {
    private static Long INVALID_KEY = -1L;

    @Query("select * from cards_info card where card.card_number = :cardNumber limit 1")
    public abstract Maybe<CardInfo> findByNumber(Long cardNumber);

    /**
     * Tries the insert first and runs the update only when the insert reports the -1 row id.
     * CardInfoDao_Impl runs both steps inside one outer transaction.
     */
    public void upsert(CardInfo cardInfo) {
        if (insert(cardInfo) == INVALID_KEY)
            update(cardInfo);
    }

    @Query("select count(*) from cards_info")
    public abstract long downloadedCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Long insert(CardInfo cardInfo);

    @Delete
    public abstract void delete(CardInfo cardInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void update(CardInfo cardInfo);
}

/*
 * Declares Room operations on the cards_to_download table of card numbers: counting, listing all,
 * adding one or many, and removing by number or by entity.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;

@Dao
public abstract class CardToDownloadDao {
    @Query("select count(*) from cards_to_download")
    public abstract long count();

    @Query("delete from cards_to_download where number= :number")
    public abstract void delete(Long number);

    /**
     * IGNORE keeps the existing row when the number is already stored, so a duplicate insert
     * returns -1 instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(CardToDownload card);

    /**
     * Each duplicate in the list is skipped on its own, and the remaining numbers are still
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(List<CardToDownload> cards);

    @Delete
    public abstract void delete(CardToDownload card);

    @Query("select * from cards_to_download")
    public abstract List<CardToDownload> findAll();
}

/*
 * Declares the Room access to per-card reductions: listing all rows for one card number, and
 * saving a row that replaces any row it conflicts with.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;

@Dao
public abstract class ReductionDao {

    @Query("select * from reductions reduction where reduction.card_number = :cardNumber ")
    public abstract List<ReductionEntity> findByCard(Long cardNumber);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ReductionEntity reduction);
}

/*
 * Declares Room operations on offline_checks records: add one, read all and delete one.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;

@Dao
public abstract class OfflineCheckDao {
    /**
     * No conflict strategy is given, so Room aborts on a constraint clash, and inserting a
     * duplicate key throws.
     */
    @Insert
    public abstract void insert(OfflineCheck offlineCheck);

    @Query("select * from offline_checks")
    public abstract List<OfflineCheck> findAll();

    @Delete
    public abstract void delete(OfflineCheck offlineCheck);
}

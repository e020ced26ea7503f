/*
 * Declares the log-row insert, which aborts on conflict and returns the new row id.
 */
package pl.pellelin.foris_control_app.infrastructure.loggers.debug;

import androidx.room.Dao;
import androidx.room.Insert;

import static androidx.room.OnConflictStrategy.ABORT;

@Dao
public abstract class LogDao {

    @Insert(onConflict = ABORT)
    public abstract Long insert(Log log);

}

package pl.pellelin.foris_control_app.infrastructure.loggers.debug;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * Room row for the local log. A null id lets SQLite assign one on insert.
 */
@Entity(tableName = "logs")
public class Log {
    @PrimaryKey(autoGenerate = true)
    Long id;
    String message;
    Calendar date;
}

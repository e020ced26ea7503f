/*
 * Models a time window whose bounds may be open. The constructor classifies the two dates into a
 * Kind once, and in() switches on that Kind, ignoring any bound the Kind marks as open. A Date at
 * epoch zero counts as an undefined bound, and the Long factory turns null into exactly that
 * value, so nulls become open ends.
 */
package pl.pellelin.foris_control_app.domain;

import java.util.Date;

public class Period {

    public enum Kind {
        NORMAL, TO_FOREVER, FROM_ALWAYS, ALWAYS
    }

    private Date from;

    public Date from() {
        return from;
    }

    private Date to;

    public Date to() {
        return to;
    }

    /**
     * Set once in the constructor; from and to have no setters, so the Kind stays consistent with
     * them.
     */
    private Kind kind;

    public Kind kind() {
        return kind;
    }

    /**
     * Both dates must be non-null, since notDefined calls getTime on them. Example: from at 0 and
     * to at 5000 gives FROM_ALWAYS.
     */
    public Period(final Date from, final Date to) {
        this.from = from;
        this.to = to;
        if (notDefined(from, to)) {
            kind = Kind.ALWAYS;
        } else if (notDefined(from)) {
            kind = Kind.FROM_ALWAYS;
        } else if (notDefined(to)) {
            kind = Kind.TO_FOREVER;
        } else {
            kind = Kind.NORMAL;
        }
    }

    public static Period between(final Date from, final Date to) {
        return new Period(from, to);
    }

    public static Period between(final Long from, final Long to) {
        // Null maps to Date(0), which notDefined treats as open, so a real bound at epoch zero is
        // open too. Example: between(null, 5000L) holds every moment before 5000.
        Date fromDate = from == null ? new Date(0) : new Date(from);
        Date toDate = to == null ? new Date(0) : new Date(to);
        return new Period(fromDate, toDate);
    }

    /**
     * Both bounds are exclusive. For a window from 1000 to 2000, in(new Date(1999)) is true and
     * in(new Date(2000)) is false.
     */
    public boolean in(final Date momentOfTime) {
        boolean isIn = false;
        switch (kind) {
            case NORMAL:
                // If from is not before to, no moment passes both tests, so this case is then
                // always false.
                isIn = momentOfTime.after(from) && momentOfTime.before(to);
                break;
            case TO_FOREVER:
                isIn = momentOfTime.after(from);
                break;
            case FROM_ALWAYS:
                isIn = momentOfTime.before(to);
                break;
            case ALWAYS:
                isIn = true;
                break;
        }
        return isIn;
    }

    /**
     * Result stays true only while every date seen so far is at 0; one nonzero date makes it false
     * for the rest of the loop. With two dates it tests both, with one only that one.
     */
    private boolean notDefined(final Date... momentsOfTime) {
        boolean result = true;
        for (final Date momentOfTime : momentsOfTime) {
            if (result && momentOfTime.getTime() == 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
}

/*
 * Immutable nominator/denominator pair that gives the fraction, the percentage and a text form.
 */
package pl.pellelin.foris_control_app.infrastructure.utils;

import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Value;

@AllArgsConstructor
@Value
public class Ratio {

    Long nominator;
    Long denominator;

    /**
     * A zero denominator yields 0 instead of dividing: 3/0 gives 0.0, 1/4 gives 0.25. Both values
     * are unboxed here, so neither may be null.
     */
    public double ratio() {
        return (denominator != 0) ? ((double) nominator / (double) denominator) : 0d;
    }

    /**
     * 1/4 gives 25.0.
     */
    public double percent() {
        return ratio()*100;
    }

    public String asString() {
        // The Java literal is a single backslash, so 3 and 4 become "3\4".
        return asString("\\");
    }

    public String asString(String separator) {
        return String.format(Locale.getDefault(), "%d%s%d", getNominator(), separator, getDenominator());
    }

}

/*
 * Fluent holder of five string values: each setter assigns its field and returns this so calls can
 * be chained, and the same-named no-argument method reads it back.
 */
package pl.pellelin.foris_control_app.application;

public class Settings {
    private String companyCode ;
    private String pin ;
    private String email ;
    private String uniqueSystemId;
    private String applicationVersion;

    /**
     * Every field starts as an empty string rather than null, so getters return non-null values
     * until a setter is given null.
     */
    public Settings(){
        companyCode  = "";
        pin  = "";
        email  = "";
        uniqueSystemId  = "";
        applicationVersion  = "";
    }

    public Settings applicationVersion(final String value) {
        this.applicationVersion = value;
        return this;
    }

    public Settings companyCode(final String value) {
        this.companyCode = value;
        return this;
    }

    public Settings email(final String value) {
        email = value;
        return this;
    }

    public Settings pin(final String value) {
        pin =value;
        return this;
    }

    public Settings uniqueSystemId(final String value) {
        uniqueSystemId = value;
        return this;
    }

    public String companyCode() {
        return this.companyCode;
    }

    public String pin() {
        return this.pin;
    }

    public String email(){
        return email;
    }
    public String uniqueSystemId() {
        return  uniqueSystemId;
    }
    public String applicationVersion() {
        return  applicationVersion;
    }
}

/*
 * Holds a text and a number that are set only in the constructor and read through accessor
 * methods.
 */
package pl.pellelin.foris_control_app.application.commands;

public class SampleCommand {
    private String text;
    private int number;

    public String text() {
        return text;
    }

    public int number() {
        return number;
    }

    public SampleCommand(String text, int number) {
        this.text = text;
        this.number = number;
    }
}

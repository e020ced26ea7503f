/*
 * Empty class with no members or behavior.
 */
package pl.pellelin.foris_control_app.application.interactors;

public class DownloadReductions {
}

/*
 * Last-sound states; UNKNOWN means nothing was played yet, so again() stays silent.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

enum Sound {
    OK,
    NOT_OK,
    UNKNOWN
}

/*
 * The constants carry no message or payload.
 */
package state;

/**
 * State of a sign-in or a load that a screen observes.
 */
public enum LoginStatus {
    LOADING,
    SUCCESS,
    ERROR
}

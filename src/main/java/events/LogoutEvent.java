package events;

/**
 * Asks the main screen to sign the user out.
 */
public class LogoutEvent {
}

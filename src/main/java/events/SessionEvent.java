package events;

/**
 * Sent when the module lists must be reloaded.
 */
public class SessionEvent {
}

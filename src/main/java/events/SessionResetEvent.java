package events;

/**
 * Sent after a screen closed because its session was cleared.
 */
public class SessionResetEvent {
}

package events;

/**
 * Sent when the server no longer accepts the session (401 or an expired licence).
 */
public class ClearSessionEvent {
}

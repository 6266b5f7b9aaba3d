package events;

/**
 * Sent after the stored user or its statuses changed.
 */
public class StatusChangedEvent {
}

package events;

/**
 * Sent when the CE module statuses changed.
 */
public class CeStatusEvent {
}

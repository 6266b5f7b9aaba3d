package events;

/**
 * Sent when the correct-answer dialog is dismissed.
 */
public class ProblemDismissedEvent {
}

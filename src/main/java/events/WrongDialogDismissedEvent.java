package events;

/**
 * Sent when the wrong-answer dialog is dismissed.
 */
public class WrongDialogDismissedEvent {
}

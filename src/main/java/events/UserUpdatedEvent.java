package events;

/**
 * Sent after a user sync ended, successful or not.
 */
public class UserUpdatedEvent {
}

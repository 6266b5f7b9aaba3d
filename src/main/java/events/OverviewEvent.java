/*
 * An immutable message whose topic field is set once, by the constructor.
 */
package events;

import at.velvetix.emurmurprimer.state.Topic;

/**
 * Opens the objectives page of a module topic.
 */
public class OverviewEvent {
    public final Topic topic;

    public OverviewEvent(Topic topic) {
        this.topic = topic;
    }
}

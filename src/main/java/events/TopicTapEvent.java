/*
 * Holds the tapped topic in a final field set at construction.
 */
package events;

import at.velvetix.emurmurprimer.state.Topic;

/**
 * A topic was tapped and should be opened.
 */
public class TopicTapEvent {
    public final Topic topic;

    public TopicTapEvent(Topic topic) {
        this.topic = topic;
    }
}

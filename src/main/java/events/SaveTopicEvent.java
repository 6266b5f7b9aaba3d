/*
 * The topic is held in a final field that is fixed when the event is created.
 */
package events;

import at.velvetix.emurmurprimer.state.Topic;

/**
 * Carries a topic whose progress should be stored.
 */
public class SaveTopicEvent {
    public final Topic topic;

    public SaveTopicEvent(Topic topic) {
        this.topic = topic;
    }
}

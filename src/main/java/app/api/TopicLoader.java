package app.api;

import android.app.Activity;

import at.velvetix.emurmurprimer.state.Topic;

import app.session.ModuleRepository;

import io.reactivex.Observable;

/**
 * Loads the topic of a module.
 */
public interface TopicLoader {

    /**
     * Loads the topic of a module without a repository.
     *
     * @param activity The calling activity
     * @param moduleId The module ID to load
     * @return the source of the topic
     */
    Observable<Topic> loadTopicsDefault(Activity activity, String moduleId);

    /**
     * Loads the topic of a module with the given repository.
     *
     * @param activity          The calling activity
     * @param moduleId          The module ID to load
     * @param moduleRepository  The repository to use
     * @return the source of the topic
     */
    Observable<Topic> loadTopics(Activity activity, String moduleId, ModuleRepository moduleRepository);
}

/*
 * The problem group sits in an ObservableField, so bound layouts update when it is set. The module
 * and syncPending are plain fields that notify no observer, and readers get the last value
 * written.
 */
package viewmodels;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ce.ui.EventLiveData;

import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.ProblemGroupProperties;
import at.velvetix.emurmurprimer.state.Topic;

/**
 * Shared by ModulesActivity and the fragments it hosts: the topic chosen in the module list, the
 * module on screen, the problem group being run and whether its progress still has to reach the
 * server.
 */
public class ResultViewModel extends ViewModel {

    /** Delivered once, so a recreated ModulesActivity does not open the chosen topic again. */
    private final MutableLiveData<Topic> selectedTopic = new EventLiveData<>();
    /**
     * Three getters below expose this one field, so a value set through any of them is seen
     * through all.
     */
    private final ObservableField<ProblemGroupProperties> problemGroupProperties = new ObservableField<>();
    private ELearningModule module;
    /**
     * Starts false; only setSyncPending changes it.
     */
    private boolean syncPending = false;

    /**
     * Returns the mutable holder itself, so callers both post and observe the chosen topic through
     * it.
     */
    public MutableLiveData<Topic> getSelectedTopic() {
        return selectedTopic;
    }

    /**
     * Null until setModule is called.
     */
    public ELearningModule getModule() {
        return module;
    }

    /**
     * No notification follows, so observers must call getModule again.
     */
    public void setModule(ELearningModule module) {
        this.module = module;
    }

    public ObservableField<ProblemGroupProperties> getProblemGroupProperties() {
        return problemGroupProperties;
    }

    /**
     * The same field as getProblemGroupProperties, under the name ModulesActivity uses.
     */
    public ObservableField<ProblemGroupProperties> getProblemProperties() {
        return problemGroupProperties;
    }

    /**
     * The same field as getProblemGroupProperties, under the name ResultFragment uses.
     */
    public ObservableField<ProblemGroupProperties> getPropertiesRef() {
        return problemGroupProperties;
    }

    /**
     * Set when a finished group has stored progress locally; ResultFragment clears it once the
     * upload succeeds.
     */
    public boolean isSyncPending() {
        return syncPending;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }
}

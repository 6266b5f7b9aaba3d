package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

/**
 * One module with its identifiers, numbering, objectives and levels. After construction, only
 * moduleName and moduleOpened have setters.
 */
@Keep
public class ELearningModule {

    @a_2
    @c_2("moduleName")
    private String moduleName;

    @a_2
    @c_2("moduleUID")
    private String moduleUID;

    @a_2
    @c_2("testingUID")
    private String testingUID;

    @a_2
    @c_2("moduleNumber")
    private int moduleNumber;

    @a_2
    @c_2("componentName")
    private String componentName;

    @a_2
    @c_2("productLabel")
    private String productLabel;

    @a_2
    @c_2("componentNumber")
    private int componentNumber;

    @a_2
    @c_2("objectives")
    private String objectives;

    /**
     * levels and testingProblems are final and start as null, and nothing in this class assigns
     * them, so callers must handle a null result.
     */
    @a_2
    @c_2("levels")
    private final Level[] levels = null;

    @a_2
    @c_2("testingProblems")
    private final String[][] testingProblems = null;

    /**
     * Stays false until setModuleOpened changes it.
     */
    @a_2
    @c_2("moduleOpened")
    private boolean moduleOpened = false;

    public String getComponentName() {
        return componentName;
    }

    public int getComponentNumber() {
        return componentNumber;
    }

    public Level[] getLevels() {
        return levels;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getModuleNumber() {
        return moduleNumber;
    }

    public String getModuleUID() {
        return moduleUID;
    }

    public String getObjectives() {
        return objectives;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public String[][] getTestingProblems() {
        return testingProblems;
    }

    public String getTestingUID() {
        return testingUID;
    }

    public boolean isModuleOpened() {
        return moduleOpened;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleOpened(boolean moduleOpened) {
        this.moduleOpened = moduleOpened;
    }
}

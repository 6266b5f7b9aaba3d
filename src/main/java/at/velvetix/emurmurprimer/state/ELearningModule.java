/*
 * Describes one learning module read from JSON: its names, identifiers, numbers and objectives,
 * its Level list and a two-dimensional array of testingProblems strings. Only moduleName and
 * moduleOpened have setters, so the other values keep what the JSON gave.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ELearningModule {

    @Expose
    @SerializedName("moduleName")
    private String moduleName;

    @Expose
    @SerializedName("moduleUID")
    private String moduleUID;

    @Expose
    @SerializedName("testingUID")
    private String testingUID;

    @Expose
    @SerializedName("moduleNumber")
    private int moduleNumber;

    @Expose
    @SerializedName("componentName")
    private String componentName;

    @Expose
    @SerializedName("productLabel")
    private String productLabel;

    @Expose
    @SerializedName("componentNumber")
    private int componentNumber;

    @Expose
    @SerializedName("objectives")
    private String objectives;

    /**
     * The class has only the implicit no-argument constructor, so Gson runs these initializers
     * first and then writes JSON values over them by reflection; a missing key leaves levels and
     * testingProblems null.
     */
    @Expose
    @SerializedName("levels")
    private final Level[] levels = null;

    @Expose
    @SerializedName("testingProblems")
    private final String[][] testingProblems = null;

    /**
     * Defaults to false when the JSON has no moduleOpened key; setModuleOpened changes it on this
     * instance only.
     */
    @Expose
    @SerializedName("moduleOpened")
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

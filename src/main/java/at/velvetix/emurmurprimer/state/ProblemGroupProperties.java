/*
 * Carries the state of one run through a set of problems: product label, component, current module
 * and level with their identifiers, the level list, the problem file names and parsed Problem
 * objects, the mTestngUID string and the ProblemFragment mode. A second pair of lists holds files
 * and problems for a retake, beside a list of wrong answers and the mDemoPurchaseNProblems count.
 * The constructor sets the first group; the retake lists, wrong answers and count change only
 * through setters. Getters return the stored lists and arrays themselves, so callers that change
 * them change this object.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import at.velvetix.emurmurprimer.data.pojo.ProgressWrongAnswers_POJO;
import at.velvetix.emurmurprimer.fragment.ProblemFragment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ProblemGroupProperties {

    @SerializedName("productLabel")
    private final String productLabel;

    @SerializedName("mComponentName")
    private final String mComponentName;

    @SerializedName("mCurrentLevel")
    private final int mCurrentLevel;

    @SerializedName("mCurrentLevelUID")
    private final String mCurrentLevelUID;

    @SerializedName("mLevels")
    private final Level[] mLevels;

    @SerializedName("mCurrentModule")
    private final int mCurrentModule;

    @SerializedName("mCurrentModuleUID")
    private final String mCurrentModuleUID;

    /**
     * setNewProblems replaces mProblemsFiles and mProblems together; setmProblems swaps only the
     * parsed list, so the two can then differ in length.
     */
    @SerializedName("mProblemsFiles")
    private List<String> mProblemsFiles;

    @SerializedName("mProblems")
    private ArrayList<Problem> mProblems;

    @SerializedName("mTestngUID")
    private final String mTestngUID;

    @SerializedName("problemMode")
    private ProblemFragment.ProblemMode problemMode;

    /**
     * Set by the constructor; no setter changes it afterwards.
     */
    @SerializedName("mContinueLastProblem")
    private boolean mContinueLastProblem = false;

    /**
     * Null until setmProblemsFilesRetake and setmProblemsRetake are called, since the constructor
     * does not touch them.
     */
    @SerializedName("mProblemsFilesRetake")
    private List<String> mProblemsFilesRetake;

    @SerializedName("mProblemsRetake")
    private ArrayList<Problem> mProblemsRetake;

    /**
     * Starts as an empty list both here and in the constructor. If Gson builds this class, it
     * finds no no-argument constructor and skips these initializers, so missing keys leave
     * mTestWrongAnswers null and mDemoPurchaseNProblems 0.
     */
    @SerializedName("mTestWrongAnswers")
    private ArrayList<ProgressWrongAnswers_POJO> mTestWrongAnswers = new ArrayList<>();

    @SerializedName("mDemoPurchaseNProblems")
    private int mDemoPurchaseNProblems = 0;

    /**
     * The lists and the array passed in are stored as given, not copied, so later changes by the
     * caller show here.
     */
    public ProblemGroupProperties(String productLabel, String mComponentName, int mCurrentLevel, String mCurrentLevelUID, Level[] mLevels, int mCurrentModule, String mCurrentModuleUID, List<String> mProblemsFiles, ArrayList<Problem> mProblems, String mTestngUID, ProblemFragment.ProblemMode problemMode, boolean mContinueLastProblem) {
        this.productLabel = productLabel;
        this.mComponentName = mComponentName;
        this.mCurrentLevel = mCurrentLevel;
        this.mCurrentLevelUID = mCurrentLevelUID;
        this.mLevels = mLevels;
        this.mCurrentModule = mCurrentModule;
        this.mCurrentModuleUID = mCurrentModuleUID;
        this.mProblemsFiles = mProblemsFiles;
        this.mProblems = mProblems;
        this.mTestngUID = mTestngUID;
        this.problemMode = problemMode;
        this.mContinueLastProblem = mContinueLastProblem;
        this.mTestWrongAnswers = new ArrayList<>();
    }

    public String getComponentName() {
        return mComponentName;
    }

    public int getCurrentLevel() {
        return mCurrentLevel;
    }

    public String getCurrentLevelUID() {
        return mCurrentLevelUID;
    }

    public int getCurrentModule() {
        return mCurrentModule;
    }

    public String getCurrentModuleUID() {
        return mCurrentModuleUID;
    }

    public Level[] getLevels() {
        return mLevels;
    }

    public ProblemFragment.ProblemMode getProblemMode() {
        return problemMode;
    }

    public ArrayList<Problem> getProblems() {
        return mProblems;
    }

    public List<String> getProblemsFiles() {
        return mProblemsFiles;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public ArrayList<ProgressWrongAnswers_POJO> getTestWrongAnswers() {
        return mTestWrongAnswers;
    }

    public int getmDemoPurchaseNProblems() {
        return mDemoPurchaseNProblems;
    }

    public List<String> getmProblemsFilesRetake() {
        return mProblemsFilesRetake;
    }

    public ArrayList<Problem> getmProblemsRetake() {
        return mProblemsRetake;
    }

    public boolean isContinueLastProblem() {
        return mContinueLastProblem;
    }

    /**
     * Replaces both problem lists in one call; level, module and mode stay as they were.
     */
    public void setNewProblems(List<String> mProblemsFiles, ArrayList<Problem> mProblems) {
        this.mProblemsFiles = mProblemsFiles;
        this.mProblems = mProblems;
    }

    public void setProblemMode(ProblemFragment.ProblemMode problemMode) {
        this.problemMode = problemMode;
    }

    public void setTestWrongAnswers(ArrayList<ProgressWrongAnswers_POJO> mTestWrongAnswers) {
        this.mTestWrongAnswers = mTestWrongAnswers;
    }

    public void setmDemoPurchaseNProblems(int mDemoPurchaseNProblems) {
        this.mDemoPurchaseNProblems = mDemoPurchaseNProblems;
    }

    public void setmProblems(ArrayList<Problem> mProblems) {
        this.mProblems = mProblems;
    }

    public void setmProblemsFilesRetake(List<String> mProblemsFilesRetake) {
        this.mProblemsFilesRetake = mProblemsFilesRetake;
    }

    public void setmProblemsRetake(ArrayList<Problem> mProblemsRetake) {
        this.mProblemsRetake = mProblemsRetake;
    }
}

/*
 * Holds a user's saved progress: a time stamp, demographic key/value pairs, reading quiz records
 * and per-module records. Callers address modules by ID string. Each module accessor first gets
 * the index through findModule, which appends an empty ProgressModule_POJO for an unknown ID, then
 * delegates to that module. Every save_ method sets timeStamp to the current time in whole
 * seconds, so the stamp marks the last write.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

/**
 * JSON representation of the user's progress.
 */
@Keep
public class Progress_POJO {

    /**
     * Seconds since the Unix epoch. The save methods divide currentTimeMillis by 1000 in long
     * arithmetic, so the value is whole, e.g. 1,700,000,123,456 ms becomes 1,700,000,123.0.
     */
    public double timeStamp;
    public ProgressReadings_POJO[] readings;
    public ProgressModule_POJO[] modules;
    public UserDemographics_POJO userDemographics;

    public Progress_POJO(double ts, UserDemographics_POJO d, ProgressReadings_POJO[] r, ProgressModule_POJO[] m){
        timeStamp = ts;
        userDemographics = d;
        readings = r;
        modules = m;
    }
    /**
     * Returns true when e was stored. With no demographics yet, it builds 13 parallel key and
     * value slots. All values are empty except index 8, "Email Address", which gets e.
     */
    public boolean addEmail(String e){
        if (userDemographics == null){
            userDemographics = new UserDemographics_POJO();
            userDemographics.keys = new String[13];
            userDemographics.keys[0] = "Practice";
            userDemographics.keys[1] = "Titles";
            userDemographics.keys[2] = "First Name";
            userDemographics.keys[3] = "Last Name";
            userDemographics.keys[4] = "Address";
            userDemographics.keys[5] = "City";
            userDemographics.keys[6] = "State";
            userDemographics.keys[7] = "Zip Code";
            userDemographics.keys[8] = "Email Address";
            userDemographics.keys[9] = "Telephone";
            userDemographics.keys[10] = "Fax";
            userDemographics.keys[11] = "License Number";
            userDemographics.keys[12] = "State Issued";

            userDemographics.values = new String[13];
            userDemographics.values[0] = "";
            userDemographics.values[1] = "";
            userDemographics.values[2] = "";
            userDemographics.values[3] = "";
            userDemographics.values[4] = "";
            userDemographics.values[5] = "";
            userDemographics.values[6] = "";
            userDemographics.values[7] = "";
            userDemographics.values[8] = e;
            userDemographics.values[9] = "";
            userDemographics.values[10] = "";
            userDemographics.values[11] = "";
            userDemographics.values[12] = "";
            return true;
        } else {
            // With existing demographics, only the first "Email Address" key whose matching value
            // is null or empty takes e. A filled email, a missing key, or absent or empty arrays
            // return false and change nothing.
            if (userDemographics.values != null && userDemographics.values.length > 0 && userDemographics.keys != null && userDemographics.keys.length > 0) {
                for (int i=0; i < userDemographics.keys.length; i++) {
                    String key = userDemographics.keys[i];
                    if (key != null && key.equals("Email Address") && ((userDemographics.values.length > i && userDemographics.values[i] == null) || userDemographics.values[i].isEmpty())) {
                        userDemographics.values[i] = e;
                        return true;
                    }
                }
            }
            return false;
        }
    }
    /**
     * Searches linearly by moduleID. An unknown ID grows the array by one, copying the old entries
     * and appending an empty module, e.g. three modules and an unseen ID give four slots and
     * return 3. A null array becomes a single entry at 0. Because of this, the getters below also
     * add a module for an ID not seen before.
     */
    public int findModule(String moduleID) {
        if (modules == null) {
            modules = new ProgressModule_POJO[1];
            modules[0] = new ProgressModule_POJO(moduleID);
            return 0;
        } else {
            for (int i = 0; i < modules.length; i++) {
                ProgressModule_POJO module = modules[i];
                if (module.moduleID.equals(moduleID)) return i;
            }
            ProgressModule_POJO[] newModules = new ProgressModule_POJO[modules.length + 1];
            System.arraycopy(modules, 0, newModules, 0, modules.length);
            newModules[modules.length] = new ProgressModule_POJO(moduleID);
            modules = newModules;
            return modules.length - 1;
        }
    }
    public int get_levels_completed_local(String moduleID){
        int i = findModule(moduleID);
        return modules[i].get_levels_completed_local();
    }
    public int get_problems_completed_local(String moduleID, String levelID){
        int i = findModule(moduleID);
        return modules[i].get_problems_completed_local(levelID);
    }
    public int get_test_n_problem_local(String moduleID){
        int i = findModule(moduleID);
        return modules[i].get_test_n_problem_local();
    }
    public int get_test_n_correct_local(String moduleID){
        int i = findModule(moduleID);
        return modules[i].get_test_n_correct_local();
    }
    /**
     * Both findModule and the module's findLevel append entries, so asking about an unseen module
     * or chapter records it as not completed.
     */
    public boolean is_level_completed_local(String moduleID, String chapterID){
        int i = findModule(moduleID);
        return modules[i].is_level_completed_local(chapterID);
    }

    public void save_level_completed(String moduleID, String chapterID){
        int i = findModule(moduleID);
        modules[i].save_level_completed(chapterID);
        timeStamp = System.currentTimeMillis()/1000l; // record UNIX time when completed
    }

    public void save_problem_completed_local(String moduleID, String chapterID, int nProblemsCompleted) {
        // update num in progress class
        int i = findModule(moduleID);
        modules[i].save_problem_completed_local(chapterID, nProblemsCompleted);
        timeStamp = System.currentTimeMillis()/1000l; // record UNIX time when completed
    }
    public void save_quiz_completed_local(String moduleID, String chapterID, int quizNumber) {
        timeStamp = System.currentTimeMillis()/1000l; // record UNIX time when completed
    }

    /**
     * problemCount and reviewList replace earlier values, but testProblemCorrect only rises. A
     * stored 8 stays 8 after a run with 6, while a run with 9 sets 9.
     */
    public void save_test_completed_local(String moduleID, int problemCount, int problemCorrect, ProgressReviewList_POJO reviewList) {
        // update num in progress class
        int i = findModule(moduleID);
        ProgressModule_POJO modu = modules[i];
        modu.testProblemCount = problemCount;
        if (modu.testProblemCorrect < problemCorrect) modu.testProblemCorrect = problemCorrect;
        modu.reviewList = reviewList;
        timeStamp = System.currentTimeMillis()/1000l; // record UNIX time when completed
    }
}

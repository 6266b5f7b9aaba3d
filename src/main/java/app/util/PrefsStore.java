/*
 * Reads and writes app settings and per-account learning progress, all in one private
 * SharedPreferences file. Progress for an account is one Gson JSON string of Progress_POJO, stored
 * under "LOCAL_PROGRESS_" joined with the email. The mark* methods each load that record, or start
 * a fresh one when none can be read, apply one change, and write it back through saveProgress,
 * which checks its arguments and hands off to persistProgress. The progress getters return 0 or
 * false whenever loadProgress yields null. Each remaining setting is a get/set pair on one key,
 * with the default supplied by the getter.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import at.velvetix.emurmurprimer.data.pojo.ProgressReviewList_POJO;
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO;
import at.velvetix.emurmurprimer.fragment.WaveReplayFragment.ReplayStyle;

import com.google.gson.Gson;

import java.util.UUID;

public class PrefsStore {

    /**
     * The first three keys are used with string values. LOCAL_PROGRESS_ is only a prefix and is
     * never used on its own; the email is appended to it.
     */
    private static final String INSTALL_ID = "INSTALL_ID";
    private static final String LAST_LOGGED_EMAIL = "LAST_LOGGED_EMAIL";
    private static final String LOCAL_PROGRESS_ = "LOCAL_PROGRESS_";
    private static final String SHOW_S1S2 = "SHOW_S1S2";
    
    /**
     * Returns 0 in every case where loadProgress gives null: an empty or null email, nothing
     * stored, or stored JSON that fails to parse. Otherwise the Progress_POJO answers for the
     * module and level.
     */
    public static int getCompletedProblems(Context context, String emailId, String moduleId, String levelId) {
        Progress_POJO progress = loadProgress(context, emailId);
        if (progress == null) return 0;
        return progress.get_problems_completed_local(moduleId, levelId);
    }
    
    /**
     * Falls back to 0 like the other progress getters. ProgressCalculator.testScorePercent divides
     * by getTestProblemCount, so that 0 fallback is what makes it skip the division.
     */
    public static int getTestCorrectCount(Context context, String emailId, String moduleId) {
        Progress_POJO progress = loadProgress(context, emailId);
        if (progress == null) return 0;
        return progress.get_test_n_correct_local(moduleId);
    }
    
    public static int getTestProblemCount(Context context, String emailId, String moduleId) {
        Progress_POJO progress = loadProgress(context, emailId);
        if (progress == null) return 0;
        return progress.get_test_n_problem_local(moduleId);
    }

    /**
     * False when nothing can be loaded, so an unreadable record reads as "not completed".
     */
    public static boolean isLevelCompleted(Context context, String emailId, String moduleId, String levelId) {
        Progress_POJO progress = loadProgress(context, emailId);
        if (progress == null) return false;
        return progress.is_level_completed_local(moduleId, levelId);
    }

    /**
     * Does nothing when the context is null or the email is null or empty. A record that is
     * missing or fails to parse is replaced by a fresh Progress_POJO(0.0, null, null, null). The
     * save then overwrites the stored JSON with a record that holds only this one change.
     */
    public static void markLevelCompleted(Context context, String emailId, String moduleId, String levelId) {
        if (context == null || emailId == null || emailId.isEmpty()) return;
        
        Progress_POJO pojo = loadProgress(context, emailId);
        if (pojo == null) pojo = new Progress_POJO(0.0, null, null, null);
        pojo.save_level_completed(moduleId, levelId);
        saveProgress(context, emailId, pojo);
    }

    /**
     * Follows the same load, change and save order as markLevelCompleted, with the same guards and
     * the same fresh-record fallback, but records a single problem id for the module and level.
     */
    public static void markProblemCompleted(Context context, String emailId, String moduleUID, String levelId, int problemID) {
        if (context == null || emailId == null || emailId.isEmpty()) return;
        
        Progress_POJO pojo = loadProgress(context, emailId);
        if (pojo == null) pojo = new Progress_POJO(0.0, null, null, null);
        pojo.save_problem_completed_local(moduleUID, levelId, problemID);
        saveProgress(context, emailId, pojo);
    }

    /**
     * Stores a test result through the same load, change and save sequence. The counts and review
     * list are passed straight to Progress_POJO.save_test_completed_local without checks here.
     */
    public static void markTestCompleted(Context context, String emailId, String moduleId, int totalProgress, int totalNum, ProgressReviewList_POJO progressReviewList_pojo) {
        if (context == null || emailId == null || emailId.isEmpty()) return;
        
        Progress_POJO pojo = loadProgress(context, emailId);
        if (pojo == null) pojo = new Progress_POJO(0.0, null, null, null);
        pojo.save_test_completed_local(moduleId, totalProgress, totalNum, progressReviewList_pojo);
        saveProgress(context, emailId, pojo);
    }

    /**
     * Stores the filter as an int. The getters default to ReplayStyle ordinals, so values are
     * expected to be ordinals, and reordering the ReplayStyle constants would change what already
     * stored values mean.
     */
    public static void setReplayFilter(Context context, int replayFilter) {
        // apply() writes asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("REPLAY_CURRENT_FILTER", replayFilter);
        editor.apply();
    }

    /**
     * Uses its own key, separate from setReplayFilter, so the lung filter and the general filter
     * are remembered independently.
     */
    public static void setReplayFilterLung(Context context, int replayFilter) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("REPLAY_CURRENT_FILTER_LUNG", replayFilter);
        editor.apply();
    }
    
    /**
     * When no filter has been stored yet, returns the ordinal of ReplayStyle.raw.
     */
    public static int getReplayFilter(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("REPLAY_CURRENT_FILTER", ReplayStyle.raw.ordinal());
    }

    /**
     * When no lung filter has been stored yet, defaults to the ordinal of ReplayStyle.dia rather
     * than raw.
     */
    public static int getReplayFilterLung(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("REPLAY_CURRENT_FILTER_LUNG", ReplayStyle.dia.ordinal());
    }
    
    /**
     * Each call replaces the stored id with "And-" followed by a new random UUID. commit() writes
     * synchronously before returning, unlike the apply() used by most setters here, and its
     * boolean result is ignored.
     */
    public static void resetInstallId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(INSTALL_ID, "And-" + UUID.randomUUID().toString());
        editor.commit();
    }
    
    /**
     * Only resetInstallId stores an id. Until it has run, this returns the default empty string
     * instead of creating an id.
     */
    public static String getInstallId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getString(INSTALL_ID, "");
    }
    
    /**
     * A null or empty email is ignored, so the previously stored email stays in place.
     */
    public static void setLastLoggedEmail(Context context, String emailId) {
        if (emailId != null && !emailId.isEmpty()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LAST_LOGGED_EMAIL, emailId);
            editor.apply();
        }
    }

    /**
     * Returns the default empty string when setLastLoggedEmail has never stored one.
     */
    public static String getLastLoggedEmail(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getString(LAST_LOGGED_EMAIL, "");
    }
    
    /**
     * Returns null for a null or empty email, for a missing or empty JSON string, and for JSON
     * that Gson cannot turn into a Progress_POJO. Every caller in this class treats that null as
     * "no progress".
     */
    public static Progress_POJO loadProgress(Context context, String emailId) {
        if (emailId == null || emailId.isEmpty()) {
            return null;
        }
        
        String strProgress = loadProgressJson(context, emailId);
        if (strProgress == null || strProgress.isEmpty()) {
            return null;
        }

        // Catching Exception turns malformed stored JSON into a null result instead of an
        // exception reaching the caller.
        try {
            Gson gson = new Gson();
            return gson.fromJson(strProgress, Progress_POJO.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the raw JSON, or an empty string when nothing is stored. For an email x the key read
     * is "LOCAL_PROGRESS_x".
     */
    public static String loadProgressJson(Context context, String emailId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(LOCAL_PROGRESS_ + emailId, "");
    }

    /**
     * Rejects only a null email or null pojo. The empty-email check is made by saveProgress and
     * the mark* methods, not here.
     */
    public static void persistProgress(Context context, String emailId, Progress_POJO pojo) {
        if (emailId == null) return;
        if (pojo == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        if (sharedPreferences == null) return;
        
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString(LOCAL_PROGRESS_ + emailId, gson.toJson(pojo));
        // commit() writes synchronously, so the progress is on disk before this returns. Most
        // settings setters in this class use the asynchronous apply() instead.
        editor.commit();
    }

    /**
     * All shown progress writes go through this guard, which rejects a null or empty email and a
     * null pojo before persisting.
     */
    public static void saveProgress(Context context, String emailId, Progress_POJO pojo) {
        if (emailId == null || emailId.isEmpty()) return;
        if (pojo == null) return;
        
        persistProgress(context, emailId, pojo);
    }

    /**
     * Defaults to true, so the sound is on until it is turned off.
     */
    public static boolean isPlayNewTaskSoundEnabled(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("PLAY_NEW_TASK_SOUND", true);
    }
    
    public static void setPlayNewTaskSound(final Context context, final boolean val) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("PLAY_NEW_TASK_SOUND", val);
        editor.apply();
    }

    /**
     * Defaults to false until it is set.
     */
    public static boolean isShowFreq(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("SHOW_FREQ", false);
    }
    
    public static void setShowFreq(final Context context, final boolean val) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SHOW_FREQ", val);
        editor.apply();
    }
    
    /**
     * Defaults to true, so the dialog is shown until the user turns it off.
     */
    public static boolean isShowPostQuizDialog(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("SHOW_POST_QUIZ_DIALOG", true);
    }
    
    public static void setShowPostQuizDialog(final Context context, final boolean val) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SHOW_POST_QUIZ_DIALOG", val);
        editor.apply();
    }
    
    /**
     * Uses the SHOW_S1S2 constant as its key and defaults to false.
     */
    public static boolean isShowS1S2(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHOW_S1S2, false);
    }

    public static void setShowS1S2(final Context context, final boolean val) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW_S1S2, val);
        editor.apply();
    }

    /**
     * Defaults to false until setSpeed05Enabled stores true.
     */
    public static boolean isSpeed05Enabled(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("SPEED_05", false);
    }

    public static void setSpeed05Enabled(final Context context, final boolean val) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SPEED_05", val);
        editor.apply();
    }
}

/*
 * Holds one level of a module: its number, its identifier and the problem strings listed for it.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Level {

    @Expose
    @SerializedName("levelNumber")
    private final int levelNumber;

    @Expose
    @SerializedName("levelUID")
    private final String levelUID;

    /**
     * Not final, unlike the other two fields, yet it has no setter; getProblems returns the list
     * itself, so callers can change its contents.
     */
    @Expose
    @SerializedName("problems")
    private List<String> problems;

    public Level(int levelNumber, String levelUID, List<String> problems) {
        this.levelNumber = levelNumber;
        this.levelUID = levelUID;
        this.problems = problems;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public String getLevelUID() {
        return levelUID;
    }

    public List<String> getProblems() {
        return problems;
    }
}

package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

import java.util.List;

/**
 * One level of a module: its number, UID and list of problem strings. The list is stored and
 * returned as given, so caller changes show up here.
 */
@Keep
public class Level {

    @a_2
    @c_2("levelNumber")
    private final int levelNumber;

    @a_2
    @c_2("levelUID")
    private final String levelUID;

    @a_2
    @c_2("problems")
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

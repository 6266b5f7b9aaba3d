package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

/**
 * Base problem with the text shared by every type. ProblemDeserializer picks the subclass from
 * type, and unknown types stay a plain Problem.
 */
@Keep
public class Problem {

    /**
     * "ProblemPickOne" and "ProblemIdentifyEach" select subclasses in ProblemDeserializer; any
     * other value keeps the plain Problem.
     */
    @a_2
    @c_2("type")
    private final String type;

    @a_2
    @c_2("description")
    private final String description;

    // problem question
    @a_2
    @c_2("question")
    private final String question;

    // correct dialog title
    @a_2
    @c_2("correctDialogTitle")
    private final String correctDialogTitle;

    // correct dialog text
    @a_2
    @c_2("correctDialogText")
    private final String correctDialogText;

    // correct dialog button text
    @a_2
    @c_2("correctDialogButtonText")
    private final String correctDialogButtonText;

    // wrong dialog title
    @a_2
    @c_2("wrongDialogTitle")
    private final String wrongDialogTitle;

    // wrong dialog text
    @a_2
    @c_2("wrongDialogText")
    private final String wrongDialogText;

    // wrong dialog button text
    @a_2
    @c_2("wrongDialogButtonText")
    private final String wrongDialogButtonText;

    /**
     * The pop-up has a title plus short and long text variants, kept as separate fields.
     */
    @a_2
    @c_2("popUpTitle")
    private final String popUpTitle;

    @a_2
    @c_2("popUpText")
    private final String popUpText;

    @a_2
    @c_2("popUpTextLong")
    private final String popUpTextLong;


    /**
     * Takes twelve strings in field order. Both subclasses pass their first twelve arguments
     * straight through, and since every argument is a String, a swapped pair still compiles. Any
     * reorder here must be copied there.
     */
    public Problem(String type, String description, String question, String correctDialogTitle, String correctDialogText, String correctDialogButtonText, String wrongDialogTitle, String wrongDialogText, String wrongDialogButtonText, String popUpTitle, String popUpText, String popUpTextLong) {
        this.type = type;
        this.description = description;
        this.question = question;
        this.correctDialogTitle = correctDialogTitle;
        this.correctDialogText = correctDialogText;
        this.correctDialogButtonText = correctDialogButtonText;
        this.wrongDialogTitle = wrongDialogTitle;
        this.wrongDialogText = wrongDialogText;
        this.wrongDialogButtonText = wrongDialogButtonText;
        this.popUpTitle = popUpTitle;
        this.popUpText = popUpText;
        this.popUpTextLong = popUpTextLong;
    }

    public String getCorrectDialogButtonText() {
        return correctDialogButtonText;
    }

    public String getCorrectDialogText() {
        return correctDialogText;
    }

    public String getCorrectDialogTitle() {
        return correctDialogTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getPopUpText() {
        return popUpText;
    }

    public String getPopUpTextLong() {
        return popUpTextLong;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }

    public String getWrongDialogButtonText() {
        return wrongDialogButtonText;
    }

    public String getWrongDialogText() {
        return wrongDialogText;
    }

    public String getWrongDialogTitle() {
        return wrongDialogTitle;
    }
}

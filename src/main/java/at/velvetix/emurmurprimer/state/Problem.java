/*
 * Base record for one exercise read from JSON: its type, description and question, plus the texts
 * for the correct-answer dialog, the wrong-answer dialog and a pop-up. ProblemDeserializer reads
 * type to decide whether to build ProblemPickOne, ProblemIdentifyEach or this class. The two
 * subclasses add their choice arrays on top of these fields. All fields are final and only
 * readable through getters.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Problem {

    /**
     * Read by ProblemDeserializer before anything else: ProblemPickOne and ProblemIdentifyEach
     * select a subclass, and any other value yields a plain Problem.
     */
    @Expose
    @SerializedName("type")
    private final String type;

    @Expose
    @SerializedName("description")
    private final String description;

    // problem question
    @Expose
    @SerializedName("question")
    private final String question;

    // correct dialog title
    @Expose
    @SerializedName("correctDialogTitle")
    private final String correctDialogTitle;

    // correct dialog text
    @Expose
    @SerializedName("correctDialogText")
    private final String correctDialogText;

    // correct dialog button text
    @Expose
    @SerializedName("correctDialogButtonText")
    private final String correctDialogButtonText;

    // wrong dialog title
    @Expose
    @SerializedName("wrongDialogTitle")
    private final String wrongDialogTitle;

    // wrong dialog text
    @Expose
    @SerializedName("wrongDialogText")
    private final String wrongDialogText;

    // wrong dialog button text
    @Expose
    @SerializedName("wrongDialogButtonText")
    private final String wrongDialogButtonText;

    /**
     * The pop-up has three separate texts, a title with a short and a long body, each returned
     * unchanged by its getter.
     */
    @Expose
    @SerializedName("popUpTitle")
    private final String popUpTitle;

    @Expose
    @SerializedName("popUpText")
    private final String popUpText;

    @Expose
    @SerializedName("popUpTextLong")
    private final String popUpTextLong;


    /**
     * Takes the twelve strings in field order; the subclasses pass theirs through in the same
     * order before adding their choice array. Gson does not call it, since there is no no-argument
     * constructor, and fills the fields directly instead.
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

package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Store one element of a list of wrong answers (userSelection and problemID).
 */
@Keep
public class ProgressWrongAnswers_POJO {
    public ProgressWrongAnswers_POJO(int[] us_i, int us_p, String uid){
        userSelection_ie = us_i;
        userSelection_po = us_p;
        problemUID = uid;
    }
    @SerializedName("userSelection_ie") public int[] userSelection_ie;
    @SerializedName("userSelection_po") public int userSelection_po;
    @SerializedName("problemUID") public String problemUID;
}

/*
 * Holds one recording's fifteen values, from descriptive strings and numbers to the two float
 * arrays s1 and s2, as an immutable object that Gson maps to and from JSON through the annotated
 * keys. Every field is final, set once by the constructor and read back through its matching
 * getter, so the arrays are the only part whose contents can still change.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Soundfile {

    @SerializedName("soundType")
    @Expose
    private final int soundType;

    @SerializedName("name")
    @Expose
    private final String name;
    @SerializedName("patientAge")
    @Expose
    private final float patientAge;
    @SerializedName("heartRate")
    @Expose
    private final int heartRate;
    @SerializedName("type")
    @Expose
    private final String type;
    @SerializedName("grading")
    @Expose
    private final String grading;
    @SerializedName("pathology")
    @Expose
    private final String pathology;
    @SerializedName("location")
    @Expose
    private final String location;
    @SerializedName("posture")
    @Expose
    private final String posture;
    @SerializedName("comment")
    @Expose
    private final String comment;
    @SerializedName("breathing")
    @Expose
    private final String breathing;
    /**
     * Both s1 and s2 are stored and handed out by reference, so element changes a caller makes
     * show through this object even though the fields are final.
     */
    @SerializedName("s1")
    @Expose
    private final float[] s1;
    @SerializedName("s2")
    @Expose
    private final float[] s2;
    @SerializedName("patientWeight")
    @Expose
    private final float patientWeight;
    @SerializedName("RR")
    @Expose
    private final float RR;
    

    /**
     * Assigns every argument unchanged with no validation; null strings or arrays are kept as null
     * and the getters return them as such.
     */
    public Soundfile(int soundType, String name, float patientAge, int heartRate, String type, String grading, String pathology, String location, String posture, String comment, String breathing, float[] s1, float[] s2, float patientWeight, float RR) {
        this.soundType = soundType;
        this.name = name;
        this.patientAge = patientAge;
        this.heartRate = heartRate;
        this.type = type;
        this.grading = grading;
        this.pathology = pathology;
        this.location = location;
        this.posture = posture;
        this.comment = comment;
        this.breathing = breathing;
        this.s1 = s1;
        this.s2 = s2;
        this.patientWeight = patientWeight;
        this.RR = RR;
    }

    public String getBreathing() {
        return breathing;
    }

    public String getComment() {
        return comment;
    }

    public String getGrading() {
        return grading;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPathology() {
        return pathology;
    }

    public float getPatientAge() {
        return patientAge;
    }

    public float getPatientWeight() {
        return patientWeight;
    }

    public String getPosture() {
        return posture;
    }

    public float getRR() {
        return RR;
    }

    public float[] getS1() {
        return s1;
    }

    public float[] getS2() {
        return s2;
    }

    public int getSoundType() {
        return soundType;
    }

    public String getType() {
        return type;
    }
}

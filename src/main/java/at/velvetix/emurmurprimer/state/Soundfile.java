package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

@Keep
public class Soundfile {

    @c_2("soundType")
    @a_2
    private final int soundType;

    @c_2("name")
    @a_2
    private final String name;
    @c_2("patientAge")
    @a_2
    private final float patientAge;
    @c_2("heartRate")
    @a_2
    private final int heartRate;
    @c_2("type")
    @a_2
    private final String type;
    @c_2("grading")
    @a_2
    private final String grading;
    @c_2("pathology")
    @a_2
    private final String pathology;
    @c_2("location")
    @a_2
    private final String location;
    @c_2("posture")
    @a_2
    private final String posture;
    @c_2("comment")
    @a_2
    private final String comment;
    @c_2("breathing")
    @a_2
    private final String breathing;
    @c_2("s1")
    @a_2
    private final float[] s1;
    @c_2("s2")
    @a_2
    private final float[] s2;
    @c_2("patientWeight")
    @a_2
    private final float patientWeight;
    @c_2("RR")
    @a_2
    private final float RR;
    

    /**
     * Every argument is stored as given, with no null, range or length checks. s1 and s2 are not
     * copied, so later changes to the caller's arrays show through here.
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

    /**
     * This returns the stored array itself, so writing into it changes this Soundfile even though
     * the field is final. getS2 behaves the same way.
     */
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

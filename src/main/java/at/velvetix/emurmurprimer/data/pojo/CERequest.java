/*
 * Request body for claiming CE credits. Evaluation answers are kept one per evaluation id:
 * setEvaluation creates the list on first use and updates existing entries in place.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * A CE credits request: module scores, evaluation answers and the requester's details.
 */
@Keep
public class CERequest {
    public List<CEStatusClient_POJO> modules;
    public List<Evaluation> evaluations;
    public CmeUser cmeUser;

    /**
     * Returns a new empty list on each call and does not assign the field; setEvaluation does
     * that.
     */
    public List<Evaluation> initEvaluations() {
        return new ArrayList<>();
    }

    /**
     * Returns the answer stored for the id, or null when there is none.
     */
    public Evaluation getEvaluation(int evaluationID) {
        // Linear search over the list. If ids repeat, the first match wins, and setEvaluation
        // never adds a second entry for an id.
        if (evaluations != null) {
            for (Evaluation evaluation : evaluations) {
                if (evaluation.evaluationID == evaluationID) {
                    return evaluation;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the answer for the id, or adds it when the id has none yet.
     */
    public void setEvaluation(int evaluationID, String answer) {
        if (evaluations == null) {
            evaluations = initEvaluations();
        }
        Evaluation evaluation = getEvaluation(evaluationID);
        if (evaluation == null) {
            evaluation = new Evaluation();
            evaluation.evaluationID = evaluationID;
            evaluations.add(evaluation);
        }
        evaluation.answer = answer;
    }
}

/*
 * Parse root of the form; @Keep keeps the questions field named as its JSON key.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The CE evaluation form file (CEEvaluation_en.json): its questions in order.
 */
@Keep
public class CEFormQuestion {
    public List<Question> questions;
}

/*
 * Plain parse target for one form entry. Subquestions nest the same shape, and evaluationID is a
 * boxed Integer so a missing key stays null rather than becoming zero.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One question of the CE evaluation form. type is "text" or "selection"; a text question's
 * layout names its input type. evaluationID is null for questions that fill a CmeUser field.
 */
@Keep
public class Question {
    public String heading;
    public String question;
    public String text;
    public String type;
    public String layout;
    public String regex;
    public String errorMessage;
    public Integer evaluationID;
    public List<String> options;
    public List<Question> subquestions;
}

/*
 * Bundles per-module scores, evaluation answers and the requester's contact form into one request.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class CreditsRequest_POJO {
    public CEStatusClient_POJO[] modules;
    public CEQuestionnaireresponseItem_POJO[] evaluations;
    public CreditsRequestForm_POJO cmeUser;
}

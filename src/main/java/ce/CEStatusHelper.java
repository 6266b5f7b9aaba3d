/*
 * Delegates building the per-module CE status array to CeCredits, passing the progress,
 * authentication state and context through unchanged and adding no logic of its own.
 */
package ce;

import android.content.Context;

import app.ce.ui.CeCredits;
import app.session.AuthenticationState;
import at.velvetix.emurmurprimer.data.pojo.CEStatusClient_POJO;
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO;

/**
 * The CE statuses the app reports to the server: one entry per module with its score.
 */
public class CEStatusHelper {

    public static CEStatusClient_POJO[] buildStatuses(Progress_POJO progress,
                                                      AuthenticationState authentication,
                                                      Context context) {
        return CeCredits.Companion.getAllModuleStatuses(progress, authentication, context);
    }
}

/*
 * Cannot be instantiated. Its one static method returns directions for the action to the loading
 * request destination, carrying the action id and no arguments.
 */
package myce;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.velvetix.emurmurprimer.paid.R;

/**
 * The actions of myce_nav's request question destination.
 */
public class CEReqQuestionFragmentDirections {
    private CEReqQuestionFragmentDirections() {
    }

    public static NavDirections actionCEReqQuestionFragmentToLoadingReqCEFragmentDest() {
        return new ActionOnlyNavDirections(R.id.action_CEReqQuestionFragment_to_LoadingReqCEFragment_dest);
    }
}

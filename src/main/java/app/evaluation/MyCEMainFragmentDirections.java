/*
 * Builds the NavDirections that move from myce_nav's main destination to the ReqQuestionFragment
 * destination, with no arguments.
 */
package app.evaluation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.velvetix.emurmurprimer.paid.R;

/**
 * The actions of myce_nav's main destination.
 */
public class MyCEMainFragmentDirections {
    private MyCEMainFragmentDirections() {
    }

    public static NavDirections actionMyCEMainFragmentDestToReqQuestionFragmentDest() {
        return new ActionOnlyNavDirections(R.id.action_MyCEMainFragment_dest_to_ReqQuestionFragment_dest);
    }
}

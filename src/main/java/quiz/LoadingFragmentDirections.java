/*
 * Gives the loading screen's single action to the overview screen; it carries no arguments, so
 * ActionOnlyNavDirections with just the action id is enough.
 */
package quiz;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.velvetix.emurmurprimer.paid.R;

/**
 * The actions of quiz_nav's loading destination.
 */
public class LoadingFragmentDirections {
    private LoadingFragmentDirections() {
    }

    public static NavDirections actionLoadingDestToBROverviewFragmentDest() {
        return new ActionOnlyNavDirections(R.id.action_loading_dest_to_BROverviewFragment_dest);
    }
}

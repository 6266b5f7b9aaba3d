/*
 * A static factory for navigating out of the loading destination. The directions it returns carry
 * only an action id and no arguments, and the class cannot be instantiated.
 */
package evaluation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.velvetix.emurmurprimer.paid.R;

/**
 * The actions of myce_nav's loading destination.
 */
public class LoadingMyCEFragmentDirections {
    private LoadingMyCEFragmentDirections() {
    }

    public static NavDirections actionLoadingMyCEFragmentToMyCEMainFragmentDest() {
        return new ActionOnlyNavDirections(R.id.action_LoadingMyCEFragment_to_MyCEMainFragment_dest);
    }
}

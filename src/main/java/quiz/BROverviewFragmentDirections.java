/*
 * Builds the NavDirections that a NavController follows from the overview screen. Each factory
 * packs its arguments into a fresh Bundle and pairs it with the action's resource id in a private
 * Action.
 */
package quiz;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.velvetix.emurmurprimer.paid.R;

/**
 * The actions of quiz_nav's overview destination, with the arguments quiz_nav declares.
 */
public class BROverviewFragmentDirections {
    /**
     * Never instantiated; only the static factories are used.
     */
    private BROverviewFragmentDirections() {
    }

    public static NavDirections actionBROverviewFragmentDestToQuizQuestionFragmentDest(String heading2) {
        Bundle arguments = new Bundle();
        // The keys must match the argument names of the target destination, which reads them back
        // under exactly these strings.
        arguments.putString("heading_2", heading2);
        return new Action(R.id.action_BROverviewFragment_dest_to_QuizQuestionFragment_dest, arguments);
    }

    public static NavDirections actionBROverviewFragmentDestToReviewFragmentDest(String dataID, String heading1,
                                                                               String heading2) {
        Bundle arguments = new Bundle();
        arguments.putString("dataID", dataID);
        arguments.putString("heading_1", heading1);
        arguments.putString("heading_2", heading2);
        return new Action(R.id.action_BROverviewFragment_dest_to_ReviewFragment_dest, arguments);
    }

    /**
     * Immutable pair of action id and arguments; getArguments hands out the same Bundle every
     * time, not a copy.
     */
    private static class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}

/*
 * Supplies item_list rows to an ArrayAdapter list through ItemListBinding. For each position,
 * getView reuses the recycled row's binding or inflates a new one, then fills the first two
 * headings from the topic. The third line is chosen from the quiz stats for that topic. setText
 * hides any line that is null or empty, so the row closes the gap.
 */
package app.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import app.databinding.ItemListBinding;
import app.session.AuthenticationState;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Topic;
import kotlin.Pair;
import quiz.QuizHelper;

/**
 * Rows of a background reading list: the topic's headings and, once its assessment was taken,
 * the user's score.
 */
public class TopicAdapter extends ArrayAdapter<Topic> {

    /**
     * Handed to the quiz stats lookup for each row.
     */
    private final AuthenticationState authenticationState;

    public TopicAdapter(Context context, ArrayList<Topic> topics, AuthenticationState authenticationState) {
        super(context, R.layout.item_list, topics);
        this.authenticationState = authenticationState;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemListBinding binding;
        if (convertView == null) {
            binding = ItemListBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        } else {
            // A recycled row was inflated by this adapter, so its binding can be found on it.
            binding = DataBindingUtil.getBinding(convertView);
        }
        Topic topic = getItem(position);
        setText(binding.heading1Text, topic.heading_1);
        setText(binding.heading2Text, topic.heading_2);
        Pair<Integer, Integer> stats = QuizHelper.QuizHelperCompanion.getStats(getContext(), authenticationState, topic.dataID);
        // A second value above 0 shows the score: for example, (3, 5) fills x_of_y_correct with 3
        // and 5. At 0, the topic's own third heading is shown instead.
        if (stats.getSecond() > 0) {
            setText(binding.heading3Text, getContext().getString(R.string.x_of_y_correct, stats.getFirst(), stats.getSecond()));
        } else {
            setText(binding.heading3Text, topic.heading_3);
        }
        return binding.getRoot();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // GONE rather than INVISIBLE, so an empty line takes no space.
        view.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

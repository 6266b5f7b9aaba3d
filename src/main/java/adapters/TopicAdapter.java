/*
 * Binds one row per Topic by parsing the topic's dataID as module JSON, then deciding from the
 * module and the user's flags whether the row is open, and dimming locked rows. Progress and test
 * results come from PrefsStore, keyed by the email, the module UID and each level UID, so rows
 * reflect whatever the rest of the app has stored. Clicks go out through two listeners: opening
 * always reports the topic with its open flag, and the credit label reports interest only for
 * users without CE. Nothing is cached between binds; refresh simply rebinds every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.ce.ui.CeCredits;
import app.databinding.ItemModuleListBinding;
import app.session.AuthenticationState;
import app.session.UserInfo;
import app.util.ModuleAccess;
import app.util.PrefsStore;
import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.Level;
import at.velvetix.emurmurprimer.state.Topic;
import results.TopicOpenResult;
import thresholds.Thresholds;

/**
 * Rows of a module list. Each topic carries its module as JSON in dataID; a row shows the
 * module's training progress, its test score and its CE credits, and opens the module with
 * whether the user's licence opens it.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.Holder> {

    /**
     * The adapter does not use the result returned here.
     */
    public interface OpenListener {
        TopicOpenResult onOpen(Topic topic, boolean markAsOpened);
    }

    public interface InterestListener {
        void onInterest();
    }

    private final OpenListener openListener;
    private final InterestListener interestListener;
    /**
     * Key for every PrefsStore lookup, so rows show only this user's progress.
     */
    private final String email;
    private final UserInfo userInfo;
    private final AuthenticationState authenticationState;
    /**
     * Starts empty so that getItemCount works before setTopics is called.
     */
    private List<Topic> topics = new ArrayList<>();

    public TopicAdapter(OpenListener openListener, InterestListener interestListener, String email,
                        UserInfo userInfo, AuthenticationState authenticationState) {
        this.openListener = openListener;
        this.interestListener = interestListener;
        this.email = email;
        this.userInfo = userInfo;
        this.authenticationState = authenticationState;
    }

    public void setTopics(List<Topic> topics) {
        // Keeps the caller's list itself, so changes the caller makes to it later show on the next
        // refresh.
        this.topics = topics;
        notifyDataSetChanged();
    }

    /**
     * Redraws the rows after the licence or the stored progress changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemModuleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemModuleListBinding binding = holder.binding;
        Topic topic = topics.get(position);
        ELearningModule module = null;
        try {
            // A new Gson per bind. Any parse failure leaves module null, which gives a locked row
            // with no number, no credit label and empty progress.
            module = new Gson().fromJson(topic.dataID, ELearningModule.class);
        } catch (Exception ignored) {
        }
        boolean opened = isOpened(module);

        binding.text01View.setText(module != null ? String.valueOf(module.getModuleNumber()) : "");
        binding.text03View.setText(topic.heading_2);
        binding.subtextView.setText(topic.heading_3);
        // Hidden when null or empty, so a recycled row never keeps an old subtext visible.
        binding.subtextView.setVisibility(topic.heading_3 != null && !topic.heading_3.isEmpty() ? View.VISIBLE : View.GONE);
        // Locked rows stay clickable; only their opacity changes, and the listener learns the
        // state through opened.
        binding.getRoot().setAlpha(opened ? 1f : 0.6f);
        // opened is captured at bind time, so after a licence change refresh must run before
        // clicks report the new state.
        binding.getRoot().setOnClickListener(v -> openListener.onOpen(topic, opened));

        // CE credits are offered to users without a CE licence.
        String creditLabel = module != null
                ? CeCredits.Companion.getCreditLabel(CeCredits.Companion.parseModuleId(module.getModuleUID()), binding.getRoot().getContext())
                : "";
        binding.ceText.setText(creditLabel);
        // An empty label hides the credit text; the label is built for every parsed module,
        // whatever the user's licence.
        binding.ceText.setVisibility(creditLabel.isEmpty() ? View.GONE : View.VISIBLE);
        binding.ceText.setOnClickListener(v -> {
            // Users with CE get no callback from this click.
            if (!userInfo.isCe()) interestListener.onInterest();
        });

        bindProgress(binding, module);
    }

    /**
     * The first matching rule decides. Free modules, and every module for the four subscription
     * kinds, are open; otherwise the module's package decides through its purchase flag. Only
     * modules in none of those packages fall back to CE, so an advanced module for a CE-only user
     * returns isAdvancedPurchased, not isCe.
     */
    private boolean isOpened(ELearningModule module) {
        if (module == null) return false;
        if (ModuleAccess.ComponentAccess.isFree(module)) return true;
        if (userInfo.isStandard() || userInfo.isPremium() || userInfo.isStudentStandard() || userInfo.isStudentPremium()) {
            return true;
        }
        if (ModuleAccess.ComponentAccess.isAdvanced(module)) return userInfo.isAdvancedPurchased();
        if (ModuleAccess.ComponentAccess.isIntermediate23(module)) return userInfo.isIntermediate23Purchased();
        if (ModuleAccess.ComponentAccess.isIntermediate1(module)) return userInfo.isIntermediate1Purchased();
        return userInfo.isCe();
    }

    /**
     * Training progress is the share of the levels' problems completed; the check shows once every
     * level is completed. The test circle shows the stored score against the thresholds.
     */
    private void bindProgress(ItemModuleListBinding binding, ELearningModule module) {
        android.content.Context context = binding.getRoot().getContext();
        int total = 0;
        int completed = 0;
        // Starts false when there are no levels, so a module without levels never shows the check.
        boolean allLevels = module != null && module.getLevels() != null && module.getLevels().length > 0;
        if (module != null && module.getLevels() != null) {
            for (Level level : module.getLevels()) {
                total += level.getProblems() != null ? level.getProblems().size() : 0;
                // Completed counts are read even for levels whose problem list is null; those
                // counts then add to completed but not to total.
                completed += PrefsStore.getCompletedProblems(context, email, module.getModuleUID(), level.getLevelUID());
                if (!PrefsStore.isLevelCompleted(context, email, module.getModuleUID(), level.getLevelUID())) allLevels = false;
            }
        }
        binding.progressIndicator.setMax(100);
        // Integer percent, truncated and capped at 100: 9 completed of 15 gives 60, and 2 of 3
        // gives 66.
        binding.progressIndicator.setProgress(total > 0 ? Math.min(100, completed * 100 / total) : 0);
        binding.checkIcon.setVisibility(allLevels ? View.VISIBLE : View.GONE);

        int count = module != null ? PrefsStore.getTestProblemCount(context, email, module.getModuleUID()) : 0;
        int correct = module != null ? PrefsStore.getTestCorrectCount(context, email, module.getModuleUID()) : 0;
        // All circles are reset first because rows are recycled; at most one is shown afterwards.
        binding.greenCircle.setVisibility(View.GONE);
        binding.yellowCircle.setVisibility(View.GONE);
        binding.redCircle.setVisibility(View.GONE);
        // No stored test (count 0) shows the grey circle and hides the percentage.
        binding.greyCircle.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        binding.percentageLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count != 0) {
            // 7 correct of 9 is 77.7, stored as 77; the threshold tests below are strictly
            // greater-than.
            int percentage = (int) (correct * 100f / count);
            binding.percentageText.setText(percentage + "%");
            if (percentage > Thresholds.Companion.getHighThreshold()) {
                binding.greenCircle.setVisibility(View.VISIBLE);
            } else if (percentage > Thresholds.Companion.getLowThreshold()) {
                binding.yellowCircle.setVisibility(View.VISIBLE);
            } else {
                binding.redCircle.setVisibility(View.VISIBLE);
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemModuleListBinding binding;

        Holder(ItemModuleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Drives one problem group through a fixed cycle. onCreate resolves the group properties and the
 * start index; onCreateView wires the buttons and shows the first problem; each answer updates
 * per-signal arrays that updateAnswerViews turns into colours and button states. Training moves on
 * when the correct-answer dialog reports its dismissal on the session bus. Tests move on only
 * through Next and score each problem as it is left, and review redraws stored wrong answers
 * without taking input. Leaving the last problem runs finishGroup, which saves progress for the
 * mode and publishes a result topic with the serialized properties, or offers the shop for demo
 * groups.
 */
package at.velvetix.emurmurprimer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.SoundQuizBinding;
import app.dialogs.CorrectAnswerDialog;
import app.dialogs.NewTaskDialog;
import app.dialogs.SoundfileDetailsDialog;
import app.dialogs.WrongAnswerDialog;
import app.dialogs.YourTaskDialog;
import app.util.PrefsStore;
import app.util.ProgressStore;
import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.ModulesActivity;
import at.velvetix.emurmurprimer.data.pojo.ProgressReviewList_POJO;
import at.velvetix.emurmurprimer.data.pojo.ProgressWrongAnswers_POJO;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Choice;
import at.velvetix.emurmurprimer.state.ChoiceIdentifyEach;
import at.velvetix.emurmurprimer.state.ChoicePickOne;
import at.velvetix.emurmurprimer.state.Problem;
import at.velvetix.emurmurprimer.state.ProblemDeserializer;
import at.velvetix.emurmurprimer.state.ProblemGroupProperties;
import at.velvetix.emurmurprimer.state.ProblemIdentifyEach;
import at.velvetix.emurmurprimer.state.ProblemPickOne;
import at.velvetix.emurmurprimer.state.Soundfile;
import at.velvetix.emurmurprimer.state.Topic;
import events.ProblemDismissedEvent;
import events.ProblemEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import viewmodels.ResultViewModel;

/**
 * Runs one problem group: each problem's sounds are played by WaveReplayFragment, answered here
 * (one answer per signal for identify-each, one signal picked for pick-one), and the group ends on
 * the result screen. Training shows the answer dialogs; tests record the answers silently.
 */
public class ProblemFragment extends WaveReplayFragment {

    /**
     * RETAKE counts as a test and uses the retake lists; REVIEW shows stored answers and never
     * starts playback on entry; the demo modes end at the shop.
     */
    public enum ProblemMode {TRAINING, TRAINING_DEMO, DEMO, TESTING, TESTING_DEMO, RETAKE, REVIEW}

    /**
     * typeOf gives null for any other problem class, and answer then does nothing.
     */
    public enum CurrentType {IDENTIFY_EACH, PICK_ONE}

    /**
     * Keys for the only two values kept across recreation; selections and solved are not kept, so
     * a recreated screen starts its problem unanswered.
     */
    private static final String PROBLEM_INDEX = "PROBLEM_INDEX";
    private static final String CORRECT_COUNT = "CORRECT_COUNT";

    private SoundQuizBinding binding;
    private ResultViewModel viewModel;
    private ProblemGroupProperties properties;
    private CompositeDisposable disposables;

    // The problems run: the retake list in RETAKE mode, otherwise the group's list.
    private List<Problem> problems = new ArrayList<>();
    private List<String> problemFiles = new ArrayList<>();
    private int problemIndex = 0;
    // In training, problems before this index were solved and can be passed with Next.
    private int reached = 0;
    /**
     * The signal shown and played; for pick-one it is also the answer given by the single select
     * button.
     */
    private int signalIndex = 0;
    /**
     * Counts test problems answered fully right; only tests add to it.
     */
    private int correctCount = 0;

    // Per signal of the current problem: the chosen answer (-1 none) and whether it was solved.
    private int[] selections = new int[0];
    private boolean[] solved = new boolean[0];

    /**
     * True when the recordings' details name the problem's answer, for example a sound whose type
     * or pathology is the title of its correct choice, or the sound asked for in a pick-one
     * question. Such details are not shown before the answer is found.
     */
    public static boolean isAnswered(Problem problem, CurrentType type) {
        if (type == CurrentType.IDENTIFY_EACH && problem instanceof ProblemIdentifyEach) {
            ChoiceIdentifyEach[] signals = ((ProblemIdentifyEach) problem).getChoiceidentifyeach();
            if (signals == null) return false;
            for (ChoiceIdentifyEach signal : signals) {
                if (signal.getChoice() == null) continue;
                for (Choice choice : signal.getChoice()) {
                    // Only a correct choice matters, since a wrong choice that names the sound
                    // gives nothing away.
                    if (choice.isCorrect() && namesAnswer(signal.getSoundfile(), choice.getChoiceTitle())) return true;
                }
            }
        } else if (type == CurrentType.PICK_ONE && problem instanceof ProblemPickOne) {
            ChoicePickOne[] signals = ((ProblemPickOne) problem).getChoicepickone();
            if (signals == null) return false;
            for (ChoicePickOne signal : signals) {
                // For pick-one the question text is matched, since the correct signal is what the
                // question asks for.
                if (signal.isCorrect() && namesAnswer(signal.getSoundfile(), problem.getQuestion())) return true;
            }
        }
        return false;
    }

    /**
     * The details are hidden wherever they would give the answer away.
     */
    public static boolean isSoundDetailsHidden(Problem problem, CurrentType type) {
        return isAnswered(problem, type);
    }

    /**
     * Case-insensitive substring test of each non-empty detail; for example, type "Murmur" is
     * found in the answer "Systolic murmur".
     */
    private static boolean namesAnswer(Soundfile soundfile, String answer) {
        if (soundfile == null || answer == null || answer.isEmpty()) return false;
        String text = answer.toLowerCase();
        for (String detail : new String[]{soundfile.getType(), soundfile.getPathology(), soundfile.getGrading()}) {
            if (detail != null && !detail.isEmpty() && text.contains(detail.toLowerCase())) return true;
        }
        return false;
    }

    private static CurrentType typeOf(Problem problem) {
        if (problem instanceof ProblemIdentifyEach) return CurrentType.IDENTIFY_EACH;
        if (problem instanceof ProblemPickOne) return CurrentType.PICK_ONE;
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        viewModel = new ViewModelProvider(requireActivity()).get(ResultViewModel.class);
        // The properties object comes from the activity's view model, so it is the same instance
        // every fragment using that model sees.
        properties = viewModel.getProblemGroupProperties().get();
        // Without the shared properties (a recreated activity) the group is read from dataID.
        if (properties == null && getArguments() != null) {
            try {
                // The registered deserializer is needed to read Problem entries back into their
                // subclasses.
                Gson gson = new GsonBuilder().registerTypeAdapter(Problem.class, new ProblemDeserializer()).create();
                properties = gson.fromJson(getArguments().getString("dataID"), ProblemGroupProperties.class);
                viewModel.getProblemGroupProperties().set(properties);
            } catch (Exception ignored) {
            }
        }
        // Still null here means the group could not be restored, and onCreateView then finishes
        // the activity.
        if (properties != null) {
            // A retake runs only the problems that were wrong before. The file-id list is built in
            // step with the problem list, so index i in both names the same problem.
            if (properties.getProblemMode() == ProblemMode.RETAKE) {
                problems = properties.getmProblemsRetake();
                problemFiles = properties.getmProblemsFilesRetake();
            } else {
                problems = properties.getProblems();
                problemFiles = properties.getProblemsFiles();
            }
        }
        // A restored instance keeps its place and score; the wrong-answer list is not reset, so it
        // keeps what the properties already held.
        if (savedInstanceState != null) {
            problemIndex = savedInstanceState.getInt(PROBLEM_INDEX, 0);
            correctCount = savedInstanceState.getInt(CORRECT_COUNT, 0);
        } else if (properties != null) {
            if (isTest()) {
                // A fresh test starts with an empty wrong list; recordTestAnswer appends to it and
                // finishGroup saves it.
                properties.setTestWrongAnswers(new ArrayList<>());
            } else if (properties.getProblemMode() == ProblemMode.TRAINING && properties.isContinueLastProblem()) {
                // Resumes training after the last completed problem: markProblemCompleted stores
                // index + 1, which is the next index to show.
                problemIndex = PrefsStore.getCompletedProblems(getContext(), getUserEmail(),
                        properties.getCurrentModuleUID(), properties.getCurrentLevelUID());
            }
        }
        // Catches a start index past the end; for example, 5 completed of 5 problems restarts at
        // 0.
        if (problems != null && problemIndex >= problems.size()) problemIndex = 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_problem, container, false);
        setBinding(binding);
        setupViews();
        // Nothing to run: the activity is closed and an empty layout is returned, so no listener
        // or subscription is set up.
        if (properties == null || problems == null || problems.isEmpty()) {
            requireActivity().finish();
            return binding.getRoot();
        }

        // Only four signals and three choices have views; signals beyond these cannot be selected.
        TextView[] signalViews = {binding.signal1Tv, binding.signal2Tv, binding.signal3Tv, binding.signal4Tv};
        for (int i = 0; i < signalViews.length; i++) {
            final int signal = i;
            signalViews[i].setOnClickListener(v -> selectSignal(signal));
        }
        TextView[] choiceViews = {binding.multSelec1Tv, binding.multSelec2Tv, binding.multSelec3Tv};
        for (int i = 0; i < choiceViews.length; i++) {
            final int choice = i;
            choiceViews[i].setOnClickListener(v -> answer(choice));
        }
        // For pick-one, the answer is the signal on screen.
        binding.singleSelecTv.setOnClickListener(v -> answer(signalIndex));
        binding.soundfileInfoIv.setOnClickListener(v -> showSoundDetails());
        binding.textview4Ll.setOnClickListener(v -> showYourTask());
        // showProblem ignores -1, so Previous on the first problem does nothing, and false keeps
        // the player and the task pop-up from starting again.
        binding.bottomBtPrevious.setOnClickListener(v -> showProblem(problemIndex - 1, false));
        binding.bottomBtNext.setOnClickListener(v -> onNextClicked());

        // The correct-answer dialog reports its dismissal on the app bus; a solved problem then
        // moves on.
        disposables.add(((EMurmurPrimerApp) requireActivity().getApplication()).getSessionManager()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Other bus events are ignored; onCorrectDialogDismissed also returns at once
                    // in tests, in review, or once the binding is gone.
                    if (event instanceof ProblemDismissedEvent) onCorrectDialogDismissed();
                }));

        // Only a first creation counts as new; after recreation the problem is shown without
        // restarting playback or repeating the pop-up.
        showProblem(problemIndex, savedInstanceState == null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops bus events from reaching a view that is gone; the bag stays usable for the next
        // view and is disposed for good in onDestroy.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PROBLEM_INDEX, problemIndex);
        outState.putInt(CORRECT_COUNT, correctCount);
    }

    private boolean isTest() {
        ProblemMode mode = properties.getProblemMode();
        // RETAKE is scored like a test, so it gets no feedback and ends each problem through
        // recordTestAnswer.
        return mode == ProblemMode.TESTING || mode == ProblemMode.TESTING_DEMO || mode == ProblemMode.RETAKE;
    }

    private boolean isReview() {
        return properties.getProblemMode() == ProblemMode.REVIEW;
    }

    private Problem currentProblem() {
        // Callers rely on showProblem having kept problemIndex in range.
        return problems.get(problemIndex);
    }

    private int signalCount(Problem problem) {
        if (problem instanceof ProblemIdentifyEach && ((ProblemIdentifyEach) problem).getChoiceidentifyeach() != null) {
            return ((ProblemIdentifyEach) problem).getChoiceidentifyeach().length;
        }
        if (problem instanceof ProblemPickOne && ((ProblemPickOne) problem).getChoicepickone() != null) {
            return ((ProblemPickOne) problem).getChoicepickone().length;
        }
        return 0;
    }

    private Soundfile soundfileOf(Problem problem, int signal) {
        // An out-of-range signal gives null instead of throwing, so callers only check for null.
        if (signal < 0 || signal >= signalCount(problem)) return null;
        if (problem instanceof ProblemIdentifyEach) {
            return ((ProblemIdentifyEach) problem).getChoiceidentifyeach()[signal].getSoundfile();
        }
        return ((ProblemPickOne) problem).getChoicepickone()[signal].getSoundfile();
    }

    private Choice[] choicesOf(Problem problem, int signal) {
        // Pick-one problems have no per-signal choices, so the choice row gets an empty array and
        // hides all its views.
        if (!(problem instanceof ProblemIdentifyEach) || signal >= signalCount(problem)) return new Choice[0];
        Choice[] choices = ((ProblemIdentifyEach) problem).getChoiceidentifyeach()[signal].getChoice();
        return choices != null ? choices : new Choice[0];
    }

    /**
     * selection is a choice index for identify-each but a signal index for pick-one; for example,
     * pick-one selection 2 is correct when the third signal is marked correct.
     */
    private boolean isCorrect(Problem problem, int signal, int selection) {
        if (selection < 0) return false;
        if (problem instanceof ProblemIdentifyEach) {
            Choice[] choices = choicesOf(problem, signal);
            return selection < choices.length && choices[selection].isCorrect();
        }
        ChoicePickOne[] choices = ((ProblemPickOne) problem).getChoicepickone();
        return selection < choices.length && choices[selection].isCorrect();
    }

    /**
     * Pick-one problems hold one answer in slot 0; identify-each problems one per signal.
     */
    private int answerSlots(Problem problem) {
        return problem instanceof ProblemPickOne ? 1 : signalCount(problem);
    }

    private void showProblem(int index, boolean isNew) {
        if (index < 0 || index >= problems.size()) return;
        problemIndex = index;
        reached = Math.max(reached, index);
        Problem problem = currentProblem();
        // New arrays for each problem, so answers never carry over. The slot count follows the
        // type: three signals give three slots for identify-each but one for pick-one.
        selections = new int[answerSlots(problem)];
        solved = new boolean[answerSlots(problem)];
        Arrays.fill(selections, -1);
        // Review refills the slots from the stored wrong answers before anything is drawn.
        if (isReview()) fillReviewSelections();

        // Demo groups load one problem but count the whole level or test.
        int total = Math.max(problems.size(), properties.getmDemoPurchaseNProblems());
        binding.heading1Tv.setText(properties.getComponentName());
        // For example, the first of one loaded demo problem with a demo count of 10 reads "1 of
        // 10" and fills a tenth of the bar.
        binding.heading2Tv.setText(getString(R.string.Question_x_of_y, problemIndex + 1, total));
        binding.progressPb.setMax(total);
        binding.progressPb.setProgress(problemIndex + 1);
        binding.heading3Tv.setText(problem.getDescription());
        binding.heading4Tv.setText(problem.getQuestion());

        int count = signalCount(problem);
        TextView[] signalViews = {binding.signal1Tv, binding.signal2Tv, binding.signal3Tv, binding.signal4Tv};
        for (int i = 0; i < signalViews.length; i++) {
            signalViews[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
        boolean identifyEach = typeOf(problem) == CurrentType.IDENTIFY_EACH;
        binding.mulitpleSelectorLl.setVisibility(identifyEach ? View.VISIBLE : View.GONE);
        // The single select button exists only for pick-one outside review, since review takes no
        // answers.
        binding.singleSelecTv.setVisibility(!identifyEach && !isReview() ? View.VISIBLE : View.GONE);
        binding.reviewBtLl.setVisibility(isReview() && identifyEach ? View.VISIBLE : View.GONE);

        // Previous and recreation pass false, so only forward moves restart the player and show
        // the pop-up.
        if (isNew && !isReview()) {
            startPlayer();
            if (problem.getPopUpText() != null && !problem.getPopUpText().isEmpty()) {
                showDialog(NewTaskDialog.newInstance(problem.getPopUpText()));
            }
        }
        // Always starts on the first signal, which also loads its sound and draws the answer
        // state.
        selectSignal(0);
    }

    private void selectSignal(int signal) {
        Problem problem = currentProblem();
        // Indices past the problem's signals are ignored; with no signals at all, nothing is
        // loaded or drawn.
        if (signal >= signalCount(problem)) return;
        // Pausing first keeps the old sound from playing while the new one is loaded.
        pausePlayback();
        signalIndex = signal;
        Soundfile soundfile = soundfileOf(problem, signal);
        if (soundfile != null) {
            // Any sound type other than 0 is passed as 1.
            initSound(soundfile.getName(), soundfile.getS1(), soundfile.getS2(), soundfile.getSoundType() == 0 ? 0 : 1);
        }
        updateAnswerViews();
    }

    private void answer(int selection) {
        if (isReview()) return;
        Problem problem = currentProblem();
        CurrentType type = typeOf(problem);
        if (type == null) return;
        int slot = type == CurrentType.PICK_ONE ? 0 : signalIndex;
        // In training a solved slot is frozen, so a second tap cannot undo a correct answer; in
        // tests solved stays false, so answers can change.
        if (slot >= selections.length || solved[slot]) return;
        // Rejects choice indices the current signal does not have.
        if (type == CurrentType.IDENTIFY_EACH && selection >= choicesOf(problem, signalIndex).length) return;

        selections[slot] = selection;
        if (isTest()) {
            // Tests give no feedback; the answer can be changed until Next.
            updateAnswerViews();
            return;
        }
        // In training a wrong answer stays selected but unsolved, so the user can try again; the
        // dialogs number signals from 1.
        if (isCorrect(problem, signalIndex, selection)) {
            solved[slot] = true;
            // Moving on happens later, when this dialog reports its dismissal.
            showDialog(CorrectAnswerDialog.newInstance(problem, signalIndex + 1));
        } else {
            showDialog(WrongAnswerDialog.newInstance(problem, signalIndex + 1));
        }
        updateAnswerViews();
    }

    private boolean isProblemSolved() {
        // Also true for zero slots, so a problem with no signals counts as solved.
        for (boolean done : solved) {
            if (!done) return false;
        }
        return true;
    }

    private boolean isProblemAnswered() {
        // Also true when there are no slots.
        for (int selection : selections) {
            if (selection < 0) return false;
        }
        return true;
    }

    private void onCorrectDialogDismissed() {
        if (binding == null || isTest() || isReview()) return;
        if (!isProblemSolved()) {
            // Identify-each: go on with the next signal still open.
            for (int i = 0; i < solved.length; i++) {
                if (!solved[i]) {
                    selectSignal(i);
                    return;
                }
            }
            return;
        }
        ProblemMode mode = properties.getProblemMode();
        // Only these modes keep per-problem progress, which onCreate reads back for a continued
        // training run.
        if (mode == ProblemMode.TRAINING || mode == ProblemMode.DEMO) {
            PrefsStore.markProblemCompleted(getContext(), getUserEmail(), properties.getCurrentModuleUID(),
                    properties.getCurrentLevelUID(), problemIndex + 1);
        }
        goNext();
    }

    private void onNextClicked() {
        // A test moves on only with every slot answered, and it scores the problem as it leaves
        // it; this is why Previous is hidden in tests.
        if (isTest()) {
            if (!isProblemAnswered()) return;
            recordTestAnswer();
            goNext();
        } else if (isReview() || isProblemSolved() || problemIndex < reached) {
            goNext();
        }
    }

    private void goNext() {
        if (problemIndex + 1 < problems.size()) {
            showProblem(problemIndex + 1, true);
        } else {
            // Leaving the last problem ends the group.
            finishGroup();
        }
    }

    private void recordTestAnswer() {
        Problem problem = currentProblem();
        boolean correct = true;
        for (int slot = 0; slot < selections.length; slot++) {
            // Pick-one: the chosen signal is the selection itself.
            int signal = problem instanceof ProblemPickOne ? selections[slot] : slot;
            // Every slot must be right; for example, identify-each with [correct, wrong, correct]
            // counts as wrong.
            if (!isCorrect(problem, signal, selections[slot])) correct = false;
        }
        if (correct) {
            correctCount++;
        } else {
            boolean pickOne = problem instanceof ProblemPickOne;
            // Pick-one stores its chosen signal with an empty array; identify-each stores a copy
            // of all slots with -1. Both are keyed by the problem's file id, which
            // fillReviewSelections reads back.
            properties.getTestWrongAnswers().add(new ProgressWrongAnswers_POJO(
                    pickOne ? new int[0] : selections.clone(), pickOne ? selections[0] : -1,
                    problemFiles.get(problemIndex)));
        }
    }

    private void fillReviewSelections() {
        // Review matches a problem to its stored wrong answer by file id; a problem with no match
        // stays unselected at -1.
        String uid = problemFiles.get(problemIndex);
        for (ProgressWrongAnswers_POJO wrong : properties.getTestWrongAnswers()) {
            if (uid.equals(wrong.problemUID)) {
                if (currentProblem() instanceof ProblemPickOne) {
                    selections[0] = wrong.userSelection_po;
                } else if (wrong.userSelection_ie != null) {
                    // Copies only as many entries as both arrays hold.
                    for (int i = 0; i < selections.length && i < wrong.userSelection_ie.length; i++) {
                        selections[i] = wrong.userSelection_ie[i];
                    }
                }
                return;
            }
        }
    }

    /**
     * Colours the signals and choices: the signal on screen in the accent colour; in training a
     * solved answer green; in review the user's wrong answer red and the correct one green.
     */
    private void updateAnswerViews() {
        if (binding == null) return;
        Problem problem = currentProblem();
        boolean pickOne = problem instanceof ProblemPickOne;
        int slot = pickOne ? 0 : signalIndex;
        int accent = ContextCompat.getColor(requireContext(), R.color.colorAccent);
        int normal = ContextCompat.getColor(requireContext(), R.color.deafult_text);
        int green = ContextCompat.getColor(requireContext(), R.color.green);
        int red = ContextCompat.getColor(requireContext(), R.color.red);

        TextView[] signalViews = {binding.signal1Tv, binding.signal2Tv, binding.signal3Tv, binding.signal4Tv};
        for (int i = 0; i < signalViews.length; i++) {
            int color = i == signalIndex ? accent : normal;
            if (pickOne) {
                // isCorrect(problem, i, i) tests whether signal i is the correct one. The order of
                // checks settles overlaps: a picked signal turns red only if it is not the correct
                // one.
                if (isReview() && isCorrect(problem, i, i)) color = green;
                else if (isReview() && selections[0] == i) color = red;
                else if (isTest() && selections[0] == i) color = accent;
                else if (solved[0] && selections[0] == i) color = green;
            } else if (i < selections.length) {
                // Each identify-each signal shows its own slot: green when solved in training or
                // right in review, red when wrong in review.
                if (solved[i] || (isReview() && isCorrect(problem, i, selections[i]))) color = green;
                else if (isReview() && selections[i] >= 0) color = red;
            }
            signalViews[i].setTextColor(color);
        }

        Choice[] choices = choicesOf(problem, signalIndex);
        TextView[] choiceViews = {binding.multSelec1Tv, binding.multSelec2Tv, binding.multSelec3Tv};
        // Pick-one has no choice row, so selection stays -1 there.
        int selection = !pickOne && signalIndex < selections.length ? selections[signalIndex] : -1;
        for (int i = 0; i < choiceViews.length; i++) {
            if (i >= choices.length) {
                choiceViews[i].setVisibility(View.GONE);
                continue;
            }
            choiceViews[i].setVisibility(View.VISIBLE);
            String label = choices[i].getChoiceShort();
            // The short label is preferred; an empty or missing one falls back to the full title.
            choiceViews[i].setText(label != null && !label.isEmpty() ? label : choices[i].getChoiceTitle());
            // Outside review, the chosen choice is accented in tests and turns green only once
            // solved, so a wrong training answer keeps the normal colour.
            int color = normal;
            if (isReview() && choices[i].isCorrect()) color = green;
            else if (isReview() && i == selection) color = red;
            else if (i == selection && (isTest() || solved[slot])) color = isTest() ? accent : green;
            choiceViews[i].setTextColor(color);
        }
        // The second separator only matters when a third choice is shown.
        binding.multSelecSeparator2View.setVisibility(choices.length > 2 ? View.VISIBLE : View.GONE);

        if (isReview() && !pickOne) {
            binding.review01Tv.setText(selection >= 0 && selection < choices.length ? choices[selection].getChoiceTitle() : "");
            binding.review01Tv.setTextColor(red);
            String correctTitle = "";
            for (Choice choice : choices) {
                // With several correct choices, the last one's title is shown.
                if (choice.isCorrect()) correctTitle = choice.getChoiceTitle();
            }
            binding.review02Tv.setText(correctTitle);
            binding.review02Tv.setTextColor(green);
        }

        // The details of the sound on screen are offered once they can no longer give the answer
        // away.
        boolean known = isReview() || (slot < solved.length && solved[slot]);
        CurrentType type = typeOf(problem);
        // Tests never show details; elsewhere they are hidden only while they would name an answer
        // that is not yet known.
        boolean hidden = type == null || (isSoundDetailsHidden(problem, type) && !known) || isTest();
        binding.soundfileInfoIv.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);

        binding.bottomBtPrevious.setVisibility(problemIndex > 0 && !isTest() ? View.VISIBLE : View.INVISIBLE);
        // Next mirrors onNextClicked, so the button is visible exactly when a tap would move on.
        boolean canGoOn = isTest() ? isProblemAnswered() : (isReview() || isProblemSolved() || problemIndex < reached);
        binding.bottomBtNext.setVisibility(canGoOn ? View.VISIBLE : View.INVISIBLE);
    }

    private void showSoundDetails() {
        Soundfile soundfile = soundfileOf(currentProblem(), signalIndex);
        if (soundfile != null) showDialog(SoundfileDetailsDialog.newInstance(soundfile));
    }

    private void showYourTask() {
        Problem problem = currentProblem();
        YourTaskDialog dialog = new YourTaskDialog();
        Bundle args = new Bundle();
        args.putString("head", problem.getPopUpTitle());
        args.putString("question", problem.getPopUpTextLong());
        dialog.setArguments(args);
        showDialog(dialog);
    }

    private void showDialog(DialogFragment dialog) {
        // Dialogs are tagged by class name, so each dialog type has one tag in the child manager.
        if (getActivity() == null || getActivity().isFinishing()) return;
        dialog.show(getChildFragmentManager(), dialog.getClass().getName());
    }

    private String getUserEmail() {
        String email = "";
        // Falls back to the last logged e-mail when no user is signed in or the address is empty;
        // the stored progress entries are keyed by this value.
        if (getiAuthentication().getCurrentUser() != null) {
            email = getiAuthentication().getEmail();
        }
        if (email == null || email.isEmpty()) {
            email = PrefsStore.getLastLoggedEmail(getContext());
        }
        return email;
    }

    /**
     * Stores the group's progress and opens the result; demo groups offer the shop instead.
     */
    private void finishGroup() {
        pausePlayback();
        ProblemMode mode = properties.getProblemMode();
        String email = getUserEmail();
        String moduleUID = properties.getCurrentModuleUID();
        // Demo and review modes return before the sync flag and the result topic; the other modes
        // save progress first.
        switch (mode) {
            case TRAINING_DEMO:
            case TESTING_DEMO:
                showPurchaseDialog();
                return;
            case REVIEW:
                ((ModulesActivity) requireActivity()).popBackStackSafely();
                return;
            case TRAINING:
            case DEMO:
                PrefsStore.markLevelCompleted(getContext(), email, moduleUID, properties.getCurrentLevelUID());
                break;
            case TESTING:
                // The review list carries the file ids and the wrong answers for later review.
                PrefsStore.markTestCompleted(getContext(), email, moduleUID, problems.size(), correctCount, reviewList());
                break;
            case RETAKE:
                ProgressStore.ProgressManager.saveTestResult(getContext(), email, moduleUID, correctCount, reviewList());
                // What is still wrong is what a further retake runs.
                List<String> files = new ArrayList<>();
                ArrayList<Problem> wrongProblems = new ArrayList<>();
                // Rebuilds both retake lists in step from the wrong answers, skipping ids not in
                // this run; for example, wrong answers for two files of a retake give a
                // two-problem next retake.
                for (ProgressWrongAnswers_POJO wrong : properties.getTestWrongAnswers()) {
                    int index = problemFiles.indexOf(wrong.problemUID);
                    if (index < 0 || index >= problems.size()) continue;
                    files.add(wrong.problemUID);
                    wrongProblems.add(problems.get(index));
                }
                properties.setmProblemsFilesRetake(files);
                properties.setmProblemsRetake(wrongProblems);
                break;
        }
        // Flags in the shared view model that stored progress has changed.
        viewModel.setSyncPending(true);
        Topic topic = new Topic();
        topic.viewType = Topic.RESULT;
        // The result topic gets the properties as JSON, with the retake lists already updated,
        // using the same deserializer setup that onCreate reads them with.
        topic.dataID = new GsonBuilder().registerTypeAdapter(Problem.class, new ProblemDeserializer()).create().toJson(properties);
        ((EMurmurPrimerApp) requireActivity().getApplication()).getSessionManager().publish(new ProblemEvent(topic));
    }

    private ProgressReviewList_POJO reviewList() {
        ProgressReviewList_POJO reviewList = new ProgressReviewList_POJO();
        // The arrays are snapshots of the lists at the time of the call.
        reviewList.problemList = problemFiles.toArray(new String[0]);
        reviewList.wrongAnswers = properties.getTestWrongAnswers().toArray(new ProgressWrongAnswers_POJO[0]);
        return reviewList;
    }

    private void showPurchaseDialog() {
        // Either button dismisses the dialog first, then leaves the group by popping back or by
        // ending the activity through finishWithShop.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.locked_alert_title))
                .setMessage(getString(R.string.locked_alert_message))
                .setNegativeButton(getString(R.string.btn_Cancel), (dialog, which) -> {
                    dialog.dismiss();
                    ((ModulesActivity) requireActivity()).popBackStackSafely();
                })
                .setPositiveButton(getString(R.string.go_to_shop), (dialog, which) -> {
                    dialog.dismiss();
                    ((ModulesActivity) requireActivity()).finishWithShop();
                })
                .show();
    }
}

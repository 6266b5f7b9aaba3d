/*
 * Shows two lists of reading topics, heart and lung, with a two-option toggle and a label for
 * credit or purchase status. onCreateView builds the binding, view model and adapters, wires the
 * clicks and starts loadTopics. loadTopics fetches both lists on a background thread and fills the
 * adapters on the main thread. A tapped topic opens directly when QuizHelper allows it; otherwise
 * a pre-reading dialog comes first. Locked or unpurchased content leads through a dialog to the
 * shop. The disposable set is created in onCreate, cleared with each view and disposed in
 * onDestroy.
 */
package app.modules

import android.content.DialogInterface
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ce.ui.CeCredits
import app.ce.ui.LicenseChecker
import app.databinding.ChipListBinding
import app.util.ProgressStore
import at.velvetix.emurmurprimer.ListWebActivity
import at.velvetix.emurmurprimer.ModulesActivity
import at.velvetix.emurmurprimer.data.enums.ModuleID
import at.velvetix.emurmurprimer.data.enums.Status
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.state.Topic
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import logging.AppLogger
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import quiz.QuizHelper
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.session.UserInfo
import thresholds.BaseLoginFragment

public class BackgroundReadingFragment : BaseLoginFragment() {

    /**
     * Null until onCreateView inflates the layout; only this class may reassign it.
     */
    public var binding: ChipListBinding? = null
        private set
    /**
     * Assigned in onCreateView, which the lifecycle runs before onResume, so the
     * notifyDataSetChanged calls in onResume find it set.
     */
    public lateinit var heartAdapter: ArrayAdapter<Topic>
    public lateinit var lungAdapter: ArrayAdapter<Topic>
    /**
     * Created in onCreate so it exists before the first view adds the topic load.
     */
    private var disposables: CompositeDisposable? = null
    private var viewModel: BackgroundReadingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.backgroung_reading_list, container, false
        )
        // Scoped to this fragment, so the expanded flag lives across view re-creation while the
        // fragment stays.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BackgroundReadingViewModel::class.java)
        binding!!.viewModel = viewModel
        // Blanked so no stale heading shows before the topic data arrives.
        binding!!.headingInclude.headingText.text = ""
        binding!!.lifecycleOwner = viewLifecycleOwner

        // Both adapters start with empty lists; onNext in loadTopics appends to them.
        heartAdapter = TopicAdapter(context, ArrayList(), authenticationState)
        binding!!.listFirst.adapter = heartAdapter
        lungAdapter = TopicAdapter(context, ArrayList(), authenticationState)
        binding!!.listSecond.adapter = lungAdapter
        binding!!.linearLayoutFirst.setOnClickListener(this::onExpandClicked)
        binding!!.linearLayoutThird.setOnClickListener(this::onCollapseClicked)

        // The view model starts at true, so this first applies the expanded style.
        viewModel!!.expandedState.observe(viewLifecycleOwner) { isExpanded ->
            updateToggleStyle(isExpanded)
        }

        binding!!.listFirst.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, pos, id ->
                onHeartItemClick(
                    parent,
                    view,
                    pos,
                    id
                )
            }
        binding!!.listSecond.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, pos, id ->
                onLungItemClick(
                    parent,
                    view,
                    pos,
                    id
                )
            }

        // Load topics in the background
        loadTopics()
        // Re-binds the status label each time the user's module statuses change.
        getiUser().moduleStatuses.observe(viewLifecycleOwner) { statuses ->
            onModuleStatusChanged(statuses)
        }

        // Binds once at once with the current value, which may still be null before any status has
        // loaded.
        bindPurchaseStatus(
            binding?.contentInclude?.textView, getiUser(),
            getiUser().moduleStatuses.value,
            ModuleID.BackgroundReading
        )

        // A second observer of the same flag: collapsing hides the status label, and expanding
        // binds it again.
        viewModel!!.expandedState.observe(viewLifecycleOwner) { isExpanded ->
            onPurchaseStateChanged(!isExpanded)
        }

        return binding!!.root
    }

    private fun loadTopics() {
        // zip pairs the nth emission of the heart load with the nth of the lung load, so onNext
        // fires only once both have produced an item.
        disposables!!.add(Observable.zip<Topic, Topic, Pair<Topic, Topic>>(
            topicRepository.loadTopics(
                activity,
                "modules_heart_br_id",
                topicOptions
            ).subscribeOn(Schedulers.io()),
            topicRepository.loadTopics(
                activity,
                "modules_lung_br_id",
                topicOptions
            ).subscribeOn(
                Schedulers.io()
            )
        ) { topics1, topics2 ->
            Pair(
                topics1,
                topics2
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Pair<Topic, Topic>>() {
                public override fun onComplete() {
                    AppLogger.debug("onComplete")
                }

                // HttpException errors also go to LicenseChecker, which receives the activity and
                // user; every error is logged.
                public override fun onError(t: Throwable) {
                    if (t is HttpException) {
                        LicenseChecker.handleExpiredLicenseError(
                            t,
                            activity,
                            iUser
                        )
                    }
                    AppLogger.error("ERROR:$t")
                }

                public override fun onNext(topics: Pair<Topic, Topic>) {
                    AppLogger.debug("ADD: " + topics.first.heading_2)
                    AppLogger.debug("ADD: " + topics.second.heading_2)

                    // Only the heart result's heading drives the section header.
                    val heading = topics.first.heading_2

                    // Only configure the heading if `binding` is already set
                    if (binding != null) {
                        // A null heading, or one equal to the auscultation_basics string, hides
                        // the second section; any other value becomes the header text.
                        if (heading == null || heading == getString(R.string.auscultation_basics)) {
                            binding!!.linearLayoutSecond.visibility = View.GONE
                        } else {
                            binding!!.headingInclude.headingText.text = heading
                        }
                    }

                    // Guard against nulls and load list content
                    topics.first.topics?.let {
                        for (topic in it) {
                            heartAdapter.add(topic)
                        }
                    }

                    topics.second.topics?.let {
                        for (topic in it) {
                            lungAdapter.add(topic)
                        }
                    }
                }
            })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose: it cancels this view's load but keeps the set usable for the
        // next onCreateView.
        disposables!!.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final teardown; once disposed, the set refuses further additions.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows on return, so each adapter can reflect any state that changed while the
        // screen was away.
        lungAdapter.notifyDataSetChanged()
        heartAdapter.notifyDataSetChanged()
    }

    private fun openShop() {
        // Only these two host activities know how to finish toward the shop; any other host makes
        // this a no-op.
        if (requireActivity() is ModulesActivity) {
            (requireActivity() as ModulesActivity).finishWithShop()
        } else if (requireActivity() is ListWebActivity) {
            (requireActivity() as ListWebActivity).finishWithShop()
        }
    }

    private fun onExpandClicked(v: View?) {
        viewModel?.expand()
    }

    private fun onCollapseClicked(v: View?) {
        viewModel?.collapse()
    }

    /**
     * Swaps the two options' styles. Expanded gives the first option a blue background with white
     * text and icon and the third a white background with black ones; collapsed gives the reverse.
     */
    private fun updateToggleStyle(expanded: Boolean) {
        if (expanded) {
            binding!!.linearLayoutFirst.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_blue_rounded
                )
            )
            binding!!.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding!!.imageFirst.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding!!.linearLayoutThird.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_white_rounded
                )
            )
            binding!!.textViewSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black))
            binding!!.imageSecond.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.Black
                )
            )


        } else {
            binding!!.linearLayoutFirst.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_white_rounded
                )
            )
            binding!!.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black))
            binding!!.imageFirst.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.Black
                )
            )
            binding!!.linearLayoutThird.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_blue_rounded
                )
            )
            binding!!.textViewSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding!!.imageSecond.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

        }
    }

    private fun onHeartItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // The lookup happens before the availability check, so a null item still reaches
        // QuizHelper as a null dataID.
        val item = heartAdapter.getItem(pos)

        if (!QuizHelper.isAvailable(
                requireContext(),
                iAuthentication,
                item?.dataID
            )
        ) {
            // Unavailable topics still open, but only after the user confirms the assessment
            // dialog.
            showPreReadingDialog(item)
        } else {
            openTopic(item)
        }
    }

    private fun onLungItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        val item = lungAdapter.getItem(pos)
        if (!QuizHelper.isAvailable(
                requireContext(),
                iAuthentication,
                item?.dataID
            )
        ) {
            showPreReadingDialog(item)
        } else {
            openTopic(item)
        }
    }

    /**
     * Same binding as the initial one, fed the newly observed statuses.
     */
    private fun onModuleStatusChanged(statuses: Array<ModuleStatus_POJO>?) =
        bindPurchaseStatus(
            binding?.contentInclude?.textView, getiUser(),
            statuses, ModuleID.BackgroundReading
        )


    /**
     * shouldHide is the inverse of the expanded flag.
     */
    private fun onPurchaseStateChanged(shouldHide: Boolean) {
        if (shouldHide) {
            // INVISIBLE keeps the label's space in the layout.
            binding?.contentInclude?.textView?.setVisibility(View.INVISIBLE)
        } else {
            bindPurchaseStatus(
                binding?.contentInclude?.textView, getiUser(),
                getiUser().moduleStatuses.value,
                ModuleID.BackgroundReading
            )
        }
    }

    /**
     * Only ListWebActivity can open a topic; under any other host, a tap does nothing.
     */
    private fun openTopic(topic: Topic?) {
        if (requireActivity() is ListWebActivity) {
            (requireActivity() as ListWebActivity).openBgReading(topic)
        }
    }

    /**
     * Logged-in users see credit text built from their status for this module and their
     * completion. Users who are not logged in see either Purchased or a purchase prompt. The
     * logged-in path writes to inAppPTv; the other writes through binding directly.
     */
    private fun bindPurchaseStatus(
        inAppPTv: TextView?, iUser: UserInfo, arrayOfModuleStatusPojos: Array<ModuleStatus_POJO>?,
        moduleID: ModuleID
    ) {
        if (iUser.isLoggedIn) {
            val moduleStatus = CeCredits.findModuleStatus(
                arrayOfModuleStatusPojos,
                moduleID
            )
            val moduleCompleted = ProgressStore.isModuleCompleted(iAuthentication, requireContext(), moduleID)
            val creditsText = CeCredits.getStatusText(
                requireContext(), moduleStatus?.status, moduleCompleted
            )

            // Only an explicit Locked status counts; a missing module entry or null status leaves
            // the label without a click handler.
            val locked = moduleStatus != null
                    && moduleStatus.status != null
                    && moduleStatus.status == Status.Locked

            if (locked && inAppPTv != null) {
                inAppPTv.setOnClickListener { view: View? -> onLockedClick(view) }
            }

            inAppPTv?.text = creditsText
            // An empty status text, such as length 0, gives INVISIBLE; any text makes it VISIBLE.
            inAppPTv?.visibility = if (creditsText.length > 0) View.VISIBLE else View.INVISIBLE
        } else {
            // User not logged in; show purchase availability
            if (getiUser().isPurchased) {
                // A purchased user gets no click handler, so tapping the label does nothing.
                binding!!.contentInclude.textView.setText(getString(R.string.Purchased))
                binding!!.contentInclude.textView.setVisibility(View.VISIBLE)
            } else {
                binding!!.contentInclude.textView.setText(getString(R.string.purchase_available))
                binding!!.contentInclude.textView.setVisibility(View.VISIBLE)
                // Tapping the purchase prompt leads to the same locked dialog as a locked module.
                binding!!.contentInclude.textView.setOnClickListener { view: View? ->
                    onPurchaseClick(
                        view
                    )
                }
            }
        }
    }

    /**
     * The view argument is unused; both this handler and onPurchaseClick lead to the same dialog.
     */
    private fun onLockedClick(v: View?) {
        showLockedDialog()
    }

    private fun onPurchaseClick(v: View?) {
        showLockedDialog()
    }



    /**
     * A detached fragment has no context, so no dialog appears and the tap is dropped.
     */
    private fun showPreReadingDialog(topic: Topic?) {
        val ctx = context
        if (ctx != null) {
            MaterialAlertDialogBuilder(ctx)
                .setTitle(getString(R.string.pre_reading_assessment))
                .setMessage(getString(R.string.quiz_alert))
                .setNegativeButton(
                    getString(R.string.btn_Cancel),
                    DialogInterface.OnClickListener { d, w -> dismissPreReadingDialog(d, w) })
                .setPositiveButton(
                    getString(R.string.btn_Ok),
                    DialogInterface.OnClickListener { d, w ->
                        onConfirmAssessment(
                            topic,
                            d, w
                        )
                    })
                .show()
        }
    }

    /**
     * Confirming opens the topic, bypassing the failed availability check.
     */
    private fun onConfirmAssessment(topic: Topic?, dialog: DialogInterface?, which: Int) = openTopic(topic)

    private fun dismissPreReadingDialog(dialog: DialogInterface?, which: Int) = dialog!!.dismiss()

    /**
     * Cancel only closes the dialog; the positive button leads to the shop.
     */
    private fun showLockedDialog() {
        val ctx = context
        if (ctx != null) {
            MaterialAlertDialogBuilder(ctx)
                .setTitle(getString(R.string.locked_alert_title))
                .setMessage(getString(R.string.locked_alert_message))
                .setNegativeButton(
                    getString(R.string.btn_Cancel),
                    DialogInterface.OnClickListener { d, w -> dismissLockedDialog(d, w) })
                .setPositiveButton(
                    getString(R.string.go_to_shop),
                    DialogInterface.OnClickListener { d, w -> onGoToShopClicked(d, w) })
                .show()
        }
    }

    private fun dismissLockedDialog(dialog: DialogInterface?, which: Int) = dialog!!.dismiss()

    /**
     * The dialog is dismissed before the host activity is asked to finish toward the shop.
     */
    private fun onGoToShopClicked(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        openShop()
    }
}

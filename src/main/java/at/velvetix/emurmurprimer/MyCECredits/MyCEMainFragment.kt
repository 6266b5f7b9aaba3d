/*
 * Builds a credit summary screen by rebuilding a vertical layout from the module statuses held in
 * userState. populateModules sorts each module into one of three lists, using its status and
 * whether its quiz is completed. For each list it adds a heading, then either one row per module
 * or a "none" row. The first section also gets a green total when its summed credit count is
 * positive. It runs once in onCreateView and again each time the view model's loading state emits.
 * The number of completed eligible modules decides whether the progress button starts a session
 * and navigates on to the question screen.
 */
package at.velvetix.emurmurprimer.MyCECredits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.ce.ui.CeCredits
import app.databinding.ContainerBinding
import app.databinding.EmptyBaseBinding
import app.databinding.LayoutMyceTextBinding
import app.databinding.MyceMainBinding
import app.databinding.SimpleBaseBinding
import app.databinding.ThreeTextBinding
import app.evaluation.EvaluationViewModel
import app.evaluation.MyCEMainFragmentDirections
import state.LoginStatus
import app.util.ProgressStore
import at.velvetix.emurmurprimer.data.enums.Status
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import thresholds.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.format.ISODateTimeFormat

class MyCEMainFragment : BaseFragment() {
    /**
     * Taken from the activity-scoped provider in onCreateView, so it is shared with other
     * fragments of the same activity. onContinueClick uses it after that point.
     */
    lateinit var activityViewModel: EvaluationViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; populateModules checks it before
     * touching any view.
     */
    private var binding: MyceMainBinding? = null
    /**
     * Throws a NullPointerException if called while binding is null, so call it only inside the
     * view lifecycle.
     */
    private fun getBinding() = binding!!
    /**
     * Parses an ISO-8601 string with Joda's dateTimeParser and reformats it in US English as an
     * abbreviated month, two-digit day and four-digit year. A null input returns an empty string.
     */
    private fun formatDate(date: String?): CharSequence {
        if (date != null)
        {
            try {
                val dt = ISODateTimeFormat.dateTimeParser().parseDateTime(date)
                return SimpleDateFormat("MMM dd, yyyy", Locale.US).format(dt.toDate())
            } catch (e: Exception) {
                // A parse failure is reported to Crashlytics and falls through to the empty
                // result, so one bad statusDate leaves that row's expiry text without a date
                // instead of crashing the screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return ""

    }

    /**
     * navigate throws IllegalArgumentException if this generated action is not defined from the
     * controller's current destination.
     */
    private fun navigateToReqQuestion() {
        val navController = Navigation.findNavController(requireActivity(),  R.id.nav_host_fragment_content_myce)
        val directions = MyCEMainFragmentDirections
            .actionMyCEMainFragmentDestToReqQuestionFragmentDest()
        navController.navigate(directions)
    }

    /**
     * The emitted status is ignored; any emission just re-reads userState.moduleStatuses and
     * rebuilds the whole list.
     */
    private fun onModulesChanged(status: LoginStatus?) {
        populateModules(userState.moduleStatuses.value)
    }
    private fun populateModules(ce: Array<ModuleStatus_POJO>?) {
        // Reached after onDestroyView or detachment, for example from a late observer callback;
        // the host activity is closed instead of drawing into a missing view.
        if(binding == null || context == null)
        {
            requireActivity().finish()
            return
        }
        // Stays 0 when ce is null, which leaves the progress button disabled below.
        var creditsLeft = 0
        ce?.let {
            // Clearing first matters because this method runs on every loading-state emission;
            // without it, sections would be appended again.
            getBinding().mainLinearLayout.run {removeAllViews()
                var creditsEliable = 0
                var creditsClaimedlst = ArrayList<ModuleStatus_POJO>()
                var creditsAvailablelst = ArrayList<ModuleStatus_POJO>()
                var creditsEliablelst = ArrayList<ModuleStatus_POJO>()

                ce.forEach{
                    var quizinfo  = ProgressStore.isModuleCompleted(iAuthentication,requireContext(), it.moduleId)
                    // Eligible and quiz completed goes to the first list and adds its credit
                    // count. Eligible but not completed, and Available, go to the second list.
                    // Claimed goes to the third, and any other status is dropped. Example: A is
                    // Eligible and completed with 2 credits, B is Eligible and not completed, C is
                    // Claimed. The list sizes are 1, 1 and 1, and creditsEliable is 2.
                    if(it.status == Status.Eligible && quizinfo){
                        creditsEliablelst.add(it)
                        creditsEliable += CeCredits.getCreditCount(it.moduleId)
                    }
                    else if (it.status == Status.Eligible && !quizinfo ) {
                        creditsAvailablelst.add(it)
                    }
                    else if(it.status == Status.Available)
                    {
                        creditsAvailablelst.add(it)
                    }
                    else if(it.status == Status.Claimed)
                    {
                        creditsClaimedlst.add(it)
                    }
                }

                //add available credits
                creditsLeft =creditsEliablelst.size
                // creditsLeft, set just above, counts modules in the first list, not credits, so
                // one completed module worth 0 credits still enables the button.
                val headingBinding = DataBindingUtil.inflate<ContainerBinding>(
                        layoutInflater,
                        R.layout.layout_myce_available_heading,
                        getBinding().mainLinearLayout,
                        false
                )
                getBinding().mainLinearLayout.addView(headingBinding.root)

                if(!creditsEliablelst.isNullOrEmpty()){
                    creditsEliablelst.forEach{ecelement ->
                        val contentBinding = DataBindingUtil.inflate<ThreeTextBinding>(
                                layoutInflater,
                                R.layout.layout_myce_item,
                                getBinding().mainLinearLayout,
                                false
                        )
                        contentBinding.textOne.text = CeCredits.getCreditLabel(ecelement.moduleId, requireContext())
                        contentBinding.textTwo.text = getString(R.string.completed)
                        contentBinding.textTwo!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        // The expiry text is built in two steps: the formatted statusDate fills
                        // Expires_on_S, and that whole result then fills expires_on.
                        var datetest = getString(R.string.Expires_on_S, formatDate(ecelement.statusDate))
                        datetest = getString(R.string.expires_on,datetest)
                        contentBinding.textThree.text = datetest
                        getBinding().mainLinearLayout.addView(contentBinding.root)
                    }
                    //add the total of available credits
                    if(creditsEliable > 0)
                    {
                        // The total row appears only when the summed credit count is above zero.
                        // Modules whose getCreditCount is 0 still get item rows but add no total.
                        val previewBinding =DataBindingUtil.inflate<LayoutMyceTextBinding>(
                                layoutInflater,
                                R.layout.layout_myce_text,
                                getBinding().mainLinearLayout,
                                false
                        )
                        var params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // setMargins takes pixels, so this 20 px top gap is not scaled by screen
                        // density.
                        params.setMargins(0,20,0, 0)
                        previewBinding.titleText.layoutParams = params
                        previewBinding.titleText.text = getString(R.string.Available_credits_d,creditsEliable)
                        previewBinding.titleText!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        getBinding().mainLinearLayout.addView(previewBinding.root)
                    }
                }else {
                    //add "none"
                    val previewBinding = DataBindingUtil.inflate<LayoutMyceTextBinding>(
                            layoutInflater,
                            R.layout.layout_myce_text,
                            getBinding().mainLinearLayout,
                            false
                    )
                    previewBinding.titleText.text = getString(R.string.none)
                    getBinding().mainLinearLayout.addView(previewBinding.root)
                }


//add eligible credits
                val headingBindingeligible = DataBindingUtil.inflate<SimpleBaseBinding>(
                        layoutInflater,
                        R.layout.layout_myce_eligible_heading,
                        getBinding().mainLinearLayout,
                        false
                )
                getBinding().mainLinearLayout.addView(headingBindingeligible.root)

                // Modules in this list still need their quiz completed, so they get the red
                // "complete to earn" label rather than the green completed one.
                if(!creditsAvailablelst.isNullOrEmpty()){
                    creditsAvailablelst.forEach{ecelement ->
                        val contentBinding = DataBindingUtil.inflate<ThreeTextBinding>(
                                layoutInflater,
                                R.layout.layout_myce_item,
                                getBinding().mainLinearLayout,
                                false
                        )
                        contentBinding.textOne.text = CeCredits.getCreditLabel(ecelement.moduleId, requireContext())
                        contentBinding.textTwo.text = getString(R.string.complete_earn_credits)
                        contentBinding.textTwo!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                        var datetest = getString(R.string.Expires_on_S, formatDate(ecelement.statusDate))
                        datetest = getString(R.string.expires_on,datetest)
                        contentBinding.textThree.text = datetest
                        getBinding().mainLinearLayout.addView(contentBinding.root)
                    }
                }else {
                    //add "none"
                    val previewBinding = DataBindingUtil.inflate<LayoutMyceTextBinding>(
                            layoutInflater,
                            R.layout.layout_myce_text,
                            getBinding().mainLinearLayout,
                            false
                    )
                    previewBinding.titleText.text = getString(R.string.none)
                    getBinding().mainLinearLayout.addView(previewBinding.root)
                }

//add issued credits
                val headingBindingissued = DataBindingUtil.inflate<EmptyBaseBinding>(
                        layoutInflater,
                        R.layout.layout_myce_issued_heading,
                        getBinding().mainLinearLayout,
                        false
                )
                getBinding().mainLinearLayout.addView(headingBindingissued.root)

                // Claimed rows show only the credit label, with no status or date line.
                if(!creditsClaimedlst.isNullOrEmpty()){
                    creditsClaimedlst.forEach {

                        val previewBinding = DataBindingUtil.inflate<LayoutMyceTextBinding>(
                                layoutInflater,
                                R.layout.layout_myce_text,
                                getBinding().mainLinearLayout,
                                false
                        )
                        previewBinding.titleText.text =
                                CeCredits.getCreditLabel(it.moduleId, requireContext())
                        getBinding().mainLinearLayout.addView(previewBinding.root)

                    }
                }else {
                    //add "none"
                    val previewBinding = DataBindingUtil.inflate<LayoutMyceTextBinding>(
                            layoutInflater,
                            R.layout.layout_myce_text,
                            getBinding().mainLinearLayout,
                            false
                    )
                    previewBinding.titleText.text = getString(R.string.none)
                    getBinding().mainLinearLayout.addView(previewBinding.root)
                }
            }
        }

        // Enabled only when at least one module is both Eligible and quiz-completed. The disabled
        // case swaps in a listener that does nothing.
        if (creditsLeft > 0)
        {
            binding?.progressTv?.isEnabled = true
            binding?.progressTv?.setOnClickListener{ onContinueClick(it) }
        }
        else
        {
            binding?.progressTv?.isEnabled = false
            binding?.progressTv?.setOnClickListener{ onDisabledClick(it) }
        }
    }

    /**
     * The session is created before navigating, so the question screen opens with it already in
     * place.
     */
    private fun onContinueClick(view: View){
        activityViewModel.createSession()
        navigateToReqQuestion()
    }

    private fun onDisabledClick(view: View) {

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // viewModelFactory must be non-null here, or the !! throws before the view is built.
        activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory!!).get(EvaluationViewModel::class.java)
        binding = MyceMainBinding.inflate(inflater, container, false)
        // Bound to viewLifecycleOwner, so the observer is removed with the view. LiveData also
        // replays the current value once the view becomes active, which can trigger a second
        // rebuild right after the one below.
        activityViewModel.loadingState.observe(viewLifecycleOwner, {onModulesChanged(it)})
        // binding was assigned just above, so the null guard in populateModules passes on this
        // first call.
        populateModules(userState.moduleStatuses.value)
        activityViewModel.toastMessage.value = getString(R.string.My_CE_Credits)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the destroyed view be collected. Any populateModules call
        // after this finishes the activity.
        super.onDestroyView()
        binding = null
    }

}

/*
 * Resolves Android data binding classes for this app's layouts. A static table turns each R.layout
 * resource id into a local constant from 1 to 45. getDataBinder switches on that constant, then
 * reads the root view's tag, a string of the form "<resource folder>/<layout name>_0", to pick the
 * binding class, so one layout name can give a different binding for each resource folder, such as
 * layout-h640dp or layout-xlarge. getLayoutId runs the other way, from such a tag back to a
 * resource id, and gives a nonzero id only for layouts in the same table. collectDependencies adds
 * the base adapters mapper, and convertBrIdToString names two BR ids.
 */
package at.velvetix.emurmurprimer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.BR;

import java.util.ArrayList;
import java.util.List;

import app.databinding.OnboardingSlidesBindingImpl;
import app.databinding.ToolBarBindingLargeImpl;
import app.databinding.ShopDisclaimerBindingImpl;
import app.databinding.CeSlideBindingImpl;
import app.databinding.ToolBarBindingXlargeImpl;
import app.databinding.CertificateFormBindingImpl;
import app.databinding.CereqQuestionBindingImpl;
import app.databinding.ShopPlansBindingImpl;
import app.databinding.TextButtonBindingImpl;
import app.databinding.SpectrumBindingImpl;
import app.databinding.HomeContentBindingImpl;
import app.databinding.PurchaseDetailBindingImpl;
import app.databinding.GoShopBindingImpl;
import app.databinding.TermsWebBindingImpl;
import app.databinding.SubDetailBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.AccountBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.ToolbarContainerBindingImpl;
import app.databinding.LinearLayoutBinding;
import app.databinding.TestProgressBindingImpl;
import app.databinding.Heading1BindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.MainProgressBinding;
import app.databinding.EmptyLinearBinding;
import app.databinding.ActivitySubDetBindingImpl;
import app.databinding.HeartLungListBinding;
import app.databinding.ThreeTextRowBinding;
import app.databinding.BlankHeadingsBindingImpl;
import app.databinding.TermsBindingImpl;
import app.databinding.QuizItemBindingImpl;
import app.databinding.SoundQuizBindingImpl;
import app.databinding.HeadingQuizBindingImpl;
import app.databinding.OrganDetailBindingImpl;
import app.databinding.QItemTextBindingImpl;
import app.databinding.ItemListBindingImpl;
import app.databinding.DialogCorrectBindingImpl;
import app.databinding.ResultBinding;
import app.databinding.ResultScreenBinding;
import app.databinding.LayoutMyceTextBindingImpl;
import app.databinding.ItemModuleListBindingImpl;
import app.databinding.DialogRecSpecBindingImpl;
import app.databinding.FragmentShopBinding;
import app.databinding.RecSpecBindingImpl;
import app.databinding.DialogWrongBinding;
import app.databinding.LayotCeSlide2Binding;
import app.databinding.FragmentShopCePlansBinding;
import app.databinding.ToolBarBindingImpl;
import app.databinding.NavBarBindingImpl;

/**
 * Holds no instance state: every lookup reads the static table, which is filled when the class is
 * initialized. Supporting one more layout takes three matching pieces: a constant, a put in the
 * static block and a case in getDataBinder. With a put but no case, getDataBinder passes the tag
 * check for that layout and then returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the methods
   * below read 0 as "not a layout of this mapper". A constant of 0 would make its layout
   * unreachable in getDataBinder and getLayoutId.
   */
  private static final int LAYOUT_ACTIVITYCERTIFICATE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 3;

  private static final int LAYOUT_ACTIVITYSHOPPLANS = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYSUBDET = 6;

  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 7;

  private static final int LAYOUT_BACKGROUNGREADINGLIST = 8;

  private static final int LAYOUT_DIALOGCORRECT = 9;

  private static final int LAYOUT_DIALOGRECSPEC = 10;

  private static final int LAYOUT_DIALOGWRONG = 11;

  private static final int LAYOUT_FRAGMENTCE = 12;

  private static final int LAYOUT_FRAGMENTCEREQQUESTION = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTMODULE = 16;

  private static final int LAYOUT_FRAGMENTMODULELIST = 17;

  private static final int LAYOUT_FRAGMENTPROBLEM = 18;

  private static final int LAYOUT_FRAGMENTRESULT = 19;

  private static final int LAYOUT_FRAGMENTSHOP = 20;

  private static final int LAYOUT_FRAGMENTSHOPCEPLANS = 21;

  private static final int LAYOUT_FRAGMENTSHOPDISCLAIMER = 22;

  private static final int LAYOUT_FRAGMENTSHOPPLANS01 = 23;

  private static final int LAYOUT_FRAGMENTSHOPPURCHASEDET = 24;

  private static final int LAYOUT_FRAGMENTSUBDETAILS = 25;

  private static final int LAYOUT_FRAGMENTTOPIC = 26;

  private static final int LAYOUT_HEADING1 = 27;

  private static final int LAYOUT_HEADING3 = 28;

  private static final int LAYOUT_HEADINGQUIZ = 29;

  private static final int LAYOUT_ITEMLIST = 30;

  private static final int LAYOUT_ITEMMODULELIST = 31;

  private static final int LAYOUT_LAYOTCESLIDE2 = 32;

  private static final int LAYOUT_LAYOTCESLIDE5 = 33;

  private static final int LAYOUT_LAYOTCESLIDE5SUBDIALOG = 34;

  private static final int LAYOUT_LAYOTCESLIDE6 = 35;

  private static final int LAYOUT_LAYOUTMYCEAVAILABLEHEADING = 36;

  private static final int LAYOUT_LAYOUTMYCEELIGIBLEHEADING = 37;

  private static final int LAYOUT_LAYOUTMYCEISSUEDHEADING = 38;

  private static final int LAYOUT_LAYOUTMYCEITEM = 39;

  private static final int LAYOUT_LAYOUTMYCEITEMQCB = 40;

  private static final int LAYOUT_LAYOUTMYCEITEMQTEXT = 41;

  private static final int LAYOUT_LAYOUTMYCETEXT = 42;

  private static final int LAYOUT_RECSPEC = 43;

  private static final int LAYOUT_TOOLBAR = 44;

  /**
   * This is the highest constant, and it equals the table's initial capacity. A new layout would
   * take 46 and needs its own put and switch case.
   */
  private static final int LAYOUT_VIEWSOUND = 45;

  /**
   * The capacity of 45 matches the 45 puts in the static block, so filling the table needs no
   * growth. Extra entries would still be stored, because the array grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Keys are the app's R.layout ids and values are the local constants above. Each resource id
    // and each constant appears once, so the mapping is one to one; a second put for the same key
    // would replace the earlier value. Example: R.layout.fragment_login maps to 15, and
    // getDataBinder routes 15 to the login case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_shop_plans, LAYOUT_ACTIVITYSHOPPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_sub_det, LAYOUT_ACTIVITYSUBDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.backgroung_reading_list, LAYOUT_BACKGROUNGREADINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.dialog_correct, LAYOUT_DIALOGCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.dialog_rec_spec, LAYOUT_DIALOGRECSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.dialog_wrong, LAYOUT_DIALOGWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_c_e, LAYOUT_FRAGMENTCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_cereq_question, LAYOUT_FRAGMENTCEREQQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_module, LAYOUT_FRAGMENTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_modulelist, LAYOUT_FRAGMENTMODULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_problem, LAYOUT_FRAGMENTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_shop_ce_plans, LAYOUT_FRAGMENTSHOPCEPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_shop_disclaimer, LAYOUT_FRAGMENTSHOPDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_shop_plans01, LAYOUT_FRAGMENTSHOPPLANS01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_shop_purchase_det, LAYOUT_FRAGMENTSHOPPURCHASEDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_sub_details, LAYOUT_FRAGMENTSUBDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.heading_1, LAYOUT_HEADING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.heading_3, LAYOUT_HEADING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.heading_quiz, LAYOUT_HEADINGQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.item_module_list, LAYOUT_ITEMMODULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layot_ce_slide_2, LAYOUT_LAYOTCESLIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layot_ce_slide_5, LAYOUT_LAYOTCESLIDE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layot_ce_slide_5_sub_dialog, LAYOUT_LAYOTCESLIDE5SUBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layot_ce_slide_6, LAYOUT_LAYOTCESLIDE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_available_heading, LAYOUT_LAYOUTMYCEAVAILABLEHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_eligible_heading, LAYOUT_LAYOUTMYCEELIGIBLEHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_issued_heading, LAYOUT_LAYOUTMYCEISSUEDHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_item, LAYOUT_LAYOUTMYCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_item_q_cb, LAYOUT_LAYOUTMYCEITEMQCB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_item_q_text, LAYOUT_LAYOUTMYCEITEMQTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.layout_myce_text, LAYOUT_LAYOUTMYCETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.rec_spec, LAYOUT_RECSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.tool_bar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.velvetix.emurmurprimer.paid.R.layout.view_sound, LAYOUT_VIEWSOUND);
  }

  /**
   * Names one other mapper, the data binding library's base adapters mapper, as this mapper's only
   * dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 is the exact number of entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated as one root view. A layout id that is not in the
   * table looks up as 0, skips every check and returns null, even when the view has no tag. For a
   * layout in the table, the tag must be present and must equal one of the strings listed in that
   * layout's case; otherwise an exception reports what was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means SparseIntArray found no entry for the id, so neither the tag check nor the switch
    // runs for layouts outside this table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts never reach the
      // "must have a tag" error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 45 constants has a case here, and every case either returns or throws, so no
      // case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCERTIFICATE: {
          // The literal's equals is called with the tag, so a tag that is not a String, or a
          // String naming another folder or suffix, falls to the throw. Example:
          // "layout-large/activity_certificate_0" is rejected here, because only the plain layout
          // folder is listed.
          if ("layout/activity_certificate_0".equals(tag)) {
            return new CertificateFormBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which helps tell a missing folder variant from
          // a wrong layout.
          throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
        }
        // The binding class built for each layout is set by this switch alone; the class names do
        // not follow the layout names. For example, activity_main yields NavBarBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new TermsWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPLANS: {
          if ("layout/activity_shop_plans_0".equals(tag)) {
            return new ToolbarContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBDET: {
          if ("layout/activity_sub_det_0".equals(tag)) {
            return new ActivitySubDetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_det is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSOFUSE: {
          if ("layout/activity_terms_of_use_0".equals(tag)) {
            return new TermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNGREADINGLIST: {
          if ("layout/backgroung_reading_list_0".equals(tag)) {
            return new OrganDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for backgroung_reading_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCORRECT: {
          if ("layout/dialog_correct_0".equals(tag)) {
            return new DialogCorrectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECSPEC: {
          if ("layout/dialog_rec_spec_0".equals(tag)) {
            return new DialogRecSpecBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rec_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRONG: {
          if ("layout/dialog_wrong_0".equals(tag)) {
            return new DialogWrongBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCE: {
          if ("layout/fragment_c_e_0".equals(tag)) {
            return new OnboardingSlidesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_c_e is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEREQQUESTION: {
          if ("layout/fragment_cereq_question_0".equals(tag)) {
            return new CereqQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cereq_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new AccountBindingImpl(bindingComponent, view);
          }
          // fragment_login has two folder variants. The plain layout folder yields
          // AccountBindingImpl, and the layout-h640dp folder, the Android resource qualifier for
          // at least 640dp of available height, yields LoginBindingImpl. The tags differ, so the
          // order of the checks does not change the result.
          if ("layout-h640dp/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULE: {
          // Same two-folder pattern as fragment_login, but the h640dp tag is checked first. It
          // yields TestProgressBindingImpl, and the plain folder yields MainProgressBinding.
          if ("layout-h640dp/fragment_module_0".equals(tag)) {
            return new TestProgressBindingImpl(bindingComponent, view);
          }
          if ("layout/fragment_module_0".equals(tag)) {
            return new MainProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULELIST: {
          if ("layout/fragment_modulelist_0".equals(tag)) {
            return new HeartLungListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modulelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROBLEM: {
          if ("layout/fragment_problem_0".equals(tag)) {
            return new SoundQuizBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          // fragment_result also has two variants: h640dp yields ResultBinding and the plain
          // folder yields ResultScreenBinding.
          if ("layout-h640dp/fragment_result_0".equals(tag)) {
            return new ResultBinding(bindingComponent, view);
          }
          if ("layout/fragment_result_0".equals(tag)) {
            return new ResultScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCEPLANS: {
          if ("layout/fragment_shop_ce_plans_0".equals(tag)) {
            return new FragmentShopCePlansBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_ce_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPDISCLAIMER: {
          if ("layout/fragment_shop_disclaimer_0".equals(tag)) {
            return new ShopDisclaimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPLANS01: {
          if ("layout/fragment_shop_plans01_0".equals(tag)) {
            return new ShopPlansBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_plans01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPURCHASEDET: {
          if ("layout/fragment_shop_purchase_det_0".equals(tag)) {
            return new PurchaseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_purchase_det is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBDETAILS: {
          if ("layout/fragment_sub_details_0".equals(tag)) {
            return new SubDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new ListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING1: {
          if ("layout/heading_1_0".equals(tag)) {
            return new Heading1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING3: {
          if ("layout/heading_3_0".equals(tag)) {
            return new BlankHeadingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADINGQUIZ: {
          if ("layout/heading_quiz_0".equals(tag)) {
            return new HeadingQuizBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULELIST: {
          if ("layout/item_module_list_0".equals(tag)) {
            return new ItemModuleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_module_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOTCESLIDE2: {
          if ("layout/layot_ce_slide_2_0".equals(tag)) {
            return new LayotCeSlide2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layot_ce_slide_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOTCESLIDE5: {
          if ("layout/layot_ce_slide_5_0".equals(tag)) {
            return new CeSlideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layot_ce_slide_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOTCESLIDE5SUBDIALOG: {
          if ("layout/layot_ce_slide_5_sub_dialog_0".equals(tag)) {
            return new TextButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layot_ce_slide_5_sub_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOTCESLIDE6: {
          if ("layout/layot_ce_slide_6_0".equals(tag)) {
            return new GoShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layot_ce_slide_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCEAVAILABLEHEADING: {
          if ("layout/layout_myce_available_heading_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_available_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCEELIGIBLEHEADING: {
          if ("layout/layout_myce_eligible_heading_0".equals(tag)) {
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_eligible_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCEISSUEDHEADING: {
          if ("layout/layout_myce_issued_heading_0".equals(tag)) {
            return new EmptyLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_issued_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCEITEM: {
          if ("layout/layout_myce_item_0".equals(tag)) {
            return new ThreeTextRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCEITEMQCB: {
          if ("layout/layout_myce_item_q_cb_0".equals(tag)) {
            return new QuizItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_item_q_cb is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCEITEMQTEXT: {
          if ("layout/layout_myce_item_q_text_0".equals(tag)) {
            return new QItemTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_item_q_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCETEXT: {
          if ("layout/layout_myce_text_0".equals(tag)) {
            return new LayoutMyceTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myce_text is invalid. Received: " + tag);
        }
        case  LAYOUT_RECSPEC: {
          if ("layout/rec_spec_0".equals(tag)) {
            return new RecSpecBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rec_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          // tool_bar has three folder variants: plain, layout-xlarge and layout-large. The tag
          // that arrives depends on which resource folder Android chose when inflating. Removing
          // one of these checks would make this case throw on the screens that use that folder.
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(bindingComponent, view);
          }
          if ("layout-xlarge/tool_bar_0".equals(tag)) {
            return new ToolBarBindingXlargeImpl(bindingComponent, view);
          }
          if ("layout-large/tool_bar_0".equals(tag)) {
            return new ToolBarBindingLargeImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUND: {
          if ("layout/view_sound_0".equals(tag)) {
            return new SpectrumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sound is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in the table. A null result tells the caller that this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null for a null or empty
   * array. For a layout in the table, it throws when the first view has no tag. After those checks
   * it returns null for every layout id, because no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout id for a root tag "<folder>/<name>_0", or 0 when the name is no layout of this table.
   */
  @Override
  public int getLayoutId(String tag) {
    // The cheap checks come before any reflection. A null tag, a tag not ending in "_0" such as
    // "layout/heading_1_1", or a tag with no '/' gives 0 at once.
    if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    try {
      // Worked example: for "layout-h640dp/fragment_login_0", the first '/' is at index 13, so the
      // substring runs from 14 to the length minus 2 and yields "fragment_login". getField then
      // finds that public static field on R.layout, and getInt(null) reads it without an instance.
      // The cut is made at the first '/', so everything after it counts as the name.
      int layoutId = at.velvetix.emurmurprimer.paid.R.layout.class
          .getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // A field that exists on R.layout but has no table entry still gives 0. This keeps
      // getLayoutId consistent with getDataBinder, which builds nothing for such a layout.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Maps a BR id back to its property name: BR._all gives "_all", BR.viewModel gives "viewModel",
   * and any other id gives null. These are the only two ids this mapper can name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR._all) {
      return "_all";
    }
    return localId == BR.viewModel ? "viewModel" : null;
  }
}

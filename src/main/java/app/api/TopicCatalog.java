/*
 * Supplies the Topic trees and detail Topics that screens request by string id, each wrapped in an
 * RxJava Observable. loadTopics resolves the four list ids. The two background-reading lists are
 * built at once from string resources, while the heart and lung module lists come from
 * ModuleRepository.loadModules and are turned into Topics by buildModuleTopic in a map step.
 * loadTopicsDefault resolves a chapter id taken from those lists, or one of the legal and about
 * ids, to a single Topic whose dataID is a URL. Ids that neither method recognizes yield one empty
 * Topic rather than an error.
 */
package app.api;

import app.ce.ui.ModuleNames;
import app.session.ModuleRepository;

import android.app.Activity;
import android.content.Context;

import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.Topic;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Builds the topic trees for the heart and lung module lists and the background reading chapters,
 * and resolves topic ids to their reading pages and legal documents.
 */
public class TopicCatalog implements TopicLoader{
    /**
     * These public id groupings are not read anywhere in this class, so their contents matter only
     * to callers. The C1 and C2 ids match the prefixes of the heart module file names below, and
     * the C3 and C4 ids match the lung ones.
     */
    public static final String[] heartModuleIdsC1C3 = { "C1M1", "C3M1"};
    public static final String[] heartModuleIdsC1 = {"C1M1", "C1M2", "C1M3"};
    public static final String[] heartModuleIdsC3 = {"C3M1"};
    public static final String[] heartModuleIdsC2M1 = { "C2M1"};
    public static final String[] heartModuleIdsC4M1 = {"C4M1"};
    public static final String[] heartModuleIdsC2 = {"C2M2", "C2M3"};
    public static final String[] heartModuleIdsC4 = {"C4M2", "C4M3"};
    public static final String[] heartModuleIdsC2Later = {"C2M4", "C2M5", "C2M6"};
    public static final String[] heartModuleIdsC3C4 = { "C3M1", "C4M1", "C4M2", "C4M3"};
    /**
     * Holds the same nine C1/C2 ids as the heart module files, but in numeric order rather than
     * the order of the file list.
     */
    public static final String[] heartModuleIdsAll = {
            "C1M1", "C1M2", "C1M3", "C2M1", "C2M2", "C2M3", "C2M4", "C2M5", "C2M6"
    };
    /**
     * Repeats the values of the five private heart chapter constants below, so editing one without
     * the other makes them disagree.
     */
    public static final String[] brHeartTopicIds = {
            "BR_HEART_ID_1", "BR_HEART_ID_2", "BR_HEART_ID_3", "BR_HEART_ID_4", "BR_HEART_ID_5"
    };
    /**
     * Chapter ids serve two ends: heartBrTopics and lungBrTopics store them in each chapter row's
     * dataID, and loadTopicsDefault compares the incoming id with the same constants, so a chapter
     * picked from the list finds its page.
     */
    private static final String kBrHeartTopicId1 = "BR_HEART_ID_1";
    private static final String kBrHeartTopicId2 = "BR_HEART_ID_2";
    private static final String kBrHeartTopicId3 = "BR_HEART_ID_3";
    private static final String kBrHeartTopicId4 = "BR_HEART_ID_4";
    private static final String kBrHeartTopicId5 = "BR_HEART_ID_5";
    private static final String kBrLungTopicId1 = "BR_LUNG_ID_1";
    private static final String kBrLungTopicId2 = "BR_LUNG_ID_2";
    private static final String kBrLungTopicId3 = "BR_LUNG_ID_3";
    private static final String kBrLungTopicId4 = "BR_LUNG_ID_4";

    // Module names are only replaced for the lung modules (isHeartModule == false)
    private Topic buildModuleTopic(ELearningModule[] modules,String heading,boolean isHeartModule) {
        // The parent row uses viewType 1 and gets exactly one child per module, so an empty array
        // yields a heading with zero children.
        Topic topic = new Topic();
        topic.heading_2 = heading;
        topic.viewType = 1;
        topic.topics = new Topic[modules.length];
        Gson serializer = new Gson();
        int idx = 0;
        for (ELearningModule e : modules) {
            if(!isHeartModule){
                e.setModuleName(ModuleNames.INSTANCE.replacedModuleName(e.getModuleName()));
            }
            Topic t = new Topic();
            t.heading_1 = e.getProductLabel();
            t.heading_2 = e.getModuleName();
            // Serialized after the optional rename above, so for lung modules the JSON in dataID
            // already carries the replaced name; the module objects in the caller's array are also
            // changed in place.
            t.dataID = serializer.toJson(e);
            // viewType 4 marks each module row; heading_1 is the product label and heading_2 the
            // possibly replaced module name.
            t.viewType = 4;
            topic.topics[idx++] = t;
        }
        return topic;
    }

    /**
     * Builds the heart reading group: a viewType 8 parent over five viewType 2 chapter rows,
     * numbered 1 to 5 through the format argument of background_chapter. Observable.just emits the
     * finished tree as soon as it is subscribed.
     */
    private static Observable<Topic> heartBrTopics(Activity activity) {
        Topic topic1 = new Topic();
        topic1.heading_1 = activity.getString(R.string.background_chapter,1);
        topic1.heading_2 = activity.getString(R.string.br_h_01_title);
        topic1.dataID = kBrHeartTopicId1;
        topic1.viewType = 2;
        Topic topic2 = new Topic();
        topic2.heading_1 = activity.getString(R.string.background_chapter,2);
        topic2.heading_2 = activity.getString(R.string.br_h_02_title);
        topic2.dataID = kBrHeartTopicId2;
        topic2.viewType = 2;
        Topic topic3 = new Topic();
        topic3.heading_1 = activity.getString(R.string.background_chapter,3);
        topic3.heading_2 = activity.getString(R.string.br_h_03_title);
        topic3.dataID = kBrHeartTopicId3;
        topic3.viewType = 2;
        Topic topic4 = new Topic();
        topic4.heading_1 = activity.getString(R.string.background_chapter,4);
        topic4.heading_2 = activity.getString(R.string.br_h_04_title);
        topic4.dataID = kBrHeartTopicId4;
        topic4.viewType = 2;
        Topic topic5 = new Topic();
        topic5.heading_1 = activity.getString(R.string.background_chapter,5);
        topic5.heading_2 = activity.getString(R.string.br_h_05_title);
        topic5.dataID = kBrHeartTopicId5;
        topic5.viewType = 2;
        Topic topic6 = new Topic();
        topic6.viewType = 8;
        topic6.heading_2 = activity.getString(R.string.auscultation_basics);
        topic6.topics = new Topic[] {topic1,topic2,topic3,topic4,topic5};
        return Observable.just(topic6);
    }

    /**
     * Same shape as heartBrTopics but with four lung chapters; the parent uses the same
     * auscultation basics title.
     */
    private static Observable<Topic> lungBrTopics(Activity activity) {
        Topic topic1 = new Topic();
        topic1.heading_1 = activity.getString(R.string.background_chapter,1);
        topic1.heading_2 = activity.getString(R.string.br_l_01_title);
        topic1.dataID = kBrLungTopicId1;
        topic1.viewType = 2;
        Topic topic2 = new Topic();
        topic2.heading_1 = activity.getString(R.string.background_chapter,2);
        topic2.heading_2 = activity.getString(R.string.br_l_02_title);
        topic2.dataID = kBrLungTopicId2;
        topic2.viewType = 2;
        Topic topic3 = new Topic();
        topic3.heading_1 = activity.getString(R.string.background_chapter,3);
        topic3.heading_2 = activity.getString(R.string.br_l_03_title);
        topic3.dataID = kBrLungTopicId3;
        topic3.viewType = 2;
        Topic topic4 = new Topic();
        topic4.heading_1 = activity.getString(R.string.background_chapter,4);
        topic4.heading_2 = activity.getString(R.string.br_l_04_title);
        topic4.dataID = kBrLungTopicId4;
        topic4.viewType = 2;
        Topic topic5 = new Topic();
        topic5.viewType = 8;
        topic5.heading_2 = activity.getString(R.string.auscultation_basics);
        topic5.topics = new Topic[] {topic1,topic2,topic3,topic4};
        return Observable.just(topic5);
    }

    /**
     * Detail Topic for heart chapter 1, with headings that match the list row carrying
     * kBrHeartTopicId1. No viewType is set, so it keeps Topic's default. The other chapter page
     * methods follow the same pattern.
     */
    private static Observable<Topic> heartChapter1Page(Context context){
        // The URL is plain concatenation of base URL, reading path, file name and key parameter;
        // no separators are added here, so any slash or '?' must already be part of the ApiConfig
        // values.
        String dataId = ApiConfig.baseUrl + ApiConfig.heartReadingPath + "01_heart_anatomy.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,1);
        t.heading_2 = context.getString(R.string.br_h_01_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    private static Observable<Topic> heartChapter2Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.heartReadingPath + "02_auscultation_synopsis.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,2);
        t.heading_2 = context.getString(R.string.br_h_02_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    private static Observable<Topic> heartChapter3Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.heartReadingPath + "03_heart_sounds.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,3);
        t.heading_2 = context.getString(R.string.br_h_03_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    private static Observable<Topic> heartChapter4Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.heartReadingPath + "04_heart_defects.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,4);
        t.heading_2 = context.getString(R.string.br_h_04_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    private static Observable<Topic> heartChapter5Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.heartReadingPath + "05_heart_murmurs.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,5);
        t.heading_2 = context.getString(R.string.br_h_05_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    /**
     * Lung chapter pages use ApiConfig.lungReadingPath and file names that differ only in the
     * trailing number, which equals the chapter number.
     */
    private static Observable<Topic> lungChapter1Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.lungReadingPath + "02_lung_bg_reading_v2_1.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,1);
        t.heading_2 = context.getString(R.string.br_l_01_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    private static Observable<Topic> lungChapter2Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.lungReadingPath + "02_lung_bg_reading_v2_2.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,2);
        t.heading_2 = context.getString(R.string.br_l_02_title);
        t.dataID = dataId;
        return Observable.just(t);
    }

    private static Observable<Topic> lungChapter3Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.lungReadingPath + "02_lung_bg_reading_v2_3.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,3);
        t.heading_2 = context.getString(R.string.br_l_03_title);
        t.dataID = dataId;
        return Observable.just(t);
    }
    private static Observable<Topic> lungChapter4Page(Context context){
        String dataId = ApiConfig.baseUrl + ApiConfig.lungReadingPath + "02_lung_bg_reading_v2_4.html" + ApiConfig.publicApiKeyParam;
        Topic t = new Topic();
        t.heading_1 = context.getString(R.string.background_chapter,4);
        t.heading_2 = context.getString(R.string.br_l_04_title);
        t.dataID = dataId;
        return Observable.just(t);
    }

    /**
     * The legal and about pages carry only heading_2 and a fixed absolute URL in dataID; unlike
     * the chapter pages, they are not built from ApiConfig.
     */
    private static Observable<Topic> licenseTopic(Context context){
        Topic t = new Topic();
        t.heading_2 = context.getString(R.string.about_license);
        t.dataID = "https://info.acme-training.example/legal/training/en/licenses_acme_training_android.html";
        return Observable.just(t);
    }
private static Observable<Topic> termsOfUseTopic(Context context){
        Topic t = new Topic();
        t.heading_2 = context.getString(R.string.terms_of_use);
        t.dataID = "https://info.acme-training.example/legal/training/en/tou_acme_training.html";
        return Observable.just(t);
    }

    private static Observable<Topic> privacyPolicyTopic(Context context){
        Topic t = new Topic();
        t.heading_2 = context.getString(R.string.about_privacy_policy);
        t.dataID = "https://www.vendorco.example/en-us/home/legal/website-privacy-statement/";
        return Observable.just(t);
    }

    private static Observable<Topic> aboutEmurmurPage(Context context){
        Topic t = new Topic();
        t.heading_2 = context.getString(R.string.about_emurmur);
        t.dataID = "https://info.acme-training.example/legal/training/en/about_partnerco.html";
        return Observable.just(t);
    }

    private static Observable<Topic> aboutAppPage(Context context){
        Topic t = new Topic();
        t.heading_2 = context.getString(R.string.about_the_app);
        t.dataID = "https://info.acme-training.example/legal/training/en/about_acme_training_android.html";
        return Observable.just(t);
    }
    /**
     * The title is read from resources when this method is called, not when the repository emits.
     * The map step then turns each emitted module array into a new Topic tree, with no name
     * replacement.
     */
    private  Observable<Topic> heartModulesTopic(Activity activity, ModuleRepository sessionStore) {
        String title = activity.getString(R.string.home_modules);
        return sessionStore
                .loadModules(heartModuleFileNames())
                .map(new Function<ELearningModule[], Topic>() {
                    @Override
                    public Topic apply(ELearningModule[] result) throws Exception {
                        return buildModuleTopic(result, title,true);
                    }
                });
    }

    /**
     * Same as heartModulesTopic, but it loads the four lung files and passes false, so module
     * names are replaced before the Topics are built.
     */
    private  Observable<Topic>lungModulesTopic(Activity activity, ModuleRepository sessionStore){
        String title = activity.getString(R.string.home_modules);
        return sessionStore
                .loadModules(lungModuleFileNames())
                .map(new Function<ELearningModule[], Topic>() {
                    @Override
                    public Topic apply(ELearningModule[] result) throws Exception {
                        return buildModuleTopic(result, title,false);
                    }
                });
    }

    /**
     * A fixed list of nine content files, five heart then four lung; it is separate from the
     * module file lists below.
     */
    public static String[] contentFileNames() {
        return new String[] {
                "q1HeartAnatomy_en.json",
                "q2CardiacAuscultation_en.json",
                "q3HeartSounds_en.json",
                "q4HeartDefects_en.json",
                "q5HeartMurmurs_en.json",
                "q1LungAnatomy_en.json",
                "q2PulmonaryAuscultation_en.json",
                "q3NormalLungSounds_en.json",
                "q4AdventitiousLungSounds_en.json"
        };
    }

    /**
     * The trailing comma after the last entry adds no element, so nine names are passed, with C2M4
     * listed after C2M5 and C2M6.
     */
    private String[] heartModuleFileNames() {
        return new String[] {
                "C1M1_introduction.json",
                "C1M2_module_breath_sounds.json",
                "C1M3_clicks_splits_s_arr.json",
                "C2M1_module_something_vs_nothing.json",
                "C2M2_module_the_odd_murmur_out.json",
                "C2M3_module_find_that_murmur.json",
                "C2M5_module_pathological_innocent_or_absent.json",
                "C2M6_module_which_ones_which.json",
                "C2M4_module_pathologic_or_innocent.json",
        };
    }

    private  String[] lungModuleFileNames() {
        return new String[] {
                "C3M1_module.json",
                "C4M1_module.json",
                "C4M2_module.json",
                "C4M3_module.json"
        };
    }

    /**
     * dataID must be non-null, since equals is called on it; sessionStore is used only for the two
     * module ids. For example, "modules_lung_id" loads the four lung files and emits a viewType 1
     * Topic with four viewType 4 children once the repository emits.
     */
    @Override
    public Observable<Topic> loadTopics(Activity activity, String dataID, ModuleRepository sessionStore){
        // For an unmatched id, one empty Topic is emitted instead of an error.
        Observable<Topic> topic = Observable.just(new Topic());
        // Only these four ids are recognized; the chapter and legal ids handled by
        // loadTopicsDefault fall through to the empty Topic here.
        if(dataID.equals("modules_heart_br_id")){
            topic = heartBrTopics(activity);
        }else if(dataID.equals("modules_lung_br_id")){
            topic = lungBrTopics(activity);
        }else if (dataID.equals("modules_heart_id")){
            topic = heartModulesTopic(activity,sessionStore);
        }else if(dataID.equals("modules_lung_id")){
            topic = lungModulesTopic(activity, sessionStore);
        }

        return topic;
    }

    /**
     * Resolves one id to one detail Topic using exact, case-sensitive matching, and like
     * loadTopics it needs a non-null dataID. For example, BR_LUNG_ID_3 returns the lung chapter 3
     * page, while a list id such as "modules_heart_id" is not recognized here and yields an empty
     * Topic.
     */
    @Override
    public Observable<Topic> loadTopicsDefault(Activity activity, String dataID){
        Observable<Topic> topic = Observable.just(new Topic());

        // Chapter ids are tested first, then the fixed legal and about ids; since all keys are
        // distinct, the order changes only how many comparisons run.
        if(dataID.equals(kBrHeartTopicId1)){
            topic = heartChapter1Page(activity);
        }else if(dataID.equals(kBrHeartTopicId2)){
            topic = heartChapter2Page(activity);
        }else if(dataID.equals(kBrHeartTopicId3)){
            topic = heartChapter3Page(activity);
        }else if(dataID.equals(kBrHeartTopicId4)){
            topic = heartChapter4Page(activity);
        }else if(dataID.equals(kBrHeartTopicId5)){
            topic = heartChapter5Page(activity);
        }else if(dataID.equals(kBrLungTopicId1)){
            topic = lungChapter1Page(activity);
        }else if(dataID.equals(kBrLungTopicId2)){
            topic = lungChapter2Page(activity);
        }else if(dataID.equals(kBrLungTopicId3)){
            topic = lungChapter3Page(activity);
        }else if(dataID.equals(kBrLungTopicId4)){
            topic = lungChapter4Page(activity);
        }else if(dataID.equals("license_id")){
            topic = licenseTopic(activity);
        }else if(dataID.equals("about_app_id")) {
            topic = aboutAppPage(activity);
        }else if(dataID.equals("about_emurmur_id")) {
            topic = aboutEmurmurPage(activity);
        }else if(dataID.equals("terms_of_use_id")) {
            topic = termsOfUseTopic(activity);
        }else if(dataID.equals("pricavy_policy_id")) {
            topic = privacyPolicyTopic(activity);
        }
        return topic;
    }
}

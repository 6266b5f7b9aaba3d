/*
 * Describes one entry of a tree: a type code, a data key, up to three headings and optional child
 * topics, all as public mutable fields. Equality depends on the headings and the data key only.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

@Keep
public class Topic {

    /**
     * These key strings match the field names exactly.
     */
    public static final String VIEW_TYPE = "viewType";
    public static final String DATA_ID = "dataID";
    public static final String HEADING_1 = "heading_1";
    public static final String HEADING_2 = "heading_2";
    public static final String HEADING_3 = "heading_3";

    public static final int LIST = 1;
    public static final int WEB = 2;
    public static final int MODULE_LIST = 3;
    public static final int MODULE = 4;
    public static final int WEB_LINKS = 5;
    public static final int PROBLEM = 6;
    public static final int RESULT = 7;
    public static final int BR_LIST = 8;

    public int viewType;

    public String dataID;


    public String heading_1;
    public String heading_2;
    public String heading_3;

    public Topic[] topics;

    public int itemViewType;

    @Override
    public boolean equals(Object obj) {
        if (obj == null )
            return false;
        Topic entry = (Topic) obj;
        boolean equal_1, equal_2, equal_3, equal_4;

        // Each comparison treats two nulls as equal and a null against a value as unequal;
        // viewType, itemViewType and topics take no part.
        equal_1 = entry.heading_1 !=null ? entry.heading_1.equals(heading_1) : heading_1 == null;
        equal_2 = entry.heading_2 != null ? entry.heading_2.equals(heading_2) : heading_2 == null;
        equal_3 = entry.heading_3 != null ? entry.heading_3.equals(heading_3) : heading_3 == null;
        equal_4 = entry.dataID != null ? entry.dataID.equals(dataID) : dataID == null;

        return equal_1 && equal_2 && equal_3 && equal_4;
    }
}

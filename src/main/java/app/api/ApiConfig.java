/*
 * Holds backend configuration: the base URL, the endpoint paths, the client credentials and the
 * container names, plus the in-app product ID lists. The URL, paths, credentials and names are
 * stored Base64-encoded and decoded once when the class initializes.
 */
package app.api;

import android.util.Base64;

public class ApiConfig {
    /**
     * The decoded constants below read these encoded fields, so the fields must stay declared
     * above them; reassigning one later does not change the value already decoded.
     */
    public static String encodedClientId = "MWE5NGRiZmQtZjlmNi00ZTBjLWI0ZDAtYjExNGNjODM2NGM0";

    public static String encodedClientSecret = "MzZ7Skc8T5WyQFE4Uc80I8N6XBXjIiUpCZXkQiI5VdT6IiY7";

    public static String encodedJsonContainer = "anNvbi1wcmltZXItMS03";
    public static String encodedWaveContainer = "d2F2LXByaW1lci0xLTc=";


    /**
     * Returns a new array on each call, so callers may modify it; its first five IDs match
     * getPremiumProductIds in order, and three more follow.
     */
    public static String[] getSubscriptionProductIds() {
        return new String[]{
                "emurmur_primer_yearly_subscription",
                "emurmur_primer_premium_1_year",
                "emurmur_primer_premium_1_month",
                "emurmur_primer_standard_1_month",
                "emurmur_primer_standard_1_year",
                "emurmur_primer_ce_intermediate",
                "emurmur_primer_ce_advanced",
                "emurmur_primer_ce_fundamentals"
        };
    }

    /**
     * Exactly the first five entries of getSubscriptionProductIds, in the same order, returned as
     * a new array each call.
     */
    public static String[] getPremiumProductIds() {
        return new String[]{
                "emurmur_primer_yearly_subscription",
                "emurmur_primer_premium_1_year",
                "emurmur_primer_premium_1_month",
                "emurmur_primer_standard_1_month",
                "emurmur_primer_standard_1_year"
        };
    }

    /**
     * The system property emurmur.baseUrl points runs and tests at another backend.
     */
    public static final String baseUrl = System.getProperty("emurmur.baseUrl", new String(Base64.decode("aHR0cHM6Ly9hcGkucHJpbWVyLmVtdXJtdXIuY29t", Base64.DEFAULT)));

    private static final String reservedEndpoint = new String(Base64.decode("L2FwaS92e3ZlcnNpb259L2FuZHJvaWQvcmVjZWlwdA==", Base64.DEFAULT));


    private static final String auxiliaryEndpoint = new String(Base64.decode("YXBpL3Z7dmVyc2lvbn0vdmVyc2lvbg==", Base64.DEFAULT));

    public static final String clientTag = new String(Base64.decode("eC1hcGkta2V5", Base64.DEFAULT));

    public static final String clientId = new String(Base64.decode(encodedClientId, Base64.DEFAULT));

    public static final String clientSecret = new String(Base64.decode(encodedClientSecret, Base64.DEFAULT));

    public static final String jsonContainer = new String(Base64.decode(encodedJsonContainer, Base64.DEFAULT));
    public static final String waveContainer = new String(Base64.decode(encodedWaveContainer, Base64.DEFAULT));

    /**
     * Starts with an ampersand, so it extends a URL that already carries a query string.
     */
    public static final String publicApiKeyParam = "&publicApiKey=" + clientSecret;

    public static final String primaryEndpoint = new String(Base64.decode("L2FwaS92e3ZlcnNpb259L0NvbnRlbnQvanNvbmFycmF5", Base64.DEFAULT));

    /**
     * Like the other decoded paths, these are final and fixed at class load, unlike the public
     * encoded fields above.
     */
    public static final String heartReadingPath = new String(Base64.decode("L2FwaS92Mi9Db250ZW50L3JlYWRpbmc/ZmlsZU5hbWU9djIvZW4tVVMvaGVhcnQv", Base64.DEFAULT));
    public static final String lungReadingPath = new String(Base64.decode("L2FwaS92Mi9Db250ZW50L3JlYWRpbmc/ZmlsZU5hbWU9djIvZW4tVVMvbHVuZy8=", Base64.DEFAULT));

}

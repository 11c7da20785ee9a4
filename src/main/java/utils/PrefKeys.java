/*
 * Holds the string constants other classes share: preference keys, three input patterns and a list
 * of Android package names. Several constants are aliases of one value, so code written against
 * either name reads and writes the same stored entry.
 */
package utils;

/** SharedPreferences keys, validation patterns and RD-service package names used across the app. */
public final class PrefKeys {

    public static final String AEPS_BALANCE = "aepsBalance";
    /**
     * Same key as AEPS_BALANCE, so a balance saved under one name is read back under the other.
     */
    public static final String BALANCE = AEPS_BALANCE;
    public static final String BC_ID = "bcId";
    public static final String AGENT_ID = "agentId";
    public static final String MERCHANT_NAME = "outletName";
    /**
     * Shares the value "outletName" with MERCHANT_NAME, so both names address one stored entry.
     */
    public static final String HEADER = "outletName";
    public static final String COMPANY_IMAGE = "companyImage";
    public static final String COMPANY_NAME = "companyName";
    public static final String STATE_CITY_DATA = "stateCityData";
    public static final String STATE_CITY_KEY = STATE_CITY_DATA;
    public static final String STORED_PREFERENCE_KEY = "storedPreference";
    public static final String PRIMARY_KEY_ID = "primaryKeyId";
    public static final String ENCODE_FP_TXN_ID = "encodeFPTxnId";
    public static final String SECONDARY_KEY = "secondaryKey";
    public static final String NOTIFICATION_COUNT = "notificationCount";

    public static final String FACEBOOK_URL = "facebookUrl";
    public static final String TWITTER_URL = "twitterUrl";
    public static final String YOUTUBE_URL = "youtubeUrl";
    public static final String INSTAGRAM_URL = "instagramUrl";
    public static final String INSTA_URL = INSTAGRAM_URL;

    /**
     * The pattern has no ^ or $ anchors. It checks a whole address only when used with
     * String.matches; with Matcher.find it would also accept a valid address inside longer text.
     */
    public static final String EMAIL_REGEX = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * Accepts any 12 digits, including a leading 0 or 1 that AadhaarValidator.validate turns down.
     */
    public static final String AADHAAR_REGEX = "^[0-9]{12}$";
    /**
     * Four capital letters, a literal 0 in fifth place, then six capitals or digits: "HDFC0001234"
     * passes, and lowercase input fails.
     */
    public static final String ifscPattern = "^[A-Z]{4}0[A-Z0-9]{6}$";

    /**
     * Android package names, compared as exact application ids.
     */
    public static final String MORPHO_PACKAGE = "com.scl.rdservice";
    public static final String MANTRA_PACKAGE = "com.mantra.rdservice";
    public static final String STARTEK_PACKAGE = "com.acpl.registersdk";
    public static final String SECUGEN_PACKAGE = "com.secugen.rdservice";
    public static final String PRECISION_PACKAGE = "com.precision.pb510.rdservice";
    public static final String ARATEK_PACKAGE = "co.aratek.asix_gms.rdservice";
    public static final String TATVIK_PACKAGE = "com.tatvik.bio.tmf20";
    public static final String NEXT_PACKAGE = "com.nextbiometrics.onetouchrdservice";

    /**
     * Private so the class is never instantiated.
     */
    private PrefKeys() {
    }
}

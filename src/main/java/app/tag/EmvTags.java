/*
 * Holds the hex tag names used for the terminal's AID parameters. EmvAid.toTlv writes each key as
 * it is, so a constant here becomes the tag bytes of the BER-TLV string. EmvRid reads the same
 * strings back as map keys. No instances are made.
 */
package app.tag;

/**
 * The EMV tags (hex) of the terminal's AID parameters that AidRidUpdater sets: the EMV standard's
 * own tags, and for the terminal-only parameters the DF tags such terminals take them under.
 */
public final class EmvTags {
    /**
     * This is the same tag EmvRid.getRid reads. It holds the AID in an AID entry and the RID in a
     * key entry.
     */
    public static final String AID = "9F06";
    public static final String ASI = "DF01";
    public static final String APP_VERSION = "9F09";
    public static final String TAC_DEFAULT = "DF11";
    public static final String TAC_ONLINE = "DF12";
    public static final String TAC_DENIAL = "DF13";
    public static final String FLOOR_LIMIT = "9F1B";
    public static final String THRESHOLD = "DF15";
    public static final String MAX_TARGET_PERCENT = "DF16";
    public static final String TARGET_PERCENT = "DF17";
    public static final String DEFAULT_DDOL = "DF14";
    public static final String ONLINE_PIN_CAPABILITY = "DF18";
    public static final String EC_LIMIT = "9F7B";
    public static final String CL_FLOOR_LIMIT = "DF19";
    public static final String CL_TRANSACTION_LIMIT = "DF20";
    public static final String CVM_LIMIT = "DF21";
    public static final String TTQ = "9F66";
    public static final String ADDITIONAL_TERMINAL_CAPABILITIES = "9F40";
    public static final String TERMINAL_CAPABILITIES = "9F33";
    public static final String TERMINAL_TYPE = "9F35";
    public static final String COUNTRY_CODE = "9F1A";
    public static final String CURRENCY_CODE = "5F2A";
    public static final String CURRENCY_EXPONENT = "5F36";
    public static final String MERCHANT_ID = "9F16";
    public static final String ACQUIRER_ID = "9F01";
    public static final String RISK_MANAGEMENT_DATA = "9F1D";
    /**
     * These tags are three bytes long. DF has all five low bits set, so a parser such as
     * EmvRid.parse reads on; 81 has its high bit set, so it takes one more byte, 18. Tag case must
     * match exactly, because lookups are plain string keys.
     */
    public static final String CVM_REQUIRED_CAPABILITY = "DF8118";
    public static final String NO_CVM_CAPABILITY = "DF8119";
    public static final String AMOUNT_LIMIT = "DF8123";
    public static final String NO_CDCVM_TRANSACTION_LIMIT = "DF8124";
    public static final String CDCVM_TRANSACTION_LIMIT = "DF8125";

    /**
     * The private constructor means the class is only a set of constants and is never created.
     */
    private EmvTags() {
    }
}

/*
 * Holds session-wide state in public static fields only: merchant master data and permissions,
 * transaction limits, key responses, EMV parameters, card details, transaction results and
 * history, the auth token, and status and error text. No instance state exists, so any class can
 * read or overwrite a field at any time, and each value lasts until it is replaced.
 */
package garteto;

import auth.AuthToken;
import com.fingpay.microatmsdk.data.CardDetails;
import com.fingpay.microatmsdk.data.EmvAidParamsRespModel;
import com.fingpay.microatmsdk.data.GetKekResponseModel;
import com.fingpay.microatmsdk.data.KeysResponseModel;
import com.fingpay.microatmsdk.data.MerchantMasterData;
import com.fingpay.microatmsdk.data.MerchantPermissionData;
import com.fingpay.microatmsdk.data.MicroAtmTransactionResponse;
import com.fingpay.microatmsdk.data.PosTxnResponse;
import com.fingpay.microatmsdk.data.TransactionInfoHistory;
import com.fingpay.microatmsdk.data.TxnLimitsRespModel;

import java.util.ArrayList;

public final class SessionData {
    public static MerchantPermissionData merchantPermissions;
    public static TxnLimitsRespModel txnLimits;
    public static GetKekResponseModel kekResponse;
    public static KeysResponseModel keysResponse;
    public static String deviceSerial;
    public static EmvAidParamsRespModel emvAidParams;
    public static CardDetails cardDetails;
    public static PosTxnResponse posTxnResponse;
    public static MicroAtmTransactionResponse transactionResponse;
    public static String transactionId;
    public static MerchantMasterData merchantMasterData;
    public static String merchantId;
    /**
     * Starts null and is not created here, so code must assign a list before adding to it.
     */
    public static ArrayList<TransactionInfoHistory> transactionHistory;
    public static AuthToken authToken;
    public static String statusMessage;
    public static String lastError;

}

/*
 * Declares the Retrofit contract for the app's back end, where each method describes one HTTP
 * request: a path, an optional per-call header map and a request DTO. The DTO is serialized by
 * whichever converter the Retrofit instance registers, and the reply is decoded into the response
 * type. Retrofit builds the implementation at runtime, so the interface holds no state and the
 * methods share nothing but their types. Almost every path is relative, so it is joined to the
 * base URL the Retrofit instance was built with. A few methods instead take a full target through
 * @Url, and one path starts with a slash. Several endpoints reuse the same request or response
 * types, and then the path alone decides which server operation runs.
 */
package app.api;

import com.app.mobipaisa.Dto.Request.AepsBalReq;
import com.app.mobipaisa.Dto.Request.BankListReq;
import com.app.mobipaisa.Dto.Request.CashfreePayementReq;
import com.app.mobipaisa.Dto.Request.GetAddCartReq;
import com.app.mobipaisa.Dto.Request.GetAddressReq;
import com.app.mobipaisa.Dto.Request.GetCartReq;
import com.app.mobipaisa.Dto.Request.GetProductDetail_Req;
import com.app.mobipaisa.Dto.Request.GetProductReq;
import com.app.mobipaisa.Dto.Request.GetQuantityReq;
import com.app.mobipaisa.Dto.Request.OtpRequest;
import com.app.mobipaisa.Dto.Request.PayementReq2;
import com.app.mobipaisa.Dto.Request.UserOnboardingReq;
import com.app.mobipaisa.Dto.Request.VerifyOtpReq;
import com.app.mobipaisa.Dto.Request.addbeneficiary_dto;
import com.app.mobipaisa.Dto.Request.aeps_ledger_req;
import com.app.mobipaisa.Dto.Request.aeps_transaction_req;
import com.app.mobipaisa.Dto.Request.aepsbc_req_dto;
import com.app.mobipaisa.Dto.Request.bal_enquiry_req;
import com.app.mobipaisa.Dto.Request.bc_otp_dto;
import com.app.mobipaisa.Dto.Request.bc_register_instant;
import com.app.mobipaisa.Dto.Request.bill_fetch_req;
import com.app.mobipaisa.Dto.Request.bill_payment_req;
import com.app.mobipaisa.Dto.Request.cash_withdraw_req;
import com.app.mobipaisa.Dto.Request.daybook_req;
import com.app.mobipaisa.Dto.Request.delete_benef_dto;
import com.app.mobipaisa.Dto.Request.electricity_billPay_req;
import com.app.mobipaisa.Dto.Request.fastag_billPay_req;
import com.app.mobipaisa.Dto.Request.gas_billPay_req;
import com.app.mobipaisa.Dto.Request.getBillPayment_req_dto;
import com.app.mobipaisa.Dto.Request.getStates_req_dto;
import com.app.mobipaisa.Dto.Request.get_Verif_otp_req;
import com.app.mobipaisa.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.mobipaisa.Dto.Request.get_dthconn_dto;
import com.app.mobipaisa.Dto.Request.get_dthplan_dto;
import com.app.mobipaisa.Dto.Request.get_infodth_dto;
import com.app.mobipaisa.Dto.Request.get_mobileVerif_otp_req;
import com.app.mobipaisa.Dto.Request.get_offer_dto;
import com.app.mobipaisa.Dto.Request.get_opreq;
import com.app.mobipaisa.Dto.Request.get_paniddetails_dto;
import com.app.mobipaisa.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.mobipaisa.Dto.Request.get_plan_dto;
import com.app.mobipaisa.Dto.Request.get_profitreport_dto;
import com.app.mobipaisa.Dto.Request.get_refreshdto;
import com.app.mobipaisa.Dto.Request.get_utype_dto;
import com.app.mobipaisa.Dto.Request.getadddispute_dto;
import com.app.mobipaisa.Dto.Request.getaddreq_dto;
import com.app.mobipaisa.Dto.Request.getaddslab_dto;
import com.app.mobipaisa.Dto.Request.getadduser_dto;
import com.app.mobipaisa.Dto.Request.getbal_dto;
import com.app.mobipaisa.Dto.Request.getbanklist_dto;
import com.app.mobipaisa.Dto.Request.getchildledgerrep_dto;
import com.app.mobipaisa.Dto.Request.getchildlist_dto;
import com.app.mobipaisa.Dto.Request.getchildrecrep_dto;
import com.app.mobipaisa.Dto.Request.getdeletebank_dto;
import com.app.mobipaisa.Dto.Request.getdenommarginlist_dto;
import com.app.mobipaisa.Dto.Request.getdisputelist_dto;
import com.app.mobipaisa.Dto.Request.getdistrict_req_dto;
import com.app.mobipaisa.Dto.Request.getforgetpass_dto;
import com.app.mobipaisa.Dto.Request.getforgetpassotp_dto;
import com.app.mobipaisa.Dto.Request.getfundrcvhistory_dto;
import com.app.mobipaisa.Dto.Request.getfundtransfer_dto;
import com.app.mobipaisa.Dto.Request.getfundtransferhistory_dto;
import com.app.mobipaisa.Dto.Request.getledgerrep_dto;
import com.app.mobipaisa.Dto.Request.getmarginrate_dto;
import com.app.mobipaisa.Dto.Request.getmobilerecharge_dto;
import com.app.mobipaisa.Dto.Request.getmoboperator_dto;
import com.app.mobipaisa.Dto.Request.getnotification_dto;
import com.app.mobipaisa.Dto.Request.getpaymentreq_dto;
import com.app.mobipaisa.Dto.Request.getprofiledet_dto;
import com.app.mobipaisa.Dto.Request.getrcvpaymentreq_dto;
import com.app.mobipaisa.Dto.Request.getrechargereport_dto;
import com.app.mobipaisa.Dto.Request.getslablist_dto;
import com.app.mobipaisa.Dto.Request.getslabmarginlist_dto;
import com.app.mobipaisa.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.mobipaisa.Dto.Request.getupdatebank_dto;
import com.app.mobipaisa.Dto.Request.getupdatechildprofile_dto;
import com.app.mobipaisa.Dto.Request.getupdatemob_dto;
import com.app.mobipaisa.Dto.Request.getupdatemobotp_dto;
import com.app.mobipaisa.Dto.Request.getupdatepass_dto;
import com.app.mobipaisa.Dto.Request.getupdateprofile_dto;
import com.app.mobipaisa.Dto.Request.getupdateslab_dto;
import com.app.mobipaisa.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.mobipaisa.Dto.Request.getupdateslabmargin_dto;
import com.app.mobipaisa.Dto.Request.getupdateslabmargindmt_dto;
import com.app.mobipaisa.Dto.Request.getupdateslabstatus_dto;
import com.app.mobipaisa.Dto.Request.getupdateuserstatus_dto;
import com.app.mobipaisa.Dto.Request.getupitoken_dto;
import com.app.mobipaisa.Dto.Request.getuploadkyc_dto;
import com.app.mobipaisa.Dto.Request.getuserpassword_dto;
import com.app.mobipaisa.Dto.Request.insurance_billPay_req;
import com.app.mobipaisa.Dto.Request.loan_billPay_req;
import com.app.mobipaisa.Dto.Request.login_dto;
import com.app.mobipaisa.Dto.Request.loginotp_dto;
import com.app.mobipaisa.Dto.Request.order_detailreq_dto;
import com.app.mobipaisa.Dto.Request.panActivation_req;
import com.app.mobipaisa.Dto.Request.panCard_req;
import com.app.mobipaisa.Dto.Request.payForId_dto;
import com.app.mobipaisa.Dto.Request.paymenttransfer_dto;
import com.app.mobipaisa.Dto.Request.payout_AccountDetails_req_dto;
import com.app.mobipaisa.Dto.Request.payout_dto;
import com.app.mobipaisa.Dto.Request.pin_forgot_dto;
import com.app.mobipaisa.Dto.Request.pin_otp_dto;
import com.app.mobipaisa.Dto.Request.placeorder_req_dto;
import com.app.mobipaisa.Dto.Request.postpaid_billPay_req;
import com.app.mobipaisa.Dto.Request.postpaidbill_fetch_req;
import com.app.mobipaisa.Dto.Request.product_req_dto;
import com.app.mobipaisa.Dto.Request.remitterDetails_dto;
import com.app.mobipaisa.Dto.Request.remitter_otp_dto;
import com.app.mobipaisa.Dto.Request.remittter_reg_dto;
import com.app.mobipaisa.Dto.Request.signup_dto;
import com.app.mobipaisa.Dto.Request.status_req;
import com.app.mobipaisa.Dto.Request.transactionhistory_dto;
import com.app.mobipaisa.Dto.Request.updateLimit_dto;
import com.app.mobipaisa.Dto.Request.updateStatus_req_dto;
import com.app.mobipaisa.Dto.Request.verifybeneficiary_dto;
import com.app.mobipaisa.Dto.Request.wallet_transfer_Request;
import com.app.mobipaisa.Dto.Response.AepsResponse;
import com.app.mobipaisa.Dto.Response.AepsbcResDto;
import com.app.mobipaisa.Dto.Response.BankListRes;
import com.app.mobipaisa.Dto.Response.CashfreeTokenResponse;
import com.app.mobipaisa.Dto.Response.GetAddCartRes;
import com.app.mobipaisa.Dto.Response.GetAddressRes;
import com.app.mobipaisa.Dto.Response.GetCartRes;
import com.app.mobipaisa.Dto.Response.GetOrderRes;
import com.app.mobipaisa.Dto.Response.GetOrderdetailRes;
import com.app.mobipaisa.Dto.Response.GetPinDetailRes;
import com.app.mobipaisa.Dto.Response.GetProductDetailRes;
import com.app.mobipaisa.Dto.Response.GetProductRes;
import com.app.mobipaisa.Dto.Response.Getbanklistres;
import com.app.mobipaisa.Dto.Response.OtpResponse;
import com.app.mobipaisa.Dto.Response.SendFingerReq;
import com.app.mobipaisa.Dto.Response.TokenResponse;
import com.app.mobipaisa.Dto.Response.UserOnboardingRes;
import com.app.mobipaisa.Dto.Response.account_payout_res;
import com.app.mobipaisa.Dto.Response.add_benefres_dto;
import com.app.mobipaisa.Dto.Response.adlist_res;
import com.app.mobipaisa.Dto.Response.aeps_ledger_res;
import com.app.mobipaisa.Dto.Response.aeps_transaction_res;
import com.app.mobipaisa.Dto.Response.balenquiryRes;
import com.app.mobipaisa.Dto.Response.bc_otp_res;
import com.app.mobipaisa.Dto.Response.bc_regInstant_res;
import com.app.mobipaisa.Dto.Response.billPayment_res;
import com.app.mobipaisa.Dto.Response.daybook_res;
import com.app.mobipaisa.Dto.Response.delete_benefres_dto;
import com.app.mobipaisa.Dto.Response.dthinfo_res;
import com.app.mobipaisa.Dto.Response.getStates_res_dto;
import com.app.mobipaisa.Dto.Response.get_billFetch_res;
import com.app.mobipaisa.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.mobipaisa.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.mobipaisa.Dto.Response.get_dthconn_res_dto;
import com.app.mobipaisa.Dto.Response.get_dthplan_res_dto;
import com.app.mobipaisa.Dto.Response.get_mobile_verify_res;
import com.app.mobipaisa.Dto.Response.get_otp_verify_res;
import com.app.mobipaisa.Dto.Response.get_payout_marginlistres_dto;
import com.app.mobipaisa.Dto.Response.get_plan_res_dto;
import com.app.mobipaisa.Dto.Response.get_planid_res;
import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.Dto.Response.get_refresh_res;
import com.app.mobipaisa.Dto.Response.get_utype_res_dto;
import com.app.mobipaisa.Dto.Response.getadddisputeres_dto;
import com.app.mobipaisa.Dto.Response.getaddreqres_dto;
import com.app.mobipaisa.Dto.Response.getaddslabres_dto;
import com.app.mobipaisa.Dto.Response.getadduserres_dto;
import com.app.mobipaisa.Dto.Response.getbaldemo_dto;
import com.app.mobipaisa.Dto.Response.getbalres_dto;
import com.app.mobipaisa.Dto.Response.getchildledgerrepres_dto;
import com.app.mobipaisa.Dto.Response.getchildlistres_dto;
import com.app.mobipaisa.Dto.Response.getchildrecrepres_dto;
import com.app.mobipaisa.Dto.Response.getdenommarginlistres_dto;
import com.app.mobipaisa.Dto.Response.getdisputelistres_dto;
import com.app.mobipaisa.Dto.Response.getdistrict_res_dto;
import com.app.mobipaisa.Dto.Response.getforgetpassotpres_dto;
import com.app.mobipaisa.Dto.Response.getforgetpassres_dto;
import com.app.mobipaisa.Dto.Response.getforgetpin_res;
import com.app.mobipaisa.Dto.Response.getforgetpin_res_dto;
import com.app.mobipaisa.Dto.Response.getfundrcvhistoryres_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferhistoryres_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferres_dto;
import com.app.mobipaisa.Dto.Response.getledgerrepres_dto;
import com.app.mobipaisa.Dto.Response.getmarginrateres_dto;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.Dto.Response.getnotificationres_dto;
import com.app.mobipaisa.Dto.Response.getpaymentreqres_dto;
import com.app.mobipaisa.Dto.Response.getpayoutres_dto;
import com.app.mobipaisa.Dto.Response.getprofiledetres_dto;
import com.app.mobipaisa.Dto.Response.getrcvpaymentreqres_dto;
import com.app.mobipaisa.Dto.Response.getrechargereportres_dto;
import com.app.mobipaisa.Dto.Response.getslablistres_dto;
import com.app.mobipaisa.Dto.Response.getslabmarginlistres_dto;
import com.app.mobipaisa.Dto.Response.getupdateLimitres_dto;
import com.app.mobipaisa.Dto.Response.getupdatebankres_dto;
import com.app.mobipaisa.Dto.Response.getupdatechildprofileres_dto;
import com.app.mobipaisa.Dto.Response.getupdatemobotpres_dto;
import com.app.mobipaisa.Dto.Response.getupdatemobres_dto;
import com.app.mobipaisa.Dto.Response.getupdatepassres_dto;
import com.app.mobipaisa.Dto.Response.getupdateprofileres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabmarginres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabstatusres_dto;
import com.app.mobipaisa.Dto.Response.getupdateuserstatusres_dto;
import com.app.mobipaisa.Dto.Response.getuploadkycres_dto;
import com.app.mobipaisa.Dto.Response.getuserpasswordres_dto;
import com.app.mobipaisa.Dto.Response.loginres_dto;
import com.app.mobipaisa.Dto.Response.offer_res;
import com.app.mobipaisa.Dto.Response.panres_dto;
import com.app.mobipaisa.Dto.Response.payForIdres_dto;
import com.app.mobipaisa.Dto.Response.paymnet_transferres_dto;
import com.app.mobipaisa.Dto.Response.productlist_res;
import com.app.mobipaisa.Dto.Response.remitterOtpres_dto;
import com.app.mobipaisa.Dto.Response.remitter_detailsres_dto;
import com.app.mobipaisa.Dto.Response.remitter_regres_dto;
import com.app.mobipaisa.Dto.Response.signupres_dto;
import com.app.mobipaisa.Dto.Response.statecity_dto;
import com.app.mobipaisa.Dto.Response.statusRes;
import com.app.mobipaisa.Dto.Response.transaction_historyres_dto;
import com.app.mobipaisa.Dto.Response.updatestatus_res_dto;
import com.app.mobipaisa.Dto.Response.upires_dto;
import com.app.mobipaisa.Dto.Response.upitokenres_dto;
import com.app.mobipaisa.Dto.Response.verify_benefres_dto;
import com.app.mobipaisa.Dto.Response.wallet_transfer_Response;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;

/**
 * Every method returns a Call that has not been sent yet. The caller must run execute or enqueue,
 * and one Call object can run only once, so a retry needs clone or a fresh call to the method.
 * When enqueue is used, results arrive through the callback rather than the return value.
 */
public interface ApiService {

    /**
     * The header map is added to this request only and is not remembered for later calls, so one
     * map can be reused across methods. Retrofit rejects a null map, a null key or a null value
     * with an IllegalArgumentException when it builds the request.
     */
    @POST("UpiTokenRequest")
    Call<upitokenres_dto> upiTokenRequest(@HeaderMap Map<String, String> headers, @Body getupitoken_dto body);

    /**
     * This method has no fixed path, so the caller supplies the whole target in url. loginOtp
     * and upiRequestByUrl work the same way.
     */
    @POST
    Call<loginres_dto> login(@Url String url, @Body login_dto body);

    /**
     * This call takes no header map and no body, so the request carries only headers the client
     * adds itself. The path names banners and news while the response type is getbaldemo_dto, so
     * search by the path literal when tracing the server side.
     */
    @GET("GetBannerAndNews")
    Call<getbaldemo_dto> getDemoBalance();

    /**
     * Like getDemoBalance, this GET takes no arguments, so every caller gets the same request.
     */
    @GET("AdList")
    Call<adlist_res> getAdList();

    /**
     * signupUser takes no header map. login, loginOtp, forgotPassword, forgotPasswordOtp,
     * childTypes, getMobileOtp and verifyMobileOtp don't take one either, so none of these needs a
     * header map from the caller.
     */
    @POST("SignupUser")
    Call<signupres_dto> signupUser(@Body signup_dto body);

    /**
     * The header parameter is declared HashMap rather than Map, so a caller holding only a Map
     * reference must copy it into a HashMap to compile. getBankList, the four AepsBalReq calls,
     * the two matm calls, upiGatewayToken and the two matm status updates declare it the same way.
     * Retrofit accepts either form because it only checks that the parameter is a Map.
     */
    @POST("UserOnboarding")
    Call<UserOnboardingRes> userOnboarding(@HeaderMap HashMap<String, String> headers, @Body UserOnboardingReq body);

    /**
     * sendOtp takes OtpRequest and verifyOtp takes VerifyOtpReq. Both parameters are named
     * otpRequest and both calls decode into OtpResponse, so the type of the reply alone does not
     * tell which step answered.
     */
    @POST("sendOtp")
    Call<OtpResponse> sendOtp(@HeaderMap Map<String, String> headers, @Body OtpRequest otpRequest);

    @POST("verifyOtp")
    Call<OtpResponse> verifyOtp(@HeaderMap Map<String, String> headers, @Body VerifyOtpReq otpRequest);

    /**
     * The method sends SendFingerReq but returns OtpResponse. It
     * shares that response type with sendOtp and verifyOtp.
     */
    @POST("Ekyc")
    Call<OtpResponse> sendFinger(@HeaderMap Map<String, String> headers, @Body SendFingerReq body);

    /**
     * forgotPassword and forgotPasswordOtp each have their own request and response types and no
     * header map.
     */
    @POST("ForgotPassword")
    Call<getforgetpassres_dto> forgotPassword(@Body getforgetpass_dto body);

    @POST("ForgotPasswordOtp")
    Call<getforgetpassotpres_dto> forgotPasswordOtp(@Body getforgetpassotp_dto body);

    /**
     * The balance is fetched with POST and a getbal_dto body, so whatever selects the balance
     * travels in the body, not in the URL.
     */
    @POST("GetBalance")
    Call<getbalres_dto> getBalance(@HeaderMap Map<String, String> headers, @Body getbal_dto body);

    /**
     * addUser, updateChildProfile, generateUserPassword, updateUserStatus and childList all take a
     * header map and have one request and one response type each, so a mismatch between DTO and
     * method shows up at compile time.
     */
    @POST("AddUser")
    Call<getadduserres_dto> addUser(@HeaderMap Map<String, String> headers, @Body getadduser_dto body);

    @POST("UpdateChildProfile")
    Call<getupdatechildprofileres_dto> updateChildProfile(@HeaderMap Map<String, String> headers, @Body getupdatechildprofile_dto body);

    /**
     * Unlike its neighbours, childTypes takes no header map, so the server sees only the body and
     * any headers the client adds.
     */
    @POST("GetChildTypes")
    Call<get_utype_res_dto> childTypes(@Body get_utype_dto body);

    @POST("GenerateUserPassword")
    Call<getuserpasswordres_dto> generateUserPassword(@HeaderMap Map<String, String> headers, @Body getuserpassword_dto body);

    @POST("UpdateUserStatus")
    Call<getupdateuserstatusres_dto> updateUserStatus(@HeaderMap Map<String, String> headers, @Body getupdateuserstatus_dto body);

    @POST("ChildList")
    Call<getchildlistres_dto> childList(@HeaderMap Map<String, String> headers, @Body getchildlist_dto body);

    /**
     * The response type Getbanklistres differs only in letter case and word order from
     * BankListRes, which getBankList returns. They are separate types, and a reply from one
     * endpoint cannot be read as the other.
     */
    @POST("CompanyAccountDetails")
    Call<Getbanklistres> companyAccountDetails(@HeaderMap Map<String, String> headers, @Body getbanklist_dto body);

    @POST("BankList")
    Call<BankListRes> getBankList(@HeaderMap HashMap<String, String> headers, @Body BankListReq body);

    /**
     * addFundRequest, fundTransfer and the history calls below each pair a request type with a
     * response type of a matching name. fundOrderReceivedHistory uses the getrcvpaymentreq types
     * and fundOrderHistory uses the getpaymentreq types, so the path names and the type names
     * don't line up.
     */
    @POST("AddFundRequest")
    Call<getaddreqres_dto> addFundRequest(@HeaderMap Map<String, String> headers, @Body getaddreq_dto body);

    @POST("FundTransferHistory")
    Call<getfundtransferhistoryres_dto> getFundTransferHistory(@HeaderMap Map<String, String> headers, @Body getfundtransferhistory_dto body);

    @POST("FundReceiveHistory")
    Call<getfundrcvhistoryres_dto> fundReceiveHistory(@HeaderMap Map<String, String> headers, @Body getfundrcvhistory_dto body);

    /**
     * The path is FundOrderReceivedHistory, but the body and reply types are named for payment
     * requests. Keep the pairing as it is when editing either side.
     */
    @POST("FundOrderReceivedHistory")
    Call<getrcvpaymentreqres_dto> fundOrderReceivedHistory(@HeaderMap Map<String, String> headers, @Body getrcvpaymentreq_dto body);

    @POST("FundOrderHistory")
    Call<getpaymentreqres_dto> fundOrderHistory(@HeaderMap Map<String, String> headers, @Body getpaymentreq_dto body);

    @POST("NotificationList")
    Call<getnotificationres_dto> notificationList(@HeaderMap Map<String, String> headers, @Body getnotification_dto body);

    @POST("FundTransfer")
    Call<getfundtransferres_dto> fundTransfer(@HeaderMap Map<String, String> headers, @Body getfundtransfer_dto body);

    /**
     * getMobileRechargeOperators and getOperator, which posts to other/OperatorCheck, both decode
     * into getmoboperatorres_dto. Code that reads one result can read the other, though the
     * request types differ.
     */
    @POST("GetMobileRechargeOperator")
    Call<getmoboperatorres_dto> getMobileRechargeOperators(@HeaderMap Map<String, String> headers, @Body getmoboperator_dto body);

    @POST("RechargeReport")
    Call<getrechargereportres_dto> getRechargeReport(@HeaderMap Map<String, String> headers, @Body getrechargereport_dto body);

    /**
     * The child report calls sit beside the caller's own reports, rechargeReport and ledgerReport,
     * but use their own request and response types, so the two kinds cannot be swapped.
     */
    @POST("ChildRechargeReport")
    Call<getchildrecrepres_dto> childRechargeReport(@HeaderMap Map<String, String> headers, @Body getchildrecrep_dto body);

    /**
     * The request path is spelled ChildLadgerReport, and LadgerReport below is spelled the same
     * way. These literals must match the server route exactly, so renaming them to match the
     * method names would change the route.
     */
    @POST("ChildLadgerReport")
    Call<getchildledgerrepres_dto> childLedgerReport(@HeaderMap Map<String, String> headers, @Body getchildledgerrep_dto body);

    @POST("LadgerReport")
    Call<getledgerrepres_dto> ledgerReport(@HeaderMap Map<String, String> headers, @Body getledgerrep_dto body);

    /**
     * generalApi is a plain GET with no header map and no body, and it returns statecity_dto.
     */
    @GET("GeneralApi")
    Call<statecity_dto> generalApi();

    @POST("UpdateProfile")
    Call<getupdateprofileres_dto> updateProfile(@HeaderMap Map<String, String> headers, @Body getupdateprofile_dto body);

    /**
     * denomMarginList, slabMarginList, payoutMarginList, dmtSlabMarginList and aepsSlabMarginList
     * each read one margin list. The matching update calls further down write it back.
     */
    @POST("DenomMarginList")
    Call<getdenommarginlistres_dto> denomMarginList(@HeaderMap Map<String, String> headers, @Body getdenommarginlist_dto body);

    @POST("SlabMarginList")
    Call<getslabmarginlistres_dto> slabMarginList(@HeaderMap Map<String, String> headers, @Body getslabmarginlist_dto body);

    @POST("PayoutMarginList")
    Call<get_payout_marginlistres_dto> payoutMarginList(@HeaderMap Map<String, String> headers, @Body get_payoutSlabmarginlist_dto body);

    @POST("DmtSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> dmtSlabMarginList(@HeaderMap Map<String, String> headers, @Body get_dmtslabmarginlist_dto body);

    /**
     * aepsSlabMarginList uses exactly the request and response types of dmtSlabMarginList. Only
     * the path separates them, so calling the wrong method sends an identical body to the other
     * list.
     */
    @POST("AepsSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> aepsSlabMarginList(@HeaderMap Map<String, String> headers, @Body get_dmtslabmarginlist_dto body);

    /**
     * updatePassword and updatePin share getupdatepass_dto and getupdatepassres_dto. The path
     * alone decides which credential the server changes.
     */
    @POST("UpdatePassword")
    Call<getupdatepassres_dto> updatePassword(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto body);

    @POST("UpdatePin")
    Call<getupdatepassres_dto> updatePin(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto body);

    /**
     * addBankAccount and deleteBankAccount both decode into getupdatebankres_dto. The delete path
     * is nested under AddBankAccount, at AddBankAccount/deleteAccount.
     */
    @POST("AddBankAccount")
    Call<getupdatebankres_dto> addBankAccount(@HeaderMap Map<String, String> headers, @Body getupdatebank_dto body);

    /**
     * Each Update call here writes back what one of the margin list calls reads. The payout update
     * has its own request and response types, getupdateslabmarginPayout_dto and
     * getupdateslabmarginres_payout_dto.
     */
    @POST("UpdatePayoutMargin")
    Call<getupdateslabmarginres_payout_dto> updatePayoutMargin(@HeaderMap Map<String, String> headers, @Body getupdateslabmarginPayout_dto body);

    @POST("UploadKyc")
    Call<getuploadkycres_dto> uploadKycDocument(@HeaderMap Map<String, String> headers, @Body getuploadkyc_dto body);

    @POST("UpdateDenominationMargin")
    Call<get_denomupdateslabmarginres_dto> updateDenominationMargin(@HeaderMap Map<String, String> headers, @Body getupdate_denom_slabmargin_dto body);

    @POST("UpdateSlabMargin")
    Call<getupdateslabmarginres_dto> updateSlabMargin(@HeaderMap Map<String, String> headers, @Body getupdateslabmargin_dto body);

    /**
     * updateDmtSlabMargin and updateAepsSlabMargin share getupdateslabmargindmt_dto and its
     * response type, mirroring the two list calls. The path decides which margin table changes.
     */
    @POST("UpdateDmtSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updateDmtSlabMargin(@HeaderMap Map<String, String> headers, @Body getupdateslabmargindmt_dto body);

    @POST("UpdateAepsSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updateAepsSlabMargin(@HeaderMap Map<String, String> headers, @Body getupdateslabmargindmt_dto body);

    /**
     * slabList, updateSlab, updateSlabStatus and addSlab manage slabs, and each has its own
     * request and response types.
     */
    @POST("SlabList")
    Call<getslablistres_dto> slabList(@HeaderMap Map<String, String> headers, @Body getslablist_dto body);

    @POST("UpdateSlab")
    Call<getupdateslabres_dto> updateSlab(@HeaderMap Map<String, String> headers, @Body getupdateslab_dto body);

    @POST("UpdateSlabStatus")
    Call<getupdateslabstatusres_dto> updateSlabStatus(@HeaderMap Map<String, String> headers, @Body getupdateslabstatus_dto body);

    @POST("AddSlab")
    Call<getaddslabres_dto> addSlab(@HeaderMap Map<String, String> headers, @Body getaddslab_dto body);

    /**
     * getDisputeList reads disputes and addDispute creates one, and the two use separate types.
     */
    @POST("DisputeList")
    Call<getdisputelistres_dto> getDisputeList(@HeaderMap Map<String, String> headers, @Body getdisputelist_dto body);

    @POST("AddDispute")
    Call<getadddisputeres_dto> addDispute(@HeaderMap Map<String, String> headers, @Body getadddispute_dto body);

    /**
     * getmobilerechargeres_dto is also the reply type of billPayment and of every bill pay call
     * below, including panCardCoupon. One result handler can serve all of them.
     */
    @POST("MobileRecharge")
    Call<getmobilerechargeres_dto> mobileRecharge(@HeaderMap Map<String, String> headers, @Body getmobilerecharge_dto body);

    @POST("MarginRate")
    Call<getmarginrateres_dto> marginRate(@HeaderMap Map<String, String> headers, @Body getmarginrate_dto body);

    @POST("ProfileDetails")
    Call<getprofiledetres_dto> profileDetails(@HeaderMap Map<String, String> headers, @Body getprofiledet_dto body);

    @POST("ProfitReport")
    Call<get_profitreportres_dto> profitReport(@HeaderMap Map<String, String> headers, @Body get_profitreport_dto body);

    /**
     * These two paths are nested under FundTransferHistory. Being relative, they resolve to the
     * base URL plus FundTransferHistory/updateLimit or FundTransferHistory/updateStatus.
     */
    @POST("FundTransferHistory/updateLimit")
    Call<getupdateLimitres_dto> updateFundTransferLimit(@HeaderMap Map<String, String> headers, @Body updateLimit_dto body);

    @POST("FundTransferHistory/updateStatus")
    Call<updatestatus_res_dto> updateFundTransferStatus(@HeaderMap Map<String, String> headers, @Body updateStatus_req_dto body);

    /**
     * The method has the same name as its response type. Java keeps method names and type names
     * apart, so the declaration compiles and callers invoke it as getupdatemobres_dto.
     */
    @POST("UpdateMobileNumber")
    Call<getupdatemobres_dto> getupdatemobres_dto(@HeaderMap Map<String, String> headers, @Body getupdatemob_dto body);

    /**
     * Like the call above, this method is named after its response type, getupdatemobotpres_dto,
     * and posts to UpdateMobileOtp.
     */
    @POST("UpdateMobileOtp")
    Call<getupdatemobotpres_dto> getupdatemobotpres_dto(@HeaderMap Map<String, String> headers, @Body getupdatemobotp_dto body);

    /**
     * getMobileOtp and verifyMobileOtp take no header map and have separate request and response
     * types for each step.
     */
    @POST("GetMobileOtp")
    Call<get_mobile_verify_res> getMobileOtp(@Body get_mobileVerif_otp_req body);

    @POST("VerifyMobileOtp")
    Call<get_otp_verify_res> verifyMobileOtp(@Body get_Verif_otp_req body);

    /**
     * The AEPS registration paths carry the aeps/ prefix, and instantRegisterOtp below posts to
     * aeps/InstantRegisterOtp.
     */
    @POST("aeps/InstantBcRegistration")
    Call<bc_regInstant_res> instantBcRegistration(@HeaderMap Map<String, String> headers, @Body bc_register_instant body);

    /**
     * This path has no aeps/ prefix, even though its request and response types are named aepsbc.
     */
    @POST("IsUserOnboard")
    Call<AepsbcResDto> isUserOnboard(@HeaderMap Map<String, String> headers, @Body aepsbc_req_dto body);

    /**
     * getDistrictsByState and getStates both sit under aeps/ and take their own request DTOs.
     */
    @POST("aeps/GetDistrictByState")
    Call<getdistrict_res_dto> getDistrictsByState(@HeaderMap Map<String, String> headers, @Body getdistrict_req_dto body);

    @POST("aeps/GetStates")
    Call<getStates_res_dto> getStates(@HeaderMap Map<String, String> headers, @Body getStates_req_dto body);

    /**
     * balanceEnquiry, withdraw, aadhaarPay and miniStatement all send an AepsBalReq and decode an
     * AepsResponse. Only the path picks the operation, so choosing the wrong method sends the same
     * body to a different operation.
     */
    @POST("BalanceInquiry")
    Call<AepsResponse> balanceEnquiry(
            @HeaderMap HashMap<String, String> headers,
            @Body AepsBalReq request
    );

    /**
     * Same request and response types as balanceEnquiry; this one posts to CashWithdrawal.
     */
    @POST("CashWithdrawal")
    Call<AepsResponse> withdraw(
            @HeaderMap HashMap<String, String> headers,
            @Body AepsBalReq request
    );

    /**
     * Unlike the AepsBalReq calls around it, walletTransfer takes a plain Map for headers and has
     * its own request and response types.
     */
    @POST("aeps/WalletTransfer")
    Call<wallet_transfer_Response> walletTransfer(
            @HeaderMap Map<String, String> headers,
            @Body wallet_transfer_Request request
    );

    /**
     * Same request and response types as balanceEnquiry; this one posts to AadhaarPay.
     */
    @POST("AadhaarPay")
    Call<AepsResponse> aadhaarPay(
            @HeaderMap HashMap<String, String> headers,
            @Body AepsBalReq request
    );

    /**
     * Same request and response types as balanceEnquiry; this one posts to MiniStatement.
     */
    @POST("MiniStatement")
    Call<AepsResponse> miniStatement(
            @HeaderMap HashMap<String, String> headers,
            @Body AepsBalReq request
    );

    /**
     * The path is other/DthRefresh. Callers get get_refresh_res back.
     */
    @POST("other/DthRefresh")
    Call<get_refresh_res> dthRefresh(
            @HeaderMap Map<String, String> headers,
            @Body get_refreshdto request
    );

    /**
     * The whole target comes from url and there is no header map. If url is absolute, Retrofit
     * ignores the base URL entirely, and if it is relative, it is resolved against the base URL.
     */
    @GET
    Call<GetPinDetailRes> fetchPinDetail(
            @Url String url
    );

    /**
     * Both matm calls decode into balenquiryRes but take different request types,
     * cash_withdraw_req and bal_enquiry_req.
     */
    @POST("matm/CashWithdrawal")
    Call<balenquiryRes> matmCashWithdrawal(@HeaderMap HashMap<String, String> headers, @Body cash_withdraw_req body);

    @POST("matm/BalanceInquiry")
    Call<balenquiryRes> matmBalanceInquiry(@HeaderMap HashMap<String, String> headers, @Body bal_enquiry_req body);

    /**
     * The path is relative and takes a HashMap of headers. cashfreeToken below takes a plain Map
     * instead.
     */
    @POST("pg/UpiGatewayTokenRequest")
    Call<TokenResponse> upiGatewayToken(
            @HeaderMap HashMap<String, String> headers,
            @Body PayementReq2 body
    );

    @POST("/mobile/pg/CashfreeToken")
    Call<CashfreeTokenResponse> cashfreeToken(
            @HeaderMap Map<String, String> headers,
            @Body CashfreePayementReq body
    );

    /**
     * The billpayment operator list uses getBillPayment_req_dto and billPayment_res, and these
     * types are not shared with the mobile operator calls.
     */
    @POST("billpayment/GetBillPaymentOperator")
    Call<billPayment_res> getBillPaymentOperators(@HeaderMap Map<String, String> headers, @Body getBillPayment_req_dto requestDto);

    /**
     * transactionHistory and dmtTransactionHistory use the same request and response types. The
     * path alone selects which history comes back.
     */
    @POST("TransactionHistory")
    Call<transaction_historyres_dto> transactionHistory(@HeaderMap Map<String, String> headers, @Body transactionhistory_dto body);

    /**
     * aepsHistory has its own request and response types, separate from transactionHistory.
     */
    @POST("aeps/AepsHistory")
    Call<aeps_transaction_res> aepsHistory(@HeaderMap Map<String, String> headers, @Body aeps_transaction_req body);

    /**
     * fetchBill decodes into get_billFetch_res, the same type every bill fetch call below returns.
     * billPayment then decodes into getmobilerechargeres_dto.
     */
    @POST("billpayment/BillFetch")
    Call<get_billFetch_res> fetchBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);

    @POST("billpayment/BillPayment")
    Call<getmobilerechargeres_dto> billPayment(@HeaderMap Map<String, String> headers, @Body bill_payment_req body);

    /**
     * forgotPin posts to UpdatePinByOtp and requestPinOtp posts to UpdatePinOtp. Their reply
     * types, getforgetpin_res and getforgetpin_res_dto, are distinct, so each result must be read
     * through its own type.
     */
    @POST("UpdatePinByOtp")
    Call<getforgetpin_res> forgotPin(@HeaderMap Map<String, String> headers, @Body pin_forgot_dto body);

    @POST("UpdatePinOtp")
    Call<getforgetpin_res_dto> requestPinOtp(@HeaderMap Map<String, String> headers, @Body pin_otp_dto body);

    /**
     * The request type is bc_otp_dto and the reply type is bc_otp_res. instantBcRegistration above
     * uses bc_register_instant and bc_regInstant_res.
     */
    @POST("aeps/InstantRegisterOtp")
    Call<bc_otp_res> instantRegisterOtp(
            @HeaderMap Map<String, String> headers,
            @Body bc_otp_dto body);

    /**
     * All shopping calls sit under the shopping/ prefix. addToCart returns GetAddCartRes, while
     * cartItems and changeQuantity both return GetCartRes, so a quantity change returns a reply
     * that is read as a full cart.
     */
    @POST("shopping/AddToCart")
    Call<GetAddCartRes> addToCart(
            @HeaderMap Map<String, String> headers,
            @Body GetAddCartReq body
    );

    @POST("shopping/CartItems")
    Call<GetCartRes> cartItems(
            @HeaderMap Map<String, String> headers,
            @Body GetCartReq body
    );

    /**
     * updateAddress posts a GetAddressReq to shopping/UpdateShippingAddress and decodes
     * GetAddressRes.
     */
    @POST("shopping/UpdateShippingAddress")
    Call<GetAddressRes> updateAddress(
            @HeaderMap Map<String, String> headers, @Body GetAddressReq body);

    /**
     * productList posts to shopping/ProductList and returns GetProductRes. getProductList posts to
     * shopping/CategoryList and returns productlist_res, so the method names do not follow the
     * paths.
     */
    @POST("shopping/ProductList")
    Call<GetProductRes> productList(
            @HeaderMap Map<String, String> headers, @Body GetProductReq body);

    @POST("shopping/ProductDetails")
    Call<GetProductDetailRes> productDetails(
            @HeaderMap Map<String, String> headers, @Body GetProductDetail_Req body);

    /**
     * placeOrder returns GetOrderRes, and myOrderDetail returns GetOrderdetailRes from an
     * order_detailreq_dto.
     */
    @POST("shopping/PlaceOrder")
    Call<GetOrderRes> placeOrder(
            @HeaderMap Map<String, String> headers, @Body placeorder_req_dto body);

    @POST("shopping/MyOrderDetail")
    Call<GetOrderdetailRes> myOrderDetail(
            @HeaderMap Map<String, String> headers, @Body order_detailreq_dto body);

    /**
     * changeQuantity takes GetQuantityReq but decodes into GetCartRes, the same type cartItems
     * returns.
     */
    @POST("shopping/ChangeQuantity")
    Call<GetCartRes> changeQuantity(
            @HeaderMap Map<String, String> headers, @Body GetQuantityReq body);

    @POST("shopping/CategoryList")
    Call<productlist_res> getProductList(
            @HeaderMap Map<String, String> headers, @Body product_req_dto body);
    /**
     * The dmt sender calls post to GetSenderInfo, SenderRegister and GetSenderRegisterOtp. Their
     * method and type names use remitter, not sender.
     */
    @POST("dmt/GetSenderInfo")
    Call<remitter_detailsres_dto> getRemitterDetails(@HeaderMap Map<String, String> headers, @Body remitterDetails_dto body);

    @POST("dmt/SenderRegister")
    Call<remitter_regres_dto> remitterRegistration(@HeaderMap Map<String, String> headers, @Body remittter_reg_dto body);

    /**
     * getRemitterOtp posts a remitter_otp_dto to dmt/GetSenderRegisterOtp. remitterRegistration
     * above takes a remittter_reg_dto, spelled as the type is declared.
     */
    @POST("dmt/GetSenderRegisterOtp")
    Call<remitterOtpres_dto> getRemitterOtp(@HeaderMap Map<String, String> headers, @Body remitter_otp_dto body);

    /**
     * deleteBeneficiary, verifyBeneficiary and registerBeneficiary each have their own request and
     * response types under the dmt/ prefix.
     */
    @POST("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> deleteBeneficiary(
            @HeaderMap Map<String, String> headers,
            @Body delete_benef_dto body
    );

    @POST("dmt/VerifyBeneficiary")
    Call<verify_benefres_dto> verifyBeneficiary(
            @HeaderMap Map<String, String> headers,
            @Body verifybeneficiary_dto body
    );

    @POST("dmt/BeneficiaryRegistration")
    Call<add_benefres_dto> registerBeneficiary(
            @HeaderMap Map<String, String> headers,
            @Body addbeneficiary_dto body
    );

    /**
     * The response type is spelled paymnet_transferres_dto and the request type
     * paymenttransfer_dto. Both must be used exactly as declared.
     */
    @POST("dmt/PaymentTransfer")
    Call<paymnet_transferres_dto> paymentTransfer(
            @HeaderMap Map<String, String> headers,
            @Body paymenttransfer_dto body
    );

    /**
     * These dmt history and ledger methods reuse the types of the general FundTransferHistory,
     * FundReceiveHistory, LadgerReport and TransactionHistory endpoints. The dmt prefix on
     * each method name is the only thing that tells them apart.
     */
    @POST("dmt/DmtFundTransferHistory")
    Call<getfundtransferhistoryres_dto> dmtFundTransferHistory(
            @HeaderMap Map<String, String> headers,
            @Body getfundtransferhistory_dto body
    );

    /**
     * Same types as fundReceiveHistory; only the dmt/ path differs.
     */
    @POST("dmt/DmtFundReceiveHistory")
    Call<getfundrcvhistoryres_dto> dmtFundReceiveHistory(
            @HeaderMap Map<String, String> headers,
            @Body getfundrcvhistory_dto body
    );

    /**
     * Same types as ledgerReport. The path literal uses the Ladger spelling.
     */
    @POST("dmt/DmtLadgerReport")
    Call<getledgerrepres_dto> dmtLedgerReport(
            @HeaderMap Map<String, String> headers,
            @Body getledgerrep_dto body
    );

    @POST("dmt/DmtTransactionHistory")
    Call<transaction_historyres_dto> dmtTransactionHistory(
            @HeaderMap Map<String, String> headers,
            @Body transactionhistory_dto body
    );

    /**
     * The path PayAccountCharge does not match the method name payForId. Search by the literal
     * when tracing the server route.
     */
    @POST("PayAccountCharge")
    Call<payForIdres_dto> payForId(
            @HeaderMap Map<String, String> headers,
            @Body payForId_dto body
    );

    /**
     * aepsPayout posts under aeps/ and has its own request and response types, payout_dto and
     * getpayoutres_dto.
     */
    @POST("aeps/Payout")
    Call<getpayoutres_dto> aepsPayout(@HeaderMap Map<String, String> headers, @Body payout_dto body);

    /**
     * Plan, offer and DTH lookups sit under other/. dthConnection alone uses the connection/
     * prefix.
     */
    @POST("other/GetPlan")
    Call<get_plan_res_dto> getPrepaidPlans(
            @HeaderMap Map<String, String> headers,
            @Body get_plan_dto body
    );

    /**
     * The reply uses the same type as getMobileRechargeOperators.
     */
    @POST("other/OperatorCheck")
    Call<getmoboperatorres_dto> getOperator(@HeaderMap Map<String, String> headers, @Body get_opreq body);

    /**
     * dthCustomerInfo decodes into dthinfo_res from a get_infodth_dto.
     */
    @POST("other/DthCustomerInfo")
    Call<dthinfo_res> dthCustomerInfo(@HeaderMap Map<String, String> headers, @Body get_infodth_dto body);

    @POST("connection/DTHConnection")
    Call<get_dthconn_res_dto> dthConnection(@HeaderMap Map<String, String> headers, @Body get_dthconn_dto body);

    /**
     * getDthPlans returns get_dthplan_res_dto. The prepaid getPrepaidPlans call uses
     * get_plan_res_dto.
     */
    @POST("other/DthPlan")
    Call<get_dthplan_res_dto> getDthPlans(@HeaderMap Map<String, String> headers, @Body get_dthplan_dto body);

    /**
     * panIdDetail posts under billpayment/ and decodes into get_planid_res.
     */
    @POST("billpayment/PanIdDetail")
    Call<get_planid_res> panIdDetail(@HeaderMap Map<String, String> headers, @Body get_paniddetails_dto body);

    /**
     * getOffers posts to other/GetRoffer and decodes into offer_res.
     */
    @POST("other/GetRoffer")
    Call<offer_res> getOffers(@HeaderMap Map<String, String> headers, @Body get_offer_dto body);

    /**
     * fetchFastagBill and payFastag follow the fetch then pay pattern. The fetch reply is
     * get_billFetch_res and the pay reply is getmobilerechargeres_dto.
     */
    @POST("billpayment/FastagBillFetch")
    Call<get_billFetch_res> fetchFastagBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);

    @POST("billpayment/FastagPay")
    Call<getmobilerechargeres_dto> payFastag(@HeaderMap Map<String, String> headers, @Body fastag_billPay_req body);

    /**
     * payElectricityBill and payLandlineBill both send electricity_billPay_req. The path alone
     * decides which bill is paid.
     */
    @POST("billpayment/ElectricityBillPay")
    Call<getmobilerechargeres_dto> payElectricityBill(
            @HeaderMap Map<String, String> headers,
            @Body electricity_billPay_req body
    );

    @POST("billpayment/LandlineBillPay")
    Call<getmobilerechargeres_dto> payLandlineBill(
            @HeaderMap Map<String, String> headers,
            @Body electricity_billPay_req body
    );

    /**
     * fetchLandlineBill takes the shared bill_fetch_req, as do fetchBill, fetchFastagBill,
     * fetchGasBill, fetchInsuranceBill and fetchLoanRepaymentBill.
     */
    @POST("billpayment/LandlineBillFetch")
    Call<get_billFetch_res> fetchLandlineBill(
            @HeaderMap Map<String, String> headers,
            @Body bill_fetch_req body
    );

    @POST("billpayment/GasBillFetch")
    Call<get_billFetch_res> fetchGasBill(
            @HeaderMap Map<String, String> headers,
            @Body bill_fetch_req body
    );

    /**
     * gasBillPayment takes its own gas_billPay_req but decodes into the shared pay reply type.
     */
    @POST("billpayment/GasBillPay")
    Call<getmobilerechargeres_dto> gasBillPayment(
            @HeaderMap Map<String, String> headers,
            @Body gas_billPay_req body
    );

    /**
     * Unlike the other bill fetch calls, the postpaid fetch takes postpaidbill_fetch_req instead
     * of bill_fetch_req, though it decodes into the same get_billFetch_res.
     */
    @POST("billpayment/PostpaidBillFetch")
    Call<get_billFetch_res> fetchPostpaidBill(
            @HeaderMap Map<String, String> headers,
            @Body postpaidbill_fetch_req body
    );

    @POST("billpayment/PostpaidBillPay")
    Call<getmobilerechargeres_dto> payPostpaidBill(
            @HeaderMap Map<String, String> headers,
            @Body postpaid_billPay_req body
    );

    @POST("billpayment/InsuranceBillFetch")
    Call<get_billFetch_res> fetchInsuranceBill(
            @HeaderMap Map<String, String> headers,
            @Body bill_fetch_req body
    );

    /**
     * The path is billpayment/Insurance, with no Pay or BillPay suffix, so it must be kept as
     * written.
     */
    @POST("billpayment/Insurance")
    Call<getmobilerechargeres_dto> insuranceBillPay(
            @HeaderMap Map<String, String> headers,
            @Body insurance_billPay_req body
    );

    @POST("billpayment/LoanRepaymentBillFetch")
    Call<get_billFetch_res> fetchLoanRepaymentBill(
            @HeaderMap Map<String, String> headers,
            @Body bill_fetch_req body
    );

    /**
     * payLoanRepayment takes loan_billPay_req and decodes into the shared pay reply type.
     */
    @POST("billpayment/LoanRepayment")
    Call<getmobilerechargeres_dto> payLoanRepayment(
            @HeaderMap Map<String, String> headers,
            @Body loan_billPay_req body
    );

    /**
     * panCardCoupon decodes into the shared recharge reply type, while panActivation below has its
     * own panres_dto.
     */
    @POST("billpayment/PancardCoupon")
    Call<getmobilerechargeres_dto> panCardCoupon(
            @HeaderMap Map<String, String> headers,
            @Body panCard_req body  );

    @POST("billpayment/PanActivation")
    Call<panres_dto> panActivation(
            @HeaderMap Map<String, String> headers,
            @Body panActivation_req body );

    /**
     * Both status updates send status_req and decode statusRes. One path is nested as
     * matm/BalanceInquiry/updateStatus and the other is flat as matm/CashWithdrawalStatusUpdate.
     */
    @POST("matm/BalanceInquiry/updateStatus")
    Call<statusRes> updateBalanceInquiryStatus(@HeaderMap HashMap<String, String> headers, @Body status_req body);

    @POST("matm/CashWithdrawalStatusUpdate")
    Call<statusRes> updateCashWithdrawalStatus(@HeaderMap HashMap<String, String> headers, @Body status_req body);

    /**
     * AccountDetails takes a payout_AccountDetails_req_dto and decodes into account_payout_res.
     */
    @POST("AccountDetails")
    Call<account_payout_res> accountDetails(@HeaderMap Map<String, String> headers, @Body payout_AccountDetails_req_dto body);

    /**
     * aepsLedgerReport has its own request and response types and is separate from ledgerReport
     * and dmtLedgerReport.
     */
    @POST("aeps/AepsLedgerReport")
    Call<aeps_ledger_res> aepsLedgerReport(@HeaderMap Map<String, String> headers, @Body aeps_ledger_req body);

    /**
     * The request type differs from addBankAccount, but the reply type is the same.
     */
    @POST("AddBankAccount/deleteAccount")
    Call<getupdatebankres_dto> deleteBankAccount(@HeaderMap Map<String, String> headers, @Body getdeletebank_dto body);

    /**
     * loginOtp takes the full target as url and no header map, and it returns loginres_dto, the
     * same type login returns.
     */
    @POST
    Call<loginres_dto> loginOtp(@Url String url, @Body loginotp_dto body);

    @POST
    Call<upires_dto> upiRequestByUrl(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * dayBook takes a daybook_req with the usual header map and decodes into daybook_res.
     */
    @POST("DayBook")
    Call<daybook_res> dayBook(@HeaderMap Map<String, String> headers, @Body daybook_req body);

}

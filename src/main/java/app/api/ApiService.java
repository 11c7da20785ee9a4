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

import rb.a_2;
import rb.f_2;
import rb.j_2;
import rb.o_2;
import rb.y_2;

import retrofit2.Call;

/**
 * Every method returns a Retrofit Call that does nothing until it is executed or enqueued, and
 * each Call instance can run only once. Use clone() to retry the same request. Many endpoints
 * share one request or response type, so changing a shared DTO changes every endpoint listed
 * against it below.
 */
public interface ApiService {

    @o_2("UpiTokenRequest")
    Call<upitokenres_dto> upitokenres(@j_2 Map<String, String> headers, @a_2 getupitoken_dto body);

    /**
     * This method has no fixed path, so the caller supplies the whole target in url. loginWithOtp
     * and upiRequest work the same way.
     */
    @o_2
    Call<loginres_dto> login(@y_2 String url, @a_2 login_dto body);

    @f_2("GetBannerAndNews")
    Call<getbaldemo_dto> balace_demo();

    @f_2("AdList")
    Call<adlist_res> adList();

    @o_2("SignupUser")
    Call<signupres_dto> signupres(@a_2 signup_dto body);

    /**
     * This method takes HashMap, not Map, so a caller holding only a Map must copy it into a
     * HashMap first. The Bank, AEPS, matm, UPI gateway and status-update methods have the same
     * requirement.
     */
    @o_2("UserOnboarding")
    Call<UserOnboardingRes> userOnboardingres(@j_2 HashMap<String, String> headers, @a_2 UserOnboardingReq body);

    @o_2("sendOtp")
    Call<OtpResponse> sendOtp(@j_2 Map<String, String> headers, @a_2 OtpRequest otpRequest);

    @o_2("verifyOtp")
    Call<OtpResponse> verifyOtp(@j_2 Map<String, String> headers, @a_2 VerifyOtpReq otpRequest);

    /**
     * The method is named after its body type, SendFingerReq, but it returns OtpResponse. It
     * shares that response type with sendOtp and verifyOtp.
     */
    @o_2("Ekyc")
    Call<OtpResponse> SendFingerReq(@j_2 Map<String, String> headers, @a_2 SendFingerReq body);

    @o_2("ForgotPassword")
    Call<getforgetpassres_dto> getforgetpassres_dto(@a_2 getforgetpass_dto body);

    @o_2("ForgotPasswordOtp")
    Call<getforgetpassotpres_dto> getforgetpassotpres_dto(@a_2 getforgetpassotp_dto body);

    @o_2("GetBalance")
    Call<getbalres_dto> getbalres_dto(@j_2 Map<String, String> headers, @a_2 getbal_dto body);

    @o_2("AddUser")
    Call<getadduserres_dto> getadduserres_dto(@j_2 Map<String, String> headers, @a_2 getadduser_dto body);

    @o_2("UpdateChildProfile")
    Call<getupdatechildprofileres_dto> getupdatechildprofileres_dto(@j_2 Map<String, String> headers, @a_2 getupdatechildprofile_dto body);

    @o_2("GetChildTypes")
    Call<get_utype_res_dto> get_utype_res_dto(@a_2 get_utype_dto body);

    @o_2("GenerateUserPassword")
    Call<getuserpasswordres_dto> getuserpasswordres_dto(@j_2 Map<String, String> headers, @a_2 getuserpassword_dto body);

    @o_2("UpdateUserStatus")
    Call<getupdateuserstatusres_dto> getupdateuserstatusres_dto(@j_2 Map<String, String> headers, @a_2 getupdateuserstatus_dto body);

    @o_2("ChildList")
    Call<getchildlistres_dto> getchildlistres_dto(@j_2 Map<String, String> headers, @a_2 getchildlist_dto body);

    @o_2("CompanyAccountDetails")
    Call<Getbanklistres> Getbanklist(@j_2 Map<String, String> headers, @a_2 getbanklist_dto body);

    @o_2("BankList")
    Call<BankListRes> Bank(@j_2 HashMap<String, String> headers, @a_2 BankListReq body);

    @o_2("AddFundRequest")
    Call<getaddreqres_dto> getaddreqres_dto(@j_2 Map<String, String> headers, @a_2 getaddreq_dto body);

    @o_2("FundTransferHistory")
    Call<getfundtransferhistoryres_dto> getfundtransferhistoryres_dto(@j_2 Map<String, String> headers, @a_2 getfundtransferhistory_dto body);

    @o_2("FundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getfundrcvhistoryres_dto(@j_2 Map<String, String> headers, @a_2 getfundrcvhistory_dto body);

    @o_2("FundOrderReceivedHistory")
    Call<getrcvpaymentreqres_dto> getrcvpaymentreqres_dto(@j_2 Map<String, String> headers, @a_2 getrcvpaymentreq_dto body);

    @o_2("FundOrderHistory")
    Call<getpaymentreqres_dto> getpaymentreqres_dto(@j_2 Map<String, String> headers, @a_2 getpaymentreq_dto body);

    @o_2("NotificationList")
    Call<getnotificationres_dto> getnotificationres_dto(@j_2 Map<String, String> headers, @a_2 getnotification_dto body);

    @o_2("FundTransfer")
    Call<getfundtransferres_dto> getfundtransferres_dto(@j_2 Map<String, String> headers, @a_2 getfundtransfer_dto body);

    @o_2("GetMobileRechargeOperator")
    Call<getmoboperatorres_dto> getmoboperatorres_dto(@j_2 Map<String, String> headers, @a_2 getmoboperator_dto body);

    @o_2("RechargeReport")
    Call<getrechargereportres_dto> getrechargereportres_dto(@j_2 Map<String, String> headers, @a_2 getrechargereport_dto body);

    @o_2("ChildRechargeReport")
    Call<getchildrecrepres_dto> getchildrecrepres_dto(@j_2 Map<String, String> headers, @a_2 getchildrecrep_dto body);

    @o_2("ChildLadgerReport")
    Call<getchildledgerrepres_dto> getchildledgerrepres_dto(@j_2 Map<String, String> headers, @a_2 getchildledgerrep_dto body);

    @o_2("LadgerReport")
    Call<getledgerrepres_dto> getledgerrepres_dto(@j_2 Map<String, String> headers, @a_2 getledgerrep_dto body);

    @f_2("GeneralApi")
    Call<statecity_dto> statecity_dto();

    @o_2("UpdateProfile")
    Call<getupdateprofileres_dto> getupdateprofileres_dto(@j_2 Map<String, String> headers, @a_2 getupdateprofile_dto body);

    @o_2("DenomMarginList")
    Call<getdenommarginlistres_dto> getdenommarginlistres_dto(@j_2 Map<String, String> headers, @a_2 getdenommarginlist_dto body);

    @o_2("SlabMarginList")
    Call<getslabmarginlistres_dto> getslabmarginlistres_dto(@j_2 Map<String, String> headers, @a_2 getslabmarginlist_dto body);

    @o_2("PayoutMarginList")
    Call<get_payout_marginlistres_dto> get_payout_marginlistres_dto(@j_2 Map<String, String> headers, @a_2 get_payoutSlabmarginlist_dto body);

    /**
     * The DMT and AEPS margin lists use the same request and response types. Adding a field for
     * one of them also sends or expects it for the other.
     */
    @o_2("DmtSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> get_dmtslabmarginlistres_dto(@j_2 Map<String, String> headers, @a_2 get_dmtslabmarginlist_dto body);

    @o_2("AepsSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> get_aepsslabmarginlistres_dto(@j_2 Map<String, String> headers, @a_2 get_dmtslabmarginlist_dto body);

    /**
     * UpdatePassword and UpdatePin share getupdatepass_dto and getupdatepassres_dto. The only
     * difference between them is the endpoint.
     */
    @o_2("UpdatePassword")
    Call<getupdatepassres_dto> getupdatepassres_dto(@j_2 Map<String, String> headers, @a_2 getupdatepass_dto body);

    @o_2("UpdatePin")
    Call<getupdatepassres_dto> getupdatepinres_dto(@j_2 Map<String, String> headers, @a_2 getupdatepass_dto body);

    @o_2("AddBankAccount")
    Call<getupdatebankres_dto> getupdatebankres_dto(@j_2 Map<String, String> headers, @a_2 getupdatebank_dto body);

    @o_2("UpdatePayoutMargin")
    Call<getupdateslabmarginres_payout_dto> getupdateslabmarginres_payout_dto(@j_2 Map<String, String> headers, @a_2 getupdateslabmarginPayout_dto body);

    @o_2("UploadKyc")
    Call<getuploadkycres_dto> uploadKyc(@j_2 Map<String, String> headers, @a_2 getuploadkyc_dto body);

    @o_2("UpdateDenominationMargin")
    Call<get_denomupdateslabmarginres_dto> updateslabmarginres_dto(@j_2 Map<String, String> headers, @a_2 getupdate_denom_slabmargin_dto body);

    @o_2("UpdateSlabMargin")
    Call<getupdateslabmarginres_dto> getupdateslabmarginres_dto(@j_2 Map<String, String> headers, @a_2 getupdateslabmargin_dto body);

    /**
     * UpdateDmtSlabMargin and UpdateAepsSlabMargin share one request type and one response type.
     */
    @o_2("UpdateDmtSlabMargin")
    Call<getupdateslabmarginresdmt_dto> getupdateslabmarginresdmt_dto(@j_2 Map<String, String> headers, @a_2 getupdateslabmargindmt_dto body);

    @o_2("UpdateAepsSlabMargin")
    Call<getupdateslabmarginresdmt_dto> getupdateaepsslabmarginres_dto(@j_2 Map<String, String> headers, @a_2 getupdateslabmargindmt_dto body);

    @o_2("SlabList")
    Call<getslablistres_dto> getslablistres_dto(@j_2 Map<String, String> headers, @a_2 getslablist_dto body);

    @o_2("UpdateSlab")
    Call<getupdateslabres_dto> getupdateslabres_dto(@j_2 Map<String, String> headers, @a_2 getupdateslab_dto body);

    @o_2("UpdateSlabStatus")
    Call<getupdateslabstatusres_dto> getupdateslabstatusres_dto(@j_2 Map<String, String> headers, @a_2 getupdateslabstatus_dto body);

    @o_2("AddSlab")
    Call<getaddslabres_dto> getaddslabres_dto(@j_2 Map<String, String> headers, @a_2 getaddslab_dto body);

    @o_2("DisputeList")
    Call<getdisputelistres_dto> getdisputelistres_dto(@j_2 Map<String, String> headers, @a_2 getdisputelist_dto body);

    @o_2("AddDispute")
    Call<getadddisputeres_dto> getadddisputeres_dto(@j_2 Map<String, String> headers, @a_2 getadddispute_dto body);

    @o_2("MobileRecharge")
    Call<getmobilerechargeres_dto> getmobilerechargeres_dto(@j_2 Map<String, String> headers, @a_2 getmobilerecharge_dto body);

    @o_2("MarginRate")
    Call<getmarginrateres_dto> getmarginrateres_dto(@j_2 Map<String, String> headers, @a_2 getmarginrate_dto body);

    @o_2("ProfileDetails")
    Call<getprofiledetres_dto> getprofiledetres_dto(@j_2 Map<String, String> headers, @a_2 getprofiledet_dto body);

    @o_2("ProfitReport")
    Call<get_profitreportres_dto> get_profitreportres_dto(@j_2 Map<String, String> headers, @a_2 get_profitreport_dto body);

    /**
     * These two endpoints sit under FundTransferHistory but return their own response types, which
     * are separate from the history list.
     */
    @o_2("FundTransferHistory/updateLimit")
    Call<getupdateLimitres_dto> getupdateLimitres_dto(@j_2 Map<String, String> headers, @a_2 updateLimit_dto body);

    @o_2("FundTransferHistory/updateStatus")
    Call<updatestatus_res_dto> updatestatus_res_dto(@j_2 Map<String, String> headers, @a_2 updateStatus_req_dto body);

    @o_2("UpdateMobileNumber")
    Call<getupdatemobres_dto> getupdatemobres_dto(@j_2 Map<String, String> headers, @a_2 getupdatemob_dto body);

    @o_2("UpdateMobileOtp")
    Call<getupdatemobotpres_dto> getupdatemobotpres_dto(@j_2 Map<String, String> headers, @a_2 getupdatemobotp_dto body);

    @o_2("GetMobileOtp")
    Call<get_mobile_verify_res> getMobileOtp(@a_2 get_mobileVerif_otp_req body);

    @o_2("VerifyMobileOtp")
    Call<get_otp_verify_res> getVerifyOtp(@a_2 get_Verif_otp_req body);

    @o_2("aeps/InstantBcRegistration")
    Call<bc_regInstant_res> bc_registerInstant(@j_2 Map<String, String> headers, @a_2 bc_register_instant body);

    @o_2("IsUserOnboard")
    Call<AepsbcResDto> is_userOnboard(@j_2 Map<String, String> headers, @a_2 aepsbc_req_dto body);

    @o_2("aeps/GetDistrictByState")
    Call<getdistrict_res_dto> get_districtList(@j_2 Map<String, String> headers, @a_2 getdistrict_req_dto body);

    @o_2("aeps/GetStates")
    Call<getStates_res_dto> getStates_dto(@j_2 Map<String, String> headers, @a_2 getStates_req_dto body);

    /**
     * BalanceInquiry, CashWithdrawal, AadhaarPay and MiniStatement all send AepsBalReq and decode
     * AepsResponse. The endpoint chosen here is the only thing that selects the operation.
     */
    @o_2("BalanceInquiry")
    Call<AepsResponse> balanceInquiry(
            @j_2 HashMap<String, String> headers,
            @a_2 AepsBalReq request
    );

    @o_2("CashWithdrawal")
    Call<AepsResponse> cashWithdrawal(
            @j_2 HashMap<String, String> headers,
            @a_2 AepsBalReq request
    );

    @o_2("aeps/WalletTransfer")
    Call<wallet_transfer_Response> walletTransfer(
            @j_2 Map<String, String> headers,
            @a_2 wallet_transfer_Request request
    );

    @o_2("AadhaarPay")
    Call<AepsResponse> AadhaarPay(
            @j_2 HashMap<String, String> headers,
            @a_2 AepsBalReq request
    );

    @o_2("MiniStatement")
    Call<AepsResponse> MiniStatement(
            @j_2 HashMap<String, String> headers,
            @a_2 AepsBalReq request
    );

    /**
     * The path is other/DthRefresh even though the method name mentions matm pin details. Callers
     * get get_refresh_res back.
     */
    @o_2("other/DthRefresh")
    Call<get_refresh_res> fetchmatm_pin_details(
            @j_2 Map<String, String> headers,
            @a_2 get_refreshdto request
    );

    /**
     * The caller builds the full url for this lookup, and the call sends no headers.
     */
    @f_2
    Call<GetPinDetailRes> getPinDetail(
            @y_2 String url
    );

    /**
     * The matm cash withdrawal and balance inquiry both decode balenquiryRes. Each takes its own
     * request type.
     */
    @o_2("matm/CashWithdrawal")
    Call<balenquiryRes> cashwith(@j_2 HashMap<String, String> headers, @a_2 cash_withdraw_req body);

    @o_2("matm/BalanceInquiry")
    Call<balenquiryRes> balenquiry(@j_2 HashMap<String, String> headers, @a_2 bal_enquiry_req body);

    @o_2("pg/UpiGatewayTokenRequest")
    Call<TokenResponse> uniGatewayTokenRequest(
            @j_2 HashMap<String, String> headers,
            @a_2 PayementReq2 body
    );

    /**
     * This is the only path here that begins with a slash; all the others are relative.
     */
    @o_2("/mobile/pg/CashfreeToken")
    Call<CashfreeTokenResponse> cashfreeToken(
            @j_2 Map<String, String> headers,
            @a_2 CashfreePayementReq body
    );

    @o_2("billpayment/GetBillPaymentOperator")
    Call<billPayment_res> getBillPaymentOperators(@j_2 Map<String, String> headers, @a_2 getBillPayment_req_dto requestDto);

    @o_2("TransactionHistory")
    Call<transaction_historyres_dto> transaction_historyres_dto_other(@j_2 Map<String, String> headers, @a_2 transactionhistory_dto body);

    @o_2("aeps/AepsHistory")
    Call<aeps_transaction_res> aepsHistory(@j_2 Map<String, String> headers, @a_2 aeps_transaction_req body);

    @o_2("billpayment/BillFetch")
    Call<get_billFetch_res> get_billFetch_res(@j_2 Map<String, String> headers, @a_2 bill_fetch_req body);

    /**
     * BillPayment and the other pay endpoints below decode getmobilerechargeres_dto. This covers
     * Fastag, electricity, landline, gas, postpaid, insurance, loan repayment and Pan card coupon,
     * so that type must hold fields for all of them.
     */
    @o_2("billpayment/BillPayment")
    Call<getmobilerechargeres_dto> get_billPayment_res(@j_2 Map<String, String> headers, @a_2 bill_payment_req body);

    /**
     * UpdatePinByOtp and UpdatePinOtp return two different types, getforgetpin_res and
     * getforgetpin_res_dto. Keep them matched to their endpoints.
     */
    @o_2("UpdatePinByOtp")
    Call<getforgetpin_res> getforgetpin_res(@j_2 Map<String, String> headers, @a_2 pin_forgot_dto body);

    @o_2("UpdatePinOtp")
    Call<getforgetpin_res_dto> getforgetpin_res_dto(@j_2 Map<String, String> headers, @a_2 pin_otp_dto body);

    @o_2("aeps/InstantRegisterOtp")
    Call<bc_otp_res> instantRegisterOtp(
            @j_2 Map<String, String> headers,
            @a_2 bc_otp_dto body);

    @o_2("shopping/AddToCart")
    Call<GetAddCartRes> addToCart(
            @j_2 Map<String, String> headers,
            @a_2 GetAddCartReq body
    );

    @o_2("shopping/CartItems")
    Call<GetCartRes> getCartItems(
            @j_2 Map<String, String> headers,
            @a_2 GetCartReq body
    );

    @o_2("shopping/UpdateShippingAddress")
    Call<GetAddressRes> updateAddress(
            @j_2 Map<String, String> headers, @a_2 GetAddressReq body);

    @o_2("shopping/ProductList")
    Call<GetProductRes> getShoppingCategory(
            @j_2 Map<String, String> headers, @a_2 GetProductReq body);

    @o_2("shopping/ProductDetails")
    Call<GetProductDetailRes> getProductDetails(
            @j_2 Map<String, String> headers, @a_2 GetProductDetail_Req body);

    @o_2("shopping/PlaceOrder")
    Call<GetOrderRes> placeOrder(
            @j_2 Map<String, String> headers, @a_2 placeorder_req_dto body);

    @o_2("shopping/MyOrderDetail")
    Call<GetOrderdetailRes> getMyOrderDetail(
            @j_2 Map<String, String> headers, @a_2 order_detailreq_dto body);

    /**
     * ChangeQuantity returns the same GetCartRes as CartItems, so a caller can take the updated
     * cart straight from the response.
     */
    @o_2("shopping/ChangeQuantity")
    Call<GetCartRes> changequant(
            @j_2 Map<String, String> headers, @a_2 GetQuantityReq body);

    @o_2("shopping/CategoryList")
    Call<productlist_res> getCategoryList(
            @j_2 Map<String, String> headers, @a_2 product_req_dto body);
    @o_2("dmt/GetSenderInfo")
    Call<remitter_detailsres_dto> remitter_details_res(@j_2 Map<String, String> headers, @a_2 remitterDetails_dto body);

    @o_2("dmt/SenderRegister")
    Call<remitter_regres_dto> addremitter(@j_2 Map<String, String> headers, @a_2 remittter_reg_dto body);

    @o_2("dmt/GetSenderRegisterOtp")
    Call<remitterOtpres_dto> remitterOtp(@j_2 Map<String, String> headers, @a_2 remitter_otp_dto body);

    @o_2("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> delete_benefres_dto(
            @j_2 Map<String, String> headers,
            @a_2 delete_benef_dto body
    );

    @o_2("dmt/VerifyBeneficiary")
    Call<verify_benefres_dto> verify_benefres_dto(
            @j_2 Map<String, String> headers,
            @a_2 verifybeneficiary_dto body
    );

    @o_2("dmt/BeneficiaryRegistration")
    Call<add_benefres_dto> add_benefres_dto(
            @j_2 Map<String, String> headers,
            @a_2 addbeneficiary_dto body
    );

    @o_2("dmt/PaymentTransfer")
    Call<paymnet_transferres_dto> paymnet_transferres_dto(
            @j_2 Map<String, String> headers,
            @a_2 paymenttransfer_dto body
    );

    /**
     * These dmt history and ledger methods reuse the types of the general FundTransferHistory,
     * FundReceiveHistory, LadgerReport and TransactionHistory endpoints. The numeric suffix on
     * each method name is the only thing that tells them apart.
     */
    @o_2("dmt/DmtFundTransferHistory")
    Call<getfundtransferhistoryres_dto> getfundtransferhistoryres_dto1(
            @j_2 Map<String, String> headers,
            @a_2 getfundtransferhistory_dto body
    );

    @o_2("dmt/DmtFundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getfundrcvhistoryres_dto1(
            @j_2 Map<String, String> headers,
            @a_2 getfundrcvhistory_dto body
    );

    @o_2("dmt/DmtLadgerReport")
    Call<getledgerrepres_dto> getledgerrepres_dto1(
            @j_2 Map<String, String> headers,
            @a_2 getledgerrep_dto body
    );

    @o_2("dmt/DmtTransactionHistory")
    Call<transaction_historyres_dto> transaction_historyres_dto1(
            @j_2 Map<String, String> headers,
            @a_2 transactionhistory_dto body
    );

    @o_2("PayAccountCharge")
    Call<payForIdres_dto> payforidres_dto(
            @j_2 Map<String, String> headers,
            @a_2 payForId_dto body
    );

    @o_2("aeps/Payout")
    Call<getpayoutres_dto> getpayoutres_dto22(@j_2 Map<String, String> headers, @a_2 payout_dto body);

    @o_2("other/GetPlan")
    Call<get_plan_res_dto> get_planres_dto(
            @j_2 Map<String, String> headers,
            @a_2 get_plan_dto body
    );

    /**
     * OperatorCheck decodes the same getmoboperatorres_dto as GetMobileRechargeOperator.
     */
    @o_2("other/OperatorCheck")
    Call<getmoboperatorres_dto> opcheckres_dto(@j_2 Map<String, String> headers, @a_2 get_opreq body);

    @o_2("other/DthCustomerInfo")
    Call<dthinfo_res> dthinfo_res(@j_2 Map<String, String> headers, @a_2 get_infodth_dto body);

    @o_2("connection/DTHConnection")
    Call<get_dthconn_res_dto> get_dthconn_res_dto(@j_2 Map<String, String> headers, @a_2 get_dthconn_dto body);

    @o_2("other/DthPlan")
    Call<get_dthplan_res_dto> get_dthplan_res_dto(@j_2 Map<String, String> headers, @a_2 get_dthplan_dto body);

    @o_2("billpayment/PanIdDetail")
    Call<get_planid_res> get_planidres_dto(@j_2 Map<String, String> headers, @a_2 get_paniddetails_dto body);

    @o_2("other/GetRoffer")
    Call<offer_res> offer_res(@j_2 Map<String, String> headers, @a_2 get_offer_dto body);

    /**
     * FastagBillFetch and BillFetch use the same request and response types. LandlineBillFetch,
     * GasBillFetch, InsuranceBillFetch and LoanRepaymentBillFetch do too. PostpaidBillFetch
     * differs only in its request type.
     */
    @o_2("billpayment/FastagBillFetch")
    Call<get_billFetch_res> get_billFetchres(@j_2 Map<String, String> headers, @a_2 bill_fetch_req body);

    @o_2("billpayment/FastagPay")
    Call<getmobilerechargeres_dto> fastag_billPayment_res(@j_2 Map<String, String> headers, @a_2 fastag_billPay_req body);

    @o_2("billpayment/ElectricityBillPay")
    Call<getmobilerechargeres_dto> electricityBillPay(
            @j_2 Map<String, String> headers,
            @a_2 electricity_billPay_req body
    );

    /**
     * The landline payment sends electricity_billPay_req, so fields added to that type also reach
     * this endpoint.
     */
    @o_2("billpayment/LandlineBillPay")
    Call<getmobilerechargeres_dto> landlineBillPay(
            @j_2 Map<String, String> headers,
            @a_2 electricity_billPay_req body
    );

    @o_2("billpayment/LandlineBillFetch")
    Call<get_billFetch_res> LandlineBillFetch(
            @j_2 Map<String, String> headers,
            @a_2 bill_fetch_req body
    );

    @o_2("billpayment/GasBillFetch")
    Call<get_billFetch_res> GasBillFetch(
            @j_2 Map<String, String> headers,
            @a_2 bill_fetch_req body
    );

    @o_2("billpayment/GasBillPay")
    Call<getmobilerechargeres_dto> gasBillPay(
            @j_2 Map<String, String> headers,
            @a_2 gas_billPay_req body
    );

    @o_2("billpayment/PostpaidBillFetch")
    Call<get_billFetch_res> postpaidBillFetch(
            @j_2 Map<String, String> headers,
            @a_2 postpaidbill_fetch_req body
    );

    @o_2("billpayment/PostpaidBillPay")
    Call<getmobilerechargeres_dto> postpaidBillPay(
            @j_2 Map<String, String> headers,
            @a_2 postpaid_billPay_req body
    );

    @o_2("billpayment/InsuranceBillFetch")
    Call<get_billFetch_res> insuranceBillFetch(
            @j_2 Map<String, String> headers,
            @a_2 bill_fetch_req body
    );

    @o_2("billpayment/Insurance")
    Call<getmobilerechargeres_dto> insuranceBillPay(
            @j_2 Map<String, String> headers,
            @a_2 insurance_billPay_req body
    );

    @o_2("billpayment/LoanRepaymentBillFetch")
    Call<get_billFetch_res> loanBillFetch(
            @j_2 Map<String, String> headers,
            @a_2 bill_fetch_req body
    );

    @o_2("billpayment/LoanRepayment")
    Call<getmobilerechargeres_dto> loanBillPay(
            @j_2 Map<String, String> headers,
            @a_2 loan_billPay_req body
    );

    @o_2("billpayment/PancardCoupon")
    Call<getmobilerechargeres_dto> orderCoupon(
            @j_2 Map<String, String> headers,
            @a_2 panCard_req body  );

    @o_2("billpayment/PanActivation")
    Call<panres_dto> userPanActivation(
            @j_2 Map<String, String> headers,
            @a_2 panActivation_req body );

    /**
     * These status updates have different path shapes, matm/BalanceInquiry/updateStatus and
     * matm/CashWithdrawalStatusUpdate. Both share status_req and statusRes.
     */
    @o_2("matm/BalanceInquiry/updateStatus")
    Call<statusRes> updateBalanceInquiryStatus(@j_2 HashMap<String, String> headers, @a_2 status_req body);

    @o_2("matm/CashWithdrawalStatusUpdate")
    Call<statusRes> updateCashWithdrawalStatus(@j_2 HashMap<String, String> headers, @a_2 status_req body);

    @o_2("AccountDetails")
    Call<account_payout_res> accountDetails(@j_2 Map<String, String> headers, @a_2 payout_AccountDetails_req_dto body);

    @o_2("aeps/AepsLedgerReport")
    Call<aeps_ledger_res> aepsLedgerReport(@j_2 Map<String, String> headers, @a_2 aeps_ledger_req body);

    /**
     * The deleteAccount endpoint returns getupdatebankres_dto, the same type AddBankAccount
     * returns.
     */
    @o_2("AddBankAccount/deleteAccount")
    Call<getupdatebankres_dto> deleteBankAccount(@j_2 Map<String, String> headers, @a_2 getdeletebank_dto body);

    @o_2
    Call<loginres_dto> loginWithOtp(@y_2 String url, @a_2 loginotp_dto body);

    /**
     * The argument order differs from login and loginWithOtp: headers come first and url second,
     * and no body is sent.
     */
    @o_2
    Call<upires_dto> upiRequest(@j_2 Map<String, String> headers, @y_2 String url);

    @o_2("DayBook")
    Call<daybook_res> dayBook(@j_2 Map<String, String> headers, @a_2 daybook_req body);

}

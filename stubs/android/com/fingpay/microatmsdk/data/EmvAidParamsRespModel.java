/* Stand-in for a data model of the Fingpay micro-ATM SDK (not served) that garteto.SessionData holds; nothing reads its fields. */
package com.fingpay.microatmsdk.data;

public class EmvAidParamsRespModel {
}

package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Stand-in (stubs/, not the SDK) for the Fingpay micro-ATM SDK's entry screen, a card-reader
 * device: it takes the transaction from the extras (MERCHANT_USERID, MERCHANT_PASSWORD,
 * SUPER_MERCHANTID, TYPE 2 withdrawal / 3 deposit / 4 balance / 7 mini statement, AMOUNT, TXN_ID)
 * and answers at once as the SDK does, with the card below the reader: one card whose account
 * balance it keeps. A missing merchant id or password fails the transaction.
 */
public class MicroAtmLoginScreen extends Activity {
    public static final String CARD_NAME = "XXXX XXXX XXXX 4321";
    public static final String BANK_NAME = "State Bank of India";
    /** The account balance of the card on the reader. */
    public static BigDecimal cardBalance = new BigDecimal("10000.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent out = new Intent();
        int type = in.getIntExtra("TYPE", 0);
        String merchant = in.getStringExtra("MERCHANT_USERID"), password = in.getStringExtra("MERCHANT_PASSWORD");
        BigDecimal amount = BigDecimal.ZERO;
        boolean ok = merchant != null && !merchant.isEmpty() && password != null && !password.isEmpty();
        String message = ok ? "Transaction Successful" : "Merchant login failed";
        if (ok && (type == 2 || type == 3)) {
            try {
                amount = new BigDecimal(in.getStringExtra("AMOUNT")).setScale(2);
            } catch (RuntimeException e) {
                ok = false;
                message = "Invalid amount";
            }
            if (ok && type == 2 && amount.compareTo(cardBalance) > 0) {
                ok = false;
                message = "Insufficient funds";
            }
            if (ok) cardBalance = type == 2 ? cardBalance.subtract(amount) : cardBalance.add(amount);
        }
        out.putExtra("TRANS_STATUS", ok);
        out.putExtra("MESSAGE", message);
        out.putExtra("TRANS_AMOUNT", ok ? amount.doubleValue() : 0d);
        out.putExtra("BALANCE_AMOUNT", cardBalance.doubleValue());
        out.putExtra("RRN", ok ? String.valueOf(100000000000L + new Random().nextInt(999999999)) : "");
        out.putExtra("TIME_STAMP", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
        out.putExtra("BANK_NAME", BANK_NAME);
        out.putExtra("CARD_NAME", CARD_NAME);
        out.putExtra("TXN_ID", in.getStringExtra("TXN_ID"));
        setResult(RESULT_OK, out);
        finish();
    }
}

package rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (stubs/, not a vendor's app) for a fingerprint device with its RD service: it answers
 * the capture intent "in.gov.uidai.rdservice.fp.CAPTURE" as a capture app does, reading the
 * PID_OPTIONS XML and returning a PID_DATA XML document (Resp, DeviceInfo, Skey, Hmac, Data) with
 * a finger taken at once. The encrypted blocks are random bytes: there is no sensor here.
 * Options without fCount >= 1 fail with the RD service's error code.
 */
public class RdServiceCapture extends Activity {
    static final SecureRandom RANDOM = new SecureRandom();

    static String attr(String xml, String name, String fallback) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1) : fallback;
    }

    static String block(int size) {
        byte[] b = new byte[size];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String options = getIntent().getStringExtra("PID_OPTIONS");
        int fCount;
        try {
            fCount = Integer.parseInt(attr(options, "fCount", "0"));
        } catch (NumberFormatException e) {
            fCount = 0;
        }
        String resp = fCount < 1
                ? "<Resp errCode=\"710\" errInfo=\"Invalid PID options\" fCount=\"0\" fType=\"0\" iCount=\"0\" pCount=\"0\" />"
                : "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\"" + attr(options, "fType", "0")
                + "\" iCount=\"0\" pCount=\"0\" nmPoints=\"38\" qScore=\"81\" />";
        String pid = "<?xml version=\"1.0\"?><PidData>" + resp
                + "<DeviceInfo dpId=\"STANDIN.RD\" rdsId=\"" + getPackageName() + "\" rdsVer=\"1.0.0\" mi=\"STANDIN-FP\" mc=\"" + block(48) + "\" dc=\"" + block(16) + "\" />"
                + (fCount < 1 ? "" : "<Skey ci=\"" + new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()) + "\">" + block(256) + "</Skey>"
                + "<Hmac>" + block(48) + "</Hmac><Data type=\"X\">" + block(512) + "</Data>")
                + "</PidData>";
        setResult(RESULT_OK, new Intent().putExtra("PID_DATA", pid));
        finish();
    }
}

package com.galvoro.smartpos.deviceservice;

import android.os.Bundle;

import com.galvoro.smartpos.deviceservice.aidl.IEmvProcessCallback;
import com.galvoro.smartpos.deviceservice.aidl.KeyData;
import com.galvoro.smartpos.deviceservice.aidl.OnlineResultHandler;
import com.galvoro.smartpos.deviceservice.aidl.PBOCHandler;
import com.galvoro.smartpos.deviceservice.aidl.PbocService;
import com.galvoro.smartpos.deviceservice.aidl.UPCardListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the Galvoro smartpos EMV (PBOC) service: no card reader is here, so it only keeps the
 * terminal's AID and RID tables that AidRidUpdater loads (operation 1 adds an entry, 3 clears; an
 * AID under its interface type) and answers the rest with nothing.
 */
public class PbocServiceStandIn extends PbocService.Stub {
    public final Map<Integer, List<String>> aids = new LinkedHashMap<>();
    public final List<String> rids = new ArrayList<>();

    /** updateAID(operation, aidType, tlv). */
    @Override
    public boolean verifyCode(int operation, int aidType, String tlv) {
        if (operation == 3) {
            aids.remove(aidType);
            return true;
        }
        if (operation != 1 || tlv == null || !tlv.startsWith("9F06")) return false;
        aids.computeIfAbsent(aidType, k -> new ArrayList<>()).add(tlv);
        return true;
    }

    /** updateRID(operation, tlv). */
    @Override
    public boolean checkFlag(int operation, String tlv) {
        if (operation == 3) {
            rids.clear();
            return true;
        }
        if (operation != 1 || tlv == null || !tlv.startsWith("9F06")) return false;
        rids.add(tlv);
        return true;
    }

    @Override public void startProcess(Bundle param, int flag, IEmvProcessCallback callback) { }
    @Override public void cancel() { }
    @Override public void setListener(UPCardListener l) { }
    @Override public void startTask(int pin, Bundle param, PBOCHandler handler) { }
    @Override public void startOperation(int pin, Bundle param, PBOCHandler handler) { }
    @Override public void reset() { }
    @Override public String encode(String data) { return null; }
    @Override public byte[] getBytes(String data) { return null; }
    @Override public KeyData getInfo() { return null; }
    @Override public void setTimeout(long t) { }
    @Override public void setLevel(int v) { }
    @Override public String signStrings(String[] data) { return null; }
    @Override public void sendData(int type, byte[] data) { }
    @Override public String[] getStrings(int type) { return new String[0]; }
    @Override public void setTags(List<String> v) { }
    @Override public void setEnabled(boolean flag) { }
    @Override public void setMode(int val) { }
    @Override public String[] getInfoList() { return new String[0]; }
    @Override public int getState() { return 0; }
    @Override public void start(Bundle data, OnlineResultHandler handler) { }
}

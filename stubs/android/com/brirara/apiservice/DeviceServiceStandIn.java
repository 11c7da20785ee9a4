package com.brirara.apiservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.pinpad.IntPair;

import app.ipc.UDeviceService;

/**
 * Stand-in of the Brirara POS device service ("com.brirara.apiservice.aidl.UDeviceService"): this
 * host has no such terminal, so it answers its version (ba) and offers none of its sub-services
 * (each getter answers null, each command does nothing).
 */
public class DeviceServiceStandIn extends UDeviceService.Stub {
    public static final String VERSION = "device service stand-in 1.0";

    @Override
    public IBinder Ma(Bundle bundle) {
        return null;
    }

    @Override
    public IBinder N1() {
        return null;
    }

    @Override
    public IBinder H5() {
        return null;
    }

    @Override
    public IBinder h8() {
        return null;
    }

    @Override
    public IBinder sa() {
        return null;
    }

    @Override
    public IBinder x3(Bundle bundle) {
        return null;
    }

    @Override
    public void W6(Bundle bundle) throws RemoteException {
    }

    @Override
    public IBinder Ea(int value) {
        return null;
    }

    @Override
    public IBinder m0(IntPair param, int value, String name) throws RemoteException {
        return null;
    }

    @Override
    public IBinder u9() {
        return null;
    }

    @Override
    public IBinder O4(Bundle bundle) throws RemoteException {
        return null;
    }

    @Override
    public IBinder X4() {
        return null;
    }

    @Override
    public IBinder B4() {
        return null;
    }

    @Override
    public IBinder o5() {
        return null;
    }

    @Override
    public IBinder r3() {
        return null;
    }

    @Override
    public IBinder Za() {
        return null;
    }

    @Override
    public IBinder S2() {
        return null;
    }

    @Override
    public IBinder I9() {
        return null;
    }

    @Override
    public IBinder aa(int value, Bundle bundle) {
        return null;
    }

    @Override
    public IBinder V3(Bundle bundle) {
        return null;
    }

    @Override
    public void Va(Bundle bundle, IBinder binder) throws RemoteException {
    }

    @Override
    public IBinder C7() {
        return null;
    }

    @Override
    public IBinder T5() throws RemoteException {
        return null;
    }

    @Override
    public IBinder o7() {
        return null;
    }

    @Override
    public IBinder Ha() throws RemoteException {
        return null;
    }

    @Override
    public IBinder h2() {
        return null;
    }

    @Override
    public IBinder W7(int value, Bundle bundle) {
        return null;
    }

    @Override
    public IBinder X6() {
        return null;
    }

    @Override
    public IBinder a2(Bundle bundle) {
        return null;
    }

    @Override
    public IBinder U1(String first, String second) {
        return null;
    }

    @Override
    public IBinder Y9() throws RemoteException {
        return null;
    }

    @Override
    public IBinder o9(Bundle bundle) {
        return null;
    }

    @Override
    public IBinder Y7() {
        return null;
    }

    @Override
    public IBinder u6(String name) {
        return null;
    }

    @Override
    public IBinder F6(Bundle bundle) {
        return null;
    }

    @Override
    public IBinder e4(String name, Bundle bundle) {
        return null;
    }

    @Override
    public IBinder D2() {
        return null;
    }

    @Override
    public IBinder kb(Bundle bundle) {
        return null;
    }

    @Override
    public String ba() throws RemoteException {
        return VERSION;
    }

    @Override
    public void D9(Bundle bundle) {
    }

    @Override
    public void qa(int first, int second) throws RemoteException {
    }
}

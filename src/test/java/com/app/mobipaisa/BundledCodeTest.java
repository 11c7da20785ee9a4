/*
 * Checks the bundled Reed-Solomon encoder, the two hex codecs and two AIDL services under
 * Robolectric. Service calls go through remote(), so the interface's Proxy packs each request into
 * a Parcel and the Stub in the service object unpacks it, as for a call from another process.
 */
package com.app.mobipaisa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.DeviceServiceStandIn;
import com.galvoro.smartpos.deviceservice.PbocServiceStandIn;
import com.galvoro.smartpos.deviceservice.aidl.PbocService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.emv.AidRidUpdater;
import app.hex.HexCodec;
import app.hex.HexUtils;
import app.ipc.UDeviceService;
import app.param.EmvRid;
import app.reedsolomon.GaloisField;
import app.reedsolomon.ReedSolomonEncoder;

/** The bundled SDK and device code: the rules it computes, and a call through each device service's Proxy to its Stub. */
@RunWith(RobolectricTestRunner.class)
public class BundledCodeTest {

    /** A binder of "another process": it hands each call to the service's Stub, so asInterface gives the Proxy. */
    private static IBinder remote(final Binder service) {
        // The anonymous Binder carries no attached interface, so asInterface finds nothing local
        // and wraps it in a Proxy instead of returning the service itself.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void reedSolomonGivesTheQrAnnexExampleCodewords() {
        // Sixteen data codewords are followed by ten zero slots. encode(data, 10) writes the ten
        // error-correction codewords into those last slots, which the copy below takes from index
        // 16.
        int[] data = {0x10, 0x20, 0x0C, 0x56, 0x61, 0x80, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        new ReedSolomonEncoder(GaloisField.FIELD_256_BASE0).encode(data, 10);
        int[] ec = new int[10];
        System.arraycopy(data, 16, ec, 0, 10);
        assertArrayEquals(new int[]{0xA5, 0x24, 0xD4, 0xC1, 0xED, 0x36, 0xC7, 0x87, 0x2C, 0x55}, ec);
    }

    @Test
    public void hexCodecsPadOddInputAndRoundTrip() {
        // Odd-length input is padded with a trailing 0 nibble, so "ABC" becomes AB C0.
        assertArrayEquals(new byte[]{(byte) 0xAB, (byte) 0xC0}, HexCodec.fromHex("ABC"));
        assertEquals("FF00", HexCodec.toHex(new byte[]{-1, 0}));
        // HexUtils skips the space and accepts lowercase digits, but writes uppercase.
        assertArrayEquals(new byte[]{0x0A, 0x1B}, HexUtils.fromHex("0A 1B"));
        assertEquals("0A1B", HexUtils.toHex(HexUtils.fromHex("0a1b")));
    }

    @Test
    public void aidAndRidTablesReachTheEmvServiceThroughItsProxy() {
        PbocServiceStandIn device = new PbocServiceStandIn();
        PbocService service = PbocService.Stub.asInterface(remote(device));
        // Shows that the calls below cross the Parcel marshalling instead of reaching the device
        // object directly.
        assertTrue(!(service instanceof PbocServiceStandIn));
        AidRidUpdater updater = new AidRidUpdater(service);
        updater.updateAids(1);
        updater.updateRids(1);
        int aids = 0;
        // AIDs are stored per key in lists, so the total is summed over all the lists.
        for (java.util.List<String> l : device.aids.values()) aids += l.size();
        assertEquals(13, aids);
        assertTrue(device.aids.get(1).get(0), device.aids.get(1).get(0).startsWith("9F0606A00000002501"));
        assertEquals(23, device.rids.size());
        EmvRid first = new EmvRid().parse(device.rids.get(0));
        assertEquals("A000000025", first.getRid());
        assertEquals("62", first.getKeyIndex());
        // The tag value is hex text with two characters per byte, so halving its length gives 96
        // bytes.
        assertEquals(96, first.getTag("DF02").length() / 2);
        updater.updateAids(3);
        // Calling updateAids with 3 leaves the device's AID map empty.
        assertTrue(device.aids.isEmpty());
    }

    @Test
    public void deviceServiceAnswersThroughItsProxy() throws RemoteException {
        UDeviceService service = UDeviceService.Stub.asInterface(remote(new DeviceServiceStandIn()));
        assertTrue(!(service instanceof DeviceServiceStandIn));
        // Only the value that crosses the Proxy is compared with VERSION.
        assertEquals(DeviceServiceStandIn.VERSION, service.ba());
    }
}

package garteto;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SwipeController {
    public int errorCode;
    public Context context = null;
    public DeviceInfo deviceInfo;
    public SwipeCallback callback = null;
    public BlueManager blueManager = null;
    public BluetoothAdapter bluetoothAdapter = null;
    public List<ScannedDevice> foundDevices = new ArrayList<>();
    public String deviceStatus;
    public ScannedDevice device;
    public Map<String, String> lastResponse = null;
    public Map<String, String> cachedResponse = null;
    public int retryCount = 0;
    public String buffer = "";
    public String cardNumber = "";
    public String lastMessage;
    public boolean deviceBusy = false;
    public boolean connected = false;
    public boolean inProgress = false;
    public boolean isCafDevice = false;
    public boolean deviceReady = false;

    public DeviceStateListener stateListener = new ControllerStateListener(this);

    public Handler handler = new SwipeMessageHandler(this);

    public SwipeController(Context context, SwipeCallback callback) {
        this.context = context;
        this.callback = callback;
        blueManager = BlueManager.getInstance(context, stateListener);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public int sequence = 0;
    public String sessionId = "";
    public String lastSerial = "";

    public static void dealGetESignatureLength(SwipeController controller, Map map) {
        AppLog.debug("CAFSwipeController", "dealGetESignatureLength...");
        String status = (String) map.get("0000");
        if ("0001".equals(status)) {
            controller.callback.onError(1001);
            return;
        }
        if (!"0002".equals(status) && !"0006".equals(status)) {
            if ("0007".equals(status)) {
                controller.callback.onCancelled();
                return;
            }
            String lengthHex = (String) map.get("01");
            if (lengthHex != null && lengthHex.length() != 0 && lengthHex.length() <= 4) {
                int dataLength = Integer.parseInt(lengthHex, 16);
                AppLog.debug("CAFSwipeController", "dealGetESignatureLength...iDataLen = ".concat(String.valueOf(dataLength)));
                // The signature is read from the device in blocks of 200
                int fullBlocks = dataLength / 200;
                int remainder = dataLength % 200;
                int block = 0;
                String signatureData = "";
                for (; block < fullBlocks; block++) {
                    BlueManager blueManager = controller.blueManager;
                    if (blueManager == null) {
                        AppLog.warn("CAFSwipeController", "dealGetESignatureLength... mBlueManager is null");
                        return;
                    }
                    controller.lastResponse = blueManager.readData(block * 200, 200);
                    if (!"0000".equals(controller.lastResponse.get("0000"))) {
                        controller.callback.onError(1001);
                        return;
                    }
                    signatureData = BuilderUtils.newBuilder(signatureData).append(controller.lastResponse.get("01")).toString();
                }
                if (remainder > 0) {
                    BlueManager blueManager = controller.blueManager;
                    if (blueManager == null) {
                        AppLog.warn("CAFSwipeController", "dealGetESignatureLength... mBlueManager is null");
                        return;
                    }
                    controller.lastResponse = blueManager.readData(block * 200, remainder);
                    if (!"0000".equals(controller.lastResponse.get("0000"))) {
                        controller.callback.onError(1001);
                        return;
                    }
                    signatureData = BuilderUtils.newBuilder(signatureData).append(controller.lastResponse.get("01")).toString();
                }
                if (signatureData.length() <= 0) {
                    AppLog.warn("CAFSwipeController", "dealGetESignatureLength... error,signatureData::".concat(signatureData));
                    controller.callback.onError(1001);
                    return;
                }
            } else {
                controller.callback.onError(4001);
            }
        }
    }

    public final void startScan() {
        AppLog.debug("CAFSwipeController", "enter startScanDevice ......");

        if (this.bluetoothAdapter == null) {
            return;
        } else if (!this.bluetoothAdapter.isEnabled()) {
            AppLog.debug("CAFSwipeController", "please Open blueTooth...");
            this.callback.onError(1003);
            return;
        }

        this.callback.onScanStarted();

        BlueManager blueManager = this.blueManager;
        blueManager.selectedDevice = null;

        BlueManager instance = BlueManager.instance;
        if (instance.isBle) {
            if (instance.bleScanner != null) {
                instance.bleScanner.pendingDevice = null;
            }
        }
        List<ScannedDevice> list = blueManager.classicDevices;
        if (list != null) {
            list.clear();
        }
        blueManager.scanning = true;

        if (blueManager.isBle) {
            AppLog.debug("BlueManager", "正在搜索>>>蓝牙版本:4.0");
            BleScanner scanner = blueManager.bleScanner;
            DeviceStateListener listener = blueManager.deviceListener;
            Log.e("BleDevice", "***** startScan *****");
            scanner.scanListener = listener;
            scanner.leDevices.clear();
            scanner.timeoutHandler.postDelayed(new ScanTimeoutTask(scanner), 30000L);
            scanner.leScanner.startScan(scanner.scanCallback);
        } else {
            AppLog.debug("BlueManager", "正在搜索>>>蓝牙版本:3.0");
            blueManager.adapter.startDiscovery();
            blueManager.adapter.getScanMode();
        }

    }

    public final void requestDeviceInfo() {
        AppLog.debug("CAFSwipeController", "enter getDeviceInfo ...202111151603");
        if (this.deviceInfo == null) {
            this.deviceInfo = new DeviceInfo(this);
        }

        if (!this.deviceReady) {
            this.callback.onDeviceNotReady();
        } else if (this.deviceBusy) {
            this.callback.onError(1008);
        } else {
            this.deviceBusy = true;
            BlueManager blueManager = this.blueManager;
            Map resMap = BuilderUtils.logAndNewMap("BlueManager", "getDeviceInfo...");
            blueManager.prepareSend();
            blueManager.lastCommand = CommandBuilder.build('\u00f1', '\u0001', blueManager.commandKey, null);
            StringBuilder builder = BuilderUtils.newBuilder("sendMsg::");
            BuilderUtils.logHex(blueManager.lastCommand, builder, "BlueManager");
            byte[] response = blueManager.sendAndReceive(blueManager.lastCommand, 0);
            BuilderUtils.logHex(response, BuilderUtils.newBuilder("receiveRes::"), "BlueManager");
            // The response status is two ASCII digits; 48 is '0' and 55 is '7'
            if (response != null) {
                if (response.length != 2 || response[0] != 48 || response[1] != 55) {
                    if (response.length <= 5) {
                        resMap.put("0000", "0001");
                    } else {
                        byte statusHigh = response[4];
                        byte statusLow = response[5];
                        if (statusHigh == 48 && statusLow == 48) {
                            resMap.put("0000", "0000");
                            int dataLength = response.length - 6;
                            byte[] data = new byte[dataLength];
                            System.arraycopy(response, 6, data, 0, dataLength);
                            Map<String, String> fields = AppLog.parseTlv(AppLog.bytesToHex(data));
                            if (fields != null && fields.containsKey("01") && fields.containsKey("06")) {
                                String serial = fields.get("01").replace("FF", "");
                                fields.put("01", new String(AppLog.decodeBytes(AppLog.hexToBytes(serial))));
                                String ksn = fields.get("06").replace("FF", "");
                                fields.put("06", new String(AppLog.decodeBytes(AppLog.hexToBytes(ksn))));
                                resMap.putAll(fields);
                            } else {
                                resMap = null;
                            }
                        } else if (statusHigh != 48 || statusLow != 55) {
                            resMap.put("0000", "0001");
                        } else {
                            resMap.put("0000", "0002");
                        }
                    }
                } else {
                    resMap.put("0000", "0002");
                }
            } else {
                resMap.put("0000", "0001");
            }
            this.deviceBusy = false;
            if (resMap == null) {
                AppLog.debug("CAFSwipeController", "getDeviceInfo...resMap is null");
                this.callback.onError(3003);
            } else {
                String returnCode = (String) resMap.get("0000");
                if ("0001".equals(returnCode)) {
                    this.callback.onError(1001);
                } else {
                    if ("0002".equals(returnCode)) {
                        return;
                    }

                    Map infoMap = new HashMap<>();
                    infoMap.put("TERMINALSN", resMap.get("01"));
                    infoMap.put("INIT", resMap.get("02"));
                    infoMap.put("KSN", resMap.get("06"));
                    infoMap.put("MPOS", resMap.get("08"));
                    try {
                        infoMap.put("T_KSN", resMap.get("11"));
                        infoMap.put("T_IPEK", resMap.get("12"));
                        infoMap.put("T_FUTER_KEY", resMap.get("13"));
                        infoMap.put("T_DES_KEY", resMap.get("14"));
                        infoMap.put("T_PIN_KEY", resMap.get("15"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.deviceStatus = AppLog.formatValue((String) resMap.get("0C"));

                    if (deviceStatus != null && deviceStatus.length() != 0) {
                        this.deviceInfo.statusCode = this.deviceStatus;
                        if (deviceStatus.substring(0, 4).equals("4146")) {
                            this.isCafDevice = true;
                        } else {
                            this.isCafDevice = false;
                        }
                    } else {
                        this.isCafDevice = false;
                    }

                    String info = "";
                    if (this.deviceBusy) {
                        info = "The device is communicating...";
                        AppLog.debug("CAFSwipeController", info);
                    } else {
                        DeviceInfo currentInfo = this.deviceInfo;
                        if (currentInfo != null) {
                            info = currentInfo.toString();
                            AppLog.debug("CAFSwipeController", info);
                        }
                    }
                    this.callback.onDeviceInfo();

                }
            }

        }
    }

    final Map<String, String> buildPbocTransaction(Map<String, String> info) {
        Map result = BuilderUtils.logAndNewMap("CAFSwipeController", "dealPBOCTransTLV...");
        String responseCode = (String) info.get("0000");
        if ("0001".equals(responseCode)) {
            this.callback.onError(1001);
            return null;
        } else {
            if ("0002".equals(responseCode)) {
                return null;
            }

            if ("0003".equals(responseCode)) {
                this.callback.onError(2006);
                return null;
            }
            String code = info.get("DF75");
            int errorCode;
            if (code != null) {
                try {
                    errorCode = Integer.parseInt(code);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    return null;
                }

                if (errorCode == 9000) {
                    result.put("ICDATA", (String) info.get("55"));
                    result.put("NEEDPIN", "00");
                } else if (errorCode == 9099 || errorCode == 0) {
                    result.put("ICDATA", (String) info.get("55"));
                    result.put("NEEDPIN", "01");
                } else {
                    this.callback.onError(errorCode);
                    return null;
                }

                String track2 = (String) info.get("57");
                if (track2 == null) {
                    this.callback.onError(2002);
                    return null;
                }

                result.put("TRACK2LENGTH", String.valueOf(track2.length()));
                result.put("TRACK2", track2);

                String cardNumber = info.get("5A");
                if (cardNumber != null) {
                    this.cardNumber = cardNumber.replaceAll("F", "");
                    if ("".equals(this.cardNumber)) {
                        this.callback.onError(1002);
                        return null;
                    }

                    result.put("CARDNUMBER", this.cardNumber);
                }

                String crdsqn = info.get("5F34");
                if (crdsqn != null && !"".equals(crdsqn)) {
                    result.put("CRDSQN", crdsqn);
                } else {
                    result.put("CRDSQN", "00");
                }

                String expired = info.get("5F24");
                if (expired != null && !"".equals(expired)) {
                    result.put("EXPIRED", expired);
                } else {
                    result.put("EXPIRED", "00");
                }
            }

            return result;
        }
    }

}

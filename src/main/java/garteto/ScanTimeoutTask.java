package garteto;

/** Ends a Bluetooth LE scan after its time: stops the scanner and reports what it found. */
public class ScanTimeoutTask implements Runnable {
    private final BleScanner scanner;

    public ScanTimeoutTask(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        if (scanner.leScanner != null) scanner.leScanner.stopScan(scanner.scanCallback);
        if (scanner.scanListener != null) scanner.scanListener.onScanResult(scanner.leDevices.isEmpty() ? 0 : 1);
    }
}

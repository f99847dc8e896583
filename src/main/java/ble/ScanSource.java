/*
 * Wraps the platform BLE scanner as a Flow. Subscribing starts a scan that feeds a
 * BleScanListener, and disposing the subscription stops that scan.
 */
package ble;

import android.bluetooth.le.BluetoothLeScanner;

import app.ble.BleScanListener;
import app.ble.BleScanner;
import flow.Flow;
import refs.DisposableRef;

/**
 * A BLE scan that runs while it is subscribed.
 */
public final class ScanSource extends Flow {
    private final BleScanner scanner;

    public ScanSource(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void subscribe(DisposableRef observer) {
        BluetoothLeScanner leScanner = scanner.getScanner();
        // With no scanner, the observer still gets a do-nothing cancel first and the error after
        // it, so onSubscribe always precedes onError.
        if (leScanner == null) {
            observer.onSubscribe(() -> {
            });
            observer.onError(new IllegalStateException("Bluetooth is off or absent"));
            return;
        }
        BleScanListener listener = new BleScanListener(observer);
        scanner.setListener(listener);
        leScanner.startScan(listener);
        // The cancel is handed over only after startScan; if the observer was disposed meanwhile,
        // onSubscribe runs stopScan at once.
        observer.onSubscribe(() -> leScanner.stopScan(listener));
    }
}

/*
 * Adapts Android's scan callback to the Flow observer it is given: each ScanResult becomes onNext,
 * and a scan failure becomes onError carrying the platform error code in its message.
 */
package app.ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import refs.DisposableRef;

/**
 * Hands each result of a running scan to its observer.
 */
public final class BleScanListener extends ScanCallback {
    private final DisposableRef observer;

    public BleScanListener(DisposableRef observer) {
        this.observer = observer;
    }

    /**
     * callbackType is ignored, so every result is forwarded, including repeated sightings of the
     * same device.
     */
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        observer.onNext(result);
    }

    @Override
    public void onScanFailed(int errorCode) {
        observer.onError(new IllegalStateException("Scan failed with error " + errorCode));
    }
}

/*
 * Passes the upstream cancel through unchanged and maps each item, which must be a ScanResult, to
 * its BluetoothDevice. Errors are forwarded as they arrive.
 */
package sources;

import android.bluetooth.le.ScanResult;

import flow.Flow;
import refs.DisposableRef;

/**
 * Turns each scan result of its source into the device it found.
 */
public final class MapSource extends Flow {
    private final Flow source;

    public MapSource(Flow source) {
        this.source = source;
    }

    @Override
    public void subscribe(DisposableRef observer) {
        source.subscribe(new DisposableRef() {
            @Override
            public void onSubscribe(Runnable cancel) {
                observer.onSubscribe(cancel);
            }

            @Override
            public void onNext(Object item) {
                // A device found again is forwarded again; no duplicates are filtered out.
                observer.onNext(((ScanResult) item).getDevice());
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}

/*
 * Fetches the Bluetooth LE scanner once, when the object is constructed, and keeps a settable
 * listener beside it.
 */
package app.ble

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context

class BleScanner(@JvmField val context: Context) {

    var listener: BleScanListener? = null

    // Null when the device has no Bluetooth adapter
    val scanner: BluetoothLeScanner? = run {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // This runs only at construction, so a null scanner stays null for this object's whole
        // lifetime.
        adapter?.bluetoothLeScanner
    }
}

/*
 * One found device: its name, which may be null, and its address, as the scan list shows them.
 */
package items;

public final class DeviceItem {
    public final String name;
    public final String address;

    public DeviceItem(String name, String address) {
        this.name = name;
        this.address = address;
    }
}

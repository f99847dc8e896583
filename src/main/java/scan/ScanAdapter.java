/*
 * A BaseAdapter over a raw list of DeviceItem, using each position as its id. Each row uses the
 * platform's two-line list item layout.
 */
package scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import items.DeviceItem;
import lists.Refresher;

/**
 * The devices found, a row each with the name (or "Unknown device") and the address.
 */
public final class ScanAdapter extends Refresher {
    /**
     * Public and replaceable: ScanFragment.clear swaps in a new list and then notifies. Every
     * element must be a DeviceItem, or the cast in getView throws.
     */
    public ArrayList items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused and only a missing row is inflated; both texts are set every
        // time, so no old values remain.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        DeviceItem item = (DeviceItem) items.get(position);
        // A null name shows a fallback string resource in its place.
        String name = item.name != null ? item.name : parent.getContext().getString(2131820760);
        ((TextView) row.findViewById(android.R.id.text1)).setText(name);
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.address);
        return row;
    }
}

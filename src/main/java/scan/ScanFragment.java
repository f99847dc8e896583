/*
 * Shows the devices found in a list with an empty-state text. Tapping a row stores its position in
 * the shared state's selectedIndex and swaps in the control screen. Injector supplies the
 * presenter in onAttach, and it becomes the BaseFragment's attachedPresenter, so onStart and
 * onStop drive it.
 */
package scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.Injector;
import app.MainActivity;
import app.bluetooth.ControlDeviceFragment;
import app.bluetooth.DeviceTask;
import base.BaseFragment;
import bindings.ScanBinding;

/**
 * The scan screen: the devices found; a tap picks one and opens the control screen.
 */
public final class ScanFragment extends BaseFragment<DeviceTask> {
    public ScanBinding binding;
    public ScanAdapter adapter;
    public DeviceTask presenter;

    @Override
    public final void onAttach(Context context) {
        // Injection must come before the copy, or attachedPresenter would be null when onStart
        // calls it.
        Injector.inject(this);
        attachedPresenter = presenter;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492917, container, false);
        // Both views are found by resource id inside the inflated layout.
        binding = new ScanBinding(ViewBindings.findChildViewById(view, 2131296592), ViewBindings.findChildViewById(view, 2131296593));
        adapter = new ScanAdapter();
        binding.list.setAdapter(adapter);
        // The empty text shows whenever the adapter has no items.
        binding.list.setEmptyView(binding.emptyText);
        binding.list.setOnItemClickListener((parent, row, position, id) -> {
            // The position indexes the adapter's list as it was at the time of the tap.
            presenter.state.selectedIndex = position;
            ((MainActivity) getActivity()).show(new ControlDeviceFragment());
        });
        return view;
    }

    // Empties the list shown
    public final void clear() {
        // Swapping in an empty list and notifying redraws the list with no rows, which brings up
        // the empty text.
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
    }
}

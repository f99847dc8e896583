package chip.accessibility;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

/**
 * Exposes the chip as virtual accessibility views through ExploreByTouchHelper: id 0 for the chip
 * body and id 1 for the close icon.
 */
public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    // Virtual view 0 is the chip body; virtual view 1 is the close icon when it is shown and clickable.
    @Override // ExploreByTouchHelper
    public final void getVisibleVirtualViews(List<Integer> list) {
        boolean closeIconShown = false;
        // Virtual view 0 is always reported, even when the close icon is absent.
        list.add(0);
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipDrawable drawable = chip.chipDrawable;
            if (drawable != null && drawable.isCloseIconVisible()) {
                closeIconShown = true;
            }
            if (closeIconShown && chip.onCloseIconClickListener != null) {
                list.add(1);
            }
        }
    }

    @Override // ExploreByTouchHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        CharSequence label = "";
        // Every id other than 1 gets an empty description and Chip.EMPTY_BOUNDS as bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // An explicit close-icon description wins. Otherwise the chip text fills the format
        // string, or an empty label when the text is empty. trim() drops the whitespace that an
        // empty label leaves behind.
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            if (!TextUtils.isEmpty(text)) {
                label = text;
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131820672, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.getCloseIconTouchBounds(chip));
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}

package chip.accessibility;

import K.j_2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import R.b_2;
import chip.accessibility.e_2;

/**
 * Exposes the chip as virtual accessibility views through b_2: id 0 for the chip body and id 1 for
 * the close icon.
 */
public final class ChipAccessibilityHelper extends b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    // Virtual view 0 is the chip body; virtual view 1 is the close icon when it is shown and clickable.
    @Override // R.b_2
    public final void l(ArrayList list) {
        boolean closeIconShown = false;
        // Virtual view 0 is always reported, even when the close icon is absent.
        list.add(0);
        Rect rect = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            e_2 drawable = chip.e;
            if (drawable != null && drawable.J) {
                closeIconShown = true;
            }
            if (closeIconShown && chip.h != null) {
                list.add(1);
            }
        }
    }

    @Override // R.b_2
    public final void o(int virtualViewId, j_2 node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.a;
        CharSequence label = "";
        // Every id other than 1 gets an empty description and Chip.w as bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.w);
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
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        node.b(K.e_2.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}

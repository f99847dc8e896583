/*
 * Checks the close-icon virtual view that ChipAccessibilityHelper exposes on a Chip: when it is
 * listed under the chip's node and how its node is described.
 */
package chip.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipAccessibilityHelperTest {
    private final Chip chip = new Chip(RuntimeEnvironment.getApplication());

    private AccessibilityNodeProvider provider() {
        // A new helper is installed on each call and the provider is fetched again, so each query
        // sees the chip's fields as they are at that moment.
        chip.setAccessibilityDelegate(new ChipAccessibilityHelper(chip, chip));
        return chip.getAccessibilityNodeProvider();
    }

    private void showCloseIcon() {
        // Gives the chip an icon, a drawable that shows it and a click listener, so the close icon
        // counts as shown and clickable.
        chip.closeIcon = new ColorDrawable();
        chip.chipDrawable = new ChipDrawable();
        chip.chipDrawable.setCloseIconVisible(true);
        chip.onCloseIconClickListener = view -> { };
    }

    @Test
    public void theCloseIconIsAVirtualViewOnlyWhenShownAndClickable() {
        // With no close icon the chip's node has one virtual child; once the icon is set up,
        // hiding it on the drawable keeps the count at 1 and showing it gives 2.
        assertEquals(1, provider().createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        showCloseIcon();
        chip.chipDrawable.setCloseIconVisible(false);
        assertEquals(1, provider().createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.chipDrawable.setCloseIconVisible(true);
        assertEquals(2, provider().createAccessibilityNodeInfo(View.NO_ID).getChildCount());
    }

    @Test
    public void theCloseIconIsDescribedAndClickable() {
        showCloseIcon();
        chip.setText("Tag");
        // Virtual view 1 is the close icon: its description is Remove followed by the chip's text,
        // just Remove when the text is empty, and an explicit close-icon description wins; view 0
        // gets an empty description.
        AccessibilityNodeInfo node = provider().createAccessibilityNodeInfo(1);
        assertEquals("Remove Tag", node.getContentDescription().toString());
        assertTrue(node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        chip.setText("");
        assertEquals("Remove", provider().createAccessibilityNodeInfo(1).getContentDescription().toString());
        chip.closeIconContentDescription = "Delete";
        assertEquals("Delete", provider().createAccessibilityNodeInfo(1).getContentDescription().toString());
        assertEquals("", provider().createAccessibilityNodeInfo(0).getContentDescription().toString());
    }
}

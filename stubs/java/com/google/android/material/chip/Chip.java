// Stand-in for Material Components' Chip. Material Components is served as an AAR, but its widgets
// need its theme and resources, which this build doesn't merge, and ChipAccessibilityHelper reaches
// members that the real Chip keeps private. This one is a CheckBox with an optional close icon at
// its end, with the members that ChipAccessibilityHelper calls.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    // Bounds of a virtual view that has none
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipDrawable chipDrawable;
    public View.OnClickListener onCloseIconClickListener;
    public Drawable closeIcon;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
    }

    public boolean hasCloseIcon() {
        return closeIcon != null;
    }

    // The close icon's bounds: a square at the chip's end
    public static Rect getCloseIconTouchBounds(Chip chip) {
        // The real Chip takes these bounds from its drawable's close-icon layout; here they form a
        // height-sized square at the right edge.
        int size = chip.getHeight();
        return new Rect(chip.getWidth() - size, 0, chip.getWidth(), size);
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}

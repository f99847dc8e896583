// Stand-in for Material Components' Chip, which no registry reachable here serves: a CheckBox with
// an optional close icon at its end, with the members that ChipAccessibilityHelper calls.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import chip.accessibility.e_2;

public class Chip extends CheckBox {
    // Bounds of a virtual view that has none
    public static final Rect w = new Rect();
    // The chip's drawable
    public e_2 e;
    // The close icon's click listener
    public View.OnClickListener h;
    public Drawable closeIcon;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
    }

    // Has a close icon
    public boolean c() {
        return closeIcon != null;
    }

    // The close icon's bounds: a square at the chip's end
    public static Rect a(Chip chip) {
        int size = chip.getHeight();
        return new Rect(chip.getWidth() - size, 0, chip.getWidth(), size);
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}

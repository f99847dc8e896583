// Stand-in for Material Components' ChipDrawable (see Chip): only whether it shows the close icon.
package com.google.android.material.chip;

/**
 * Unlike the real ChipDrawable, not a Drawable, and publicly constructible.
 */
public class ChipDrawable {
    private boolean closeIconVisible;

    public boolean isCloseIconVisible() {
        return closeIconVisible;
    }

    public void setCloseIconVisible(boolean closeIconVisible) {
        this.closeIconVisible = closeIconVisible;
    }
}

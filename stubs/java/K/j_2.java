// Stand-in for androidx's accessibility node wrapper, which no registry reachable here serves.
package K;

import android.view.accessibility.AccessibilityNodeInfo;

public class j_2 {
    public final AccessibilityNodeInfo a;

    public j_2(AccessibilityNodeInfo node) {
        this.a = node;
    }

    // Adds an action
    public void b(AccessibilityNodeInfo.AccessibilityAction action) {
        a.addAction(action);
    }
}

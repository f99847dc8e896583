// Stand-in for androidx's accessibility actions, which no registry reachable here serves.
package K;

import android.view.accessibility.AccessibilityNodeInfo;

public class e_2 {
    // The click action
    public static final AccessibilityNodeInfo.AccessibilityAction e = AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK;
}

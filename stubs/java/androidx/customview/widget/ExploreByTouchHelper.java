// Stand-in for androidx's ExploreByTouchHelper. androidx.customview is served as an AAR, but its
// helper is an AccessibilityDelegateCompat that also asks for getVirtualViewAt() and
// onPerformActionForVirtualView(), which ChipAccessibilityHelper doesn't have. This one is an
// accessibility delegate whose node provider lists the host's virtual views through
// getVisibleVirtualViews() and has onPopulateNodeForVirtualView() fill each virtual view's node.
package androidx.customview.widget;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class ExploreByTouchHelper extends View.AccessibilityDelegate {
    private final View host;

    public ExploreByTouchHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(List<Integer> virtualViewIds);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == View.NO_ID) {
                    AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(node);
                    ArrayList<Integer> ids = new ArrayList<>();
                    getVisibleVirtualViews(ids);
                    for (int id : ids) {
                        node.addChild(host, id);
                    }
                    return node;
                }
                // Unlike androidx, which throws when a filled virtual node lacks parent bounds or
                // any text or description, this stub checks nothing and returns the node as
                // filled.
                AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host, virtualViewId);
                node.setParent(host);
                onPopulateNodeForVirtualView(virtualViewId, AccessibilityNodeInfoCompat.wrap(node));
                return node;
            }
        };
    }
}

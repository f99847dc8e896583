// Stand-in for androidx's explore-by-touch helper, which no registry reachable here serves: an
// accessibility delegate whose node provider lists the host's virtual views through l() and has
// o() fill each virtual view's node.
package R;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import K.j_2;

public abstract class b_2 extends View.AccessibilityDelegate {
    private final View host;

    public b_2(View host) {
        this.host = host;
    }

    public abstract void l(ArrayList list);

    public abstract void o(int virtualViewId, j_2 node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == View.NO_ID) {
                    AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(node);
                    ArrayList<Integer> ids = new ArrayList<>();
                    l(ids);
                    for (int id : ids) {
                        node.addChild(host, id);
                    }
                    return node;
                }
                AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host, virtualViewId);
                node.setParent(host);
                o(virtualViewId, new j_2(node));
                return node;
            }
        };
    }
}

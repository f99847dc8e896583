/*
 * Both notifier methods only call notifyDataSetChanged, which makes the list ask for the count and
 * rows again.
 */
package lists;

import android.widget.BaseAdapter;

/**
 * An adapter whose notifier tells its list to draw the items again.
 */
public abstract class Refresher extends BaseAdapter {
    public final Notifier notifier = new Notifier();

    public final class Notifier {

        public void notifySize(int size) {
            notifyDataSetChanged();
        }

        public void refresh() {
            notifyDataSetChanged();
        }
    }
}

/*
 * Ties a screen's presenter to its lifecycle: subclasses set attachedPresenter before onStart,
 * which starts and renders it, and onStop releases it before the fragment stops.
 */
package base;

import android.app.Fragment;

import flow.Flow;

/**
 * A screen driven by its presenter: started and drawn when the screen starts, released when it
 * stops.
 */
public abstract class BaseFragment<T extends Flow> extends Fragment {
    public T attachedPresenter;

    @Override
    public void onStart() {
        super.onStart();
        attachedPresenter.start();
        attachedPresenter.render();
    }

    @Override
    public void onStop() {
        attachedPresenter.release();
        super.onStop();
    }
}

package net.altalin.view.viewfinder;

import android.view.ViewGroup;

/** A view finder that the activity shows as its content and that tells its listener of events. */
public abstract class AbstractBarcodeViewFinder implements IViewFinder {

    protected final ViewGroup layout;
    protected EventListener eventListener;

    protected AbstractBarcodeViewFinder(ViewGroup layout) {
        this.layout = layout;
    }

    public void registerEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ViewGroup getView() {
        return layout;
    }

    /** Turns the buttons to the direction that keeps them upright. */
    public abstract void setDirection(int direction);

}

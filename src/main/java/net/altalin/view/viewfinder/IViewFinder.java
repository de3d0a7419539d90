package net.altalin.view.viewfinder;

public interface IViewFinder {

    /** Moves the target to its default place. */
    void setDefaultTarget();

    interface EventListener {
        void onMessage(MessageDescription message);
    }

}

package net.altalin.view;

/** This class is meant to hold button and its layout data
 */
public final class ToolbarButtonHolder {
    
    /**
     * Button is fixed per holder; only size and direction can be reassigned.
     */
    final ToolbarButton button;
    int size;
    int direction;
    
    public ToolbarButtonHolder(ToolbarButton button, int direction, int size) {
        this.button = button;
        this.direction = direction;
        this.size = size;
    }
    
}

/*
 * Kinds of view finder message; a back button press is the only one.
 */
package net.altalin.view.viewfinder;

public enum MessageType {
    MSG_BACK_BUTTON_PRESSED
}

package net.altalin.ocr;

/**
 * The rights of the licence in use. No licence can be verified in this build, so this manager is
 * never valid and holds no right: the licence check refuses.
 */
public class RightsManager {

    public boolean isValid() {
        return false;
    }

    public boolean hasRight(Right right) {
        return false;
    }

}

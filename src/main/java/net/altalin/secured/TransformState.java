package net.altalin.secured;

/** The mapping state that a Quadrilateral may carry; nothing in this build sets or reads it. */
public final class TransformState {
}

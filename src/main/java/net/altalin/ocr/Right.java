package net.altalin.ocr;

/** Rights that a licence may grant. */
public enum Right {
    ALLOW_CUSTOM_UI,
    PDF417_ALLOW_DISABLE_OVERLAY_LOGO
}

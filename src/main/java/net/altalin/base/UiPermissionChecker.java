/*
 * Decides whether an object may use a custom UI, from the rights held by a RightsManager and, as a
 * fallback, from the runtime class name of the object. canUseCustomUi is the only entry point. It
 * checks the rights first. Only if the right is missing does it call matchesBlockedClass, which
 * hashes the class name and compares the digest with the three stored byte arrays using
 * bytesEqual.
 */
package net.altalin.base;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.altalin.ocr.Right;
import net.altalin.ocr.RightsManager;

final class UiPermissionChecker {

    // SHA-1 digests of the class names that may use a custom UI
    private static final byte[] hashA = new byte[] { -54, 1, -60, -19, 22 ,
                                                    117, -54, -31, 110, -122,
                                                    -59, 24, 92, -118, -100,
                                                    37, 54, -122, -39, -44 };

    private static final byte[] hashB = new byte[] { -15, -81, 75, 118, -61,
                                                     122, -40, -9, -62, 51,
                                                     13, 72, 123, -67, -109,
                                                     -13, -95, 52, -18, -50 };

    private static final byte[] hashC = new byte[] { -105, -119, -33, 79, -85,
                                                     -115, -97, -110, 119,
                                                     -17, 98, 112, 20, -46,
                                                     -51, -128, 49, -11, -115,
                                                     -37 };

    /**
     * Returns false whenever the rights manager is not valid, even for a class whose digest
     * matches. Returns true with a valid manager that grants ALLOW_CUSTOM_UI. Otherwise the result
     * is whatever the class-name digest check gives.
     */
    static boolean canUseCustomUi(RightsManager rightsManager, Object instance) {
        if (rightsManager.isValid()) {
            if (rightsManager.hasRight(Right.ALLOW_CUSTOM_UI)) {
                return true;
            } else {
                return matchesBlockedClass(instance);
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true when the SHA-1 digest of the fully qualified class name equals any of the three
     * stored arrays. If SHA-1 or the ISO-8859-1 encoding is unavailable, it prints the stack trace
     * and returns false, so the permission is denied.
     */
    private static boolean matchesBlockedClass(Object instance) {
        String className = instance.getClass().getName();
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // In ISO-8859-1 each character becomes exactly one byte, so the string length equals
            // the encoded byte count and the whole name is hashed.
            sha1.update(className.getBytes("iso-8859-1"), 0, className.length());
            byte[] product = sha1.digest();
            return bytesEqual(product, hashC) || bytesEqual(product, hashA) || bytesEqual(product, hashB);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares two arrays element by element. Arrays of different length are unequal. Two empty
     * arrays are equal.
     */
    private static boolean bytesEqual(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

}

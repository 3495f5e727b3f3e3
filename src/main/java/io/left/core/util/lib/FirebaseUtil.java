/*
 * Declares no fields or methods, so it has no state or behaviour to offer.
 */
package io.left.core.util.lib;

public class FirebaseUtil {
}

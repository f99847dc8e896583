/*
 * Offers a null check that throws NullPointerException with the caller's message and otherwise
 * returns the object, plus a shared merge function.
 */
package util;

import common.ErrorFunction;

public final class Checks {
    // Keeps the first of the pair
    public static final ErrorFunction errorFunction = (first, second) -> first;

    public static Object requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

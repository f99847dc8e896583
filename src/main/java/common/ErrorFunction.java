/*
 * The combiner that ZipSource applies to each pair; an exception it throws is sent on as onError.
 */
package common;

/**
 * Combines two items into one; it may throw.
 */
public interface ErrorFunction {
    Object apply(Object first, Object second) throws Exception;
}

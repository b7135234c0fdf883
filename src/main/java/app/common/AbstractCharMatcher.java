/*
 * Package-private CharMatcher base that adds no members; the concrete matchers here extend it.
 */
package app.common;

abstract class AbstractCharMatcher extends CharMatcher {
}

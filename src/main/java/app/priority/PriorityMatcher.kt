/*
 * Base predicate over T that carries a fixed priority set by subclasses at construction.
 */
package app.priority

abstract class PriorityMatcher<T> protected constructor(val priority: Int) {
    abstract fun matches(t: T): Boolean
}

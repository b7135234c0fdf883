/*
 * Sorts the entries by priority once. select then returns the value of the first matching entry,
 * or the default when nothing matches or that value is null.
 */
package app.selector

import app.priority.PriorityMatcher

class FirstMatchSelector<B, D>(
    instances: Set<Map.Entry<PriorityMatcher<D>, B>>, private val defaultInstance: B
) {
    private val entries: Set<Map.Entry<PriorityMatcher<D>, B>> = PrioritySorter.sortByPriority(
        instances
    )

    fun select(data: D): B {
        for (entry in entries) {
            if (entry.key.matches(data)) {
                return entry.value ?: defaultInstance
            }
        }
        return defaultInstance
    }
}

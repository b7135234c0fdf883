/*
 * Sorts the entries by priority once, at construction. selectAll then returns the values of all
 * matching entries in that order.
 */
package app.selector

import app.priority.PriorityMatcher

class AllMatchesSelector<B, D>(instances: Set<Map.Entry<PriorityMatcher<D>, B>>) {
    private val entries: Set<Map.Entry<PriorityMatcher<D>, B>> = PrioritySorter.sortByPriority(
        instances
    )

    fun selectAll(data: D): List<B> {
        return entries.filter { it.key.matches(data) }.map { it.value }
    }
}

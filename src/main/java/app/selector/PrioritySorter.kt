/*
 * Puts matcher-value entries in a TreeSet ordered by ascending matcher priority, so the selectors
 * walk them in that order. The comparator looks only at priority, so two entries with the same
 * priority count as duplicates and a warning is logged.
 */
package app.selector

import app.priority.PriorityMatcher
import app.logging.Logger2
import java.util.Comparator
import java.util.TreeSet

object PrioritySorter {
    fun <B, D> sortByPriority(
        instances: Set<Map.Entry<PriorityMatcher<D>, B>>
    ): Set<Map.Entry<PriorityMatcher<D>, B>> {
        return buildPrioritySet<B, D>(instances)
    }

    private fun <B, D> buildPrioritySet(
        instances: Set<Map.Entry<PriorityMatcher<D>, B>>
    ): Set<Map.Entry<PriorityMatcher<D>, B>> {
        // Order comes only from the comparator, so the iteration order of the input set has no
        // effect on the result.
        val set = TreeSet<Map.Entry<PriorityMatcher<D>, B>>(PriorityComparator())
        set.addAll(instances)
        return set
    }

    // Entries of equal priority compare as equal, so the set keeps only the first of them.
    private class PriorityComparator<B, D> : Comparator<Map.Entry<PriorityMatcher<D>, B>> {
        override fun compare(
            o1: Map.Entry<PriorityMatcher<D>, B>, o2: Map.Entry<PriorityMatcher<D>, B>
        ): Int {
            // Ascending: an entry with priority 1 comes before one with priority 5, so the lower
            // number is tried first.
            val compare = o1.key.priority.compareTo(o2.key.priority)
            // The inequality check skips the warning when an entry is compared with an entry equal
            // to it, such as itself.
            if (compare == 0 && o1 != o2) {
                Logger2.warn(
                    "Two Predicates with equal priority not supported, " +
                        o1.key.javaClass.simpleName + " is ignored"
                )
            }
            return compare
        }
    }
}

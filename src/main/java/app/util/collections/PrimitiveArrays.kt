/*
 * Provides binary search over the first count elements of sorted primitive arrays, shared empty
 * arrays, and helpers that round array sizes up to preferred allocation sizes.
 */
package app.util.collections

object PrimitiveArrays {

    @JvmStatic
    fun binarySearchInts(array: IntArray, count: Int, target: Int): Int {
        var start = 0
        var end = count - 1
        while (start <= end) {
            // The unsigned shift halves start + end correctly even when the sum overflows Int.
            val middle = start + end ushr 1
            val comparison = compareValues(array[middle], target)
            when {
                comparison < 0 -> start = middle + 1

                comparison > 0 -> end = middle - 1
                else -> return middle
            }
        }
        // When the target is absent, the result is the inverted insertion point, -start - 1. For
        // [1, 3, 5] and target 4, start ends at 2, so the result is -3.
        return start.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, count: Int, target: Long): Int {
        var start = 0
        var end = count - 1
        while (start <= end) {
            val middle = start + end ushr 1
            val comparison = compareValues(array[middle], target)
            when {
                comparison < 0 -> start = middle + 1

                comparison > 0 -> end = middle - 1
                else -> return middle
            }
        }
        return start.inv()
    }

    @JvmStatic
    fun equalObjects(a: Any?, b: Any?): Boolean = a == b

    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun idealByteArraySize(need: Int): Int {
        // Returns the smallest 2^i - 12 that holds need: need 20 gives 20 (i = 5), and need 21
        // gives 52 (i = 6).
        for (i in 4..31) {
            if (need <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }
        return need
    }

    @JvmStatic
    fun idealIntArraySize(need: Int): Int = idealByteArraySize(need * 4) / 4

    @JvmStatic
    fun idealLongArraySize(need: Int): Int = idealByteArraySize(need * 8) / 8
}

package at.ixvalor.android.core.common.util

/**
 * Simple class to pass only one float value in method.
 */
@JvmInline
value class FloatValue(val value: Float) {
    companion object {
        /**
         * The given whole number as a float, unchanged (16 gives 16f).
         */
        fun identity(value: Int): Float = value.identity()
    }
}

/**
 * This number as a float, unchanged (16 gives 16f).
 */
fun Int.identity(): Float = toFloat()

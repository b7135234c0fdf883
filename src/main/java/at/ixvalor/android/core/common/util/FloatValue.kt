package at.ixvalor.android.core.common.util

/**
 * Simple class to pass only one float value in method.
 */
@JvmInline
value class FloatValue(val value: Float)

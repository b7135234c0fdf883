/*
 * Memberless singleton whose single instance serves as a value.
 */
package at.ixvalor.android.scan2pay.tos

object TosContentAction

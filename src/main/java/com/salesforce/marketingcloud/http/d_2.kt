/*
 * Parcelable result of an HTTP exchange: status code, two optional strings, start and end times in
 * milliseconds, and headers. The nested builder collects these and turns missing headers into an
 * empty map; the companion adds a shortcut that stamps a result with the current time.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class d_2(
    @get:JvmName("b")
    val a: Int,
    @get:JvmName("a")
    val b: String?,
    @get:JvmName("e")
    val c: String?,
    @get:JvmName("f")
    val d: Long,
    @get:JvmName("c")
    val e: Long,
    @get:JvmName("d")
    val f: Map<String, List<String>>
) : Parcelable {
    /**
     * True for 2xx codes: 200 and 299 pass, 300 does not.
     */
    val g: Boolean
        @JvmName("g")
        get() = a in 200 until 300

    /**
     * Elapsed milliseconds, end time e minus start time d; zero for results from the timestamped
     * shortcut.
     */
    val h: Long
        @JvmName("h")
        get() = e - d

    companion object b_2 {
        fun a(): a_2 = a_2()

        @JvmStatic
        fun a(message: String, code: Int): d_2 =
            System.currentTimeMillis().let { now ->
                a()
                    .a(code)
                    .b(message)
                    .b(now)
                    .a(now)
                    .a()
            }
    }

    class a_2 {
        private var a: Int = 0
        private var b: String? = null
        private var c: String? = null
        private var d: Long = 0
        private var e: Long = 0
        private var f: Map<String, List<String>>? = null

        fun a(code: Int): a_2 = this.apply { a = code }
        fun b(startTimeMillis: Long): a_2 = this.apply { d = startTimeMillis }
        fun a(endTimeMillis: Long): a_2 = this.apply { e = endTimeMillis }
        fun b(message: String): a_2 = this.apply { c = message }
        fun a(body: String): a_2 = this.apply { b = body }
        fun a(headers: Map<String, List<String>>): a_2 = this.apply { f = headers }

        fun a(): d_2 =
            d_2(a, b, c, d, e, f ?: emptyMap())
    }
}

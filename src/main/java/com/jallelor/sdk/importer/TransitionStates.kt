/*
 * Transforms each payload and keeps the result in a list that persists across calls. When images
 * are requested, it combines the client token with every payload gathered so far and transforms
 * that combination. It then passes the combination, the raw payload and the token to a
 * reflectively resolved method and returns that method's bytes. The method is looked up once and
 * kept in a shared cache under a fixed key. A time value is stored separately and read back
 * unchanged.
 */
package com.jallelor.sdk.importer

import android.media.AudioTrack
import android.os.SystemClock
import com.jallelor.sdk.core.ReflectionCache
import com.jallelor.sdk.exceptions.TransformException
import com.jallelor.sdk.utils.ByteCombiner
import com.jallelor.sdk.utils.ByteTransformer
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

class TransitionStates {
    /**
     * Only grows, so each combined result also includes every earlier payload.
     */
    private val payloads = mutableListOf<ByteArray>()
    private var timeMillis: Long = 0

    fun setTimeMillis(timeMillis: Long) {
        this.timeMillis = timeMillis
    }

    @Throws(TransformException::class)
    fun encryptPayload(payload: ByteArray, includeImages: Boolean, clientToken: String): ByteArray {
        // The transform and the append happen even when images are not requested.
        payloads.add(payload.transformBytes())
        return if (includeImages) {
            val images = ByteCombiner.combine(clientToken.toByteArray(StandardCharsets.UTF_8), payloads)
            val imagesV3 = images.transformBytes()
            try {
                val cache = ReflectionCache.cache
                var method = cache[-1027392999]
                // The target method is resolved reflectively once and then cached
                if (method == null) {
                    val classId = 31 - (android.os.Process.myPid() shr 22)
                    val minVolume = AudioTrack.getMinVolume()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val targetClass = ReflectionCache.loadClass(
                        classId,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 296
                    ) as Class<*>
                    method = targetClass.getMethod("int", ByteArray::class.java, ByteArray::class.java, String::class.java)
                    cache[-1027392999] = method
                }
                (method as Method).invoke(null, payload, imagesV3, clientToken) as ByteArray
            } catch (e: Throwable) {
                // Reflection wraps the target's exception, so its cause is rethrown instead.
                throw e.cause ?: e
            }
        } else {
            // Without images, the caller gets back the untransformed input.
            payload
        }
    }

    val watchlistMonitorLoop: Long
        get() = timeMillis

    companion object {
        @Throws(TransformException::class)
        private fun ByteArray.transformBytes(): ByteArray =
            try {
                ByteTransformer.transform(this)
            } catch (e: Exception) {
                // Any transform failure surfaces as a TransformException wrapping the original.
                throw TransformException(e)
            }
    }
}

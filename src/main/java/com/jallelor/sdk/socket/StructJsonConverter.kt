/*
 * Converts between org.json objects and protobuf Struct and Value trees in both directions, and
 * builds a few JSON and proto messages for the socket layer. jsonToStruct walks each key and maps
 * the JSON type to a Value kind. Nested objects and arrays recurse back into it through the
 * toValue extensions. structToJson and ListValue.toJsonArray recurse the other way and call each
 * other for nested structs and lists. Numbers pass through as doubles in both directions.
 */
package com.jallelor.sdk.socket

import android.content.Context
import android.graphics.RectF
import com.google.protobuf.ListValue
import com.google.protobuf.NullValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import com.jallelor.sdk.capture.Payload
import com.jallelor.sdk.core.KeyStore2
import com.jallelor.sdk.network.model.proto.AckMessageOuterClass
import com.jallelor.sdk.util.JsonHelper
import org.json.JSONArray
import org.json.JSONObject

object StructJsonConverter {
    fun jsonToStruct(data: String): Struct {
        Struct.newBuilder().also {
            val json = JSONObject(data)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // The when has no else branch, so a value of any type not listed here is dropped
                // and its key never reaches the Struct.
                when (val value = json.get(key)) {
                    is Number -> it.putFields(key,value.toDouble().toValue())
                    is Boolean -> it.putFields(key, value.toValue())
                    is String -> it.putFields(key, value.toValue())
                    is JSONObject -> it.putFields(key, value.toValue())
                    is JSONArray -> it.putFields(key, value.toValue())
                    JSONObject.NULL -> it.putFields(key, Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build())
                }
            }
            // This return exits jsonToStruct itself, not just the also block.
            return it.build()
        }
    }

    fun structToJson(value: Struct): JSONObject = JSONObject().apply {
        value.fieldsMap.forEach {
            when(it.value.kindCase) {
                Value.KindCase.NULL_VALUE -> put(it.key, JSONObject.NULL)
                Value.KindCase.NUMBER_VALUE -> put(it.key, it.value.numberValue)
                Value.KindCase.STRING_VALUE -> put(it.key, it.value.stringValue)
                Value.KindCase.BOOL_VALUE -> put(it.key, it.value.boolValue)
                Value.KindCase.STRUCT_VALUE -> put(it.key, structToJson(it.value.structValue))
                Value.KindCase.LIST_VALUE -> put(it.key, it.value.listValue.toJsonArray())
                // An unset kind is written as JSON null, the same as an explicit null.
                Value.KindCase.KIND_NOT_SET -> put(it.key, JSONObject.NULL)
            }
        }
    }

    private fun ListValue.toJsonArray(): JSONArray = JSONArray().apply {
        // An empty list gives an empty JSONArray, and return@apply leaves only the apply block.
        if (this@toJsonArray.valuesList.isEmpty()) return@apply
        // every element is read as its own kind
        this@toJsonArray.valuesList.forEach {
            when(it.kindCase) {
                Value.KindCase.NULL_VALUE -> put(JSONObject.NULL)
                Value.KindCase.NUMBER_VALUE -> put(it.numberValue)
                Value.KindCase.STRING_VALUE -> put(it.stringValue)
                Value.KindCase.BOOL_VALUE -> put(it.boolValue)
                Value.KindCase.STRUCT_VALUE -> put(structToJson(it.structValue))
                Value.KindCase.LIST_VALUE -> put(it.listValue.toJsonArray())
                Value.KindCase.KIND_NOT_SET -> put(JSONObject.NULL)
            }
        }
    }

    /**
     * A nested object is serialized to text and parsed again by jsonToStruct, so nesting is
     * handled by that method's recursion.
     */
    private fun JSONObject.toValue(): Value = Value.newBuilder().setStructValue(jsonToStruct(this.toString())).build()

    // elements of an unsupported type are left out of the list
    private fun JSONArray.toValue(): Value = Value.newBuilder().setListValue(
        ListValue.newBuilder().addAllValues(
            (0 until this.length()).mapNotNull { index -> this.get(index).toValue() }
        )
    ).build()

    /**
     * Smart casts send each branch to the more specific toValue overload. Returning null here lets
     * the JSONArray conversion drop unsupported elements.
     */
    private fun Any.toValue(): Value? =
        when(this) {
            is String -> this.toValue()
            is Number -> this.toDouble().toValue()
            is Boolean -> this.toValue()
            is JSONObject -> this.toValue()
            is JSONArray -> this.toValue()
            JSONObject.NULL -> Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build()
            else -> null
        }

    private fun Double.toValue(): Value = Value.newBuilder().setNumberValue(this).build()

    private fun String.toValue(): Value = Value.newBuilder().setStringValue(this).build()

    private fun Boolean.toValue(): Value = Value.newBuilder().setBoolValue(this).build()

    /**
     * For received = 1500 and sequence = 3, this gives an AckMessage with sequence 3 and payload
     * {"received": 1500.0}.
     */
    fun createAckMessage(received: Long, sequence: Int): AckMessageOuterClass.AckMessage = AckMessageOuterClass.AckMessage.newBuilder()
        .setSequence(sequence)
        .setPayload(Value.newBuilder().setStructValue(Struct.newBuilder()
            .putFields("received", Value.newBuilder().setNumberValue(received.toDouble()).build())
            .build()
        ).build())
        .build()

    /**
     * The !! throws NullPointerException when readEntries returns null, and the JSONObject
     * constructor throws JSONException on text that is not a JSON object.
     */
    fun buildConfigJson(context: Context, key: String, prefs: KeyStore2): JSONObject =
        JSONObject(JsonHelper.readEntries(context, key, prefs)!!)

    fun toJsonObject(payload: Payload): JSONObject = JSONObject().apply {
        TransitionStates.fillJson(this, payload)
    }

    /**
     * The array holds left, top, width and height, in that order. For example, RectF(10, 20, 50,
     * 80) gives [10, 20, 40, 60].
     */
    fun rectToJsonArray(rect: RectF): JSONArray = JSONArray().apply {
        put(rect.left)
        put(rect.top)
        put(rect.width())
        put(rect.height())
    }
}

/*
 * Builds a FrameSource from a session JSON object, reading each field with a fallback when it is
 * missing. parseSession reads the token, type, flash pattern, names, camera, codec, GPA and
 * assurance settings, then gets tuning through parseTuning and passes it through toEngineTuning.
 * One TuningConverter, made from the context, is shared by the tuning step, GpaConfig.withTuning
 * and the returned FrameSource. parseTuning holds its defaults twice: as per-key fallbacks when
 * "lvn_parameters" exists and as a full config when it does not, so both lists must change
 * together.
 */
package com.jallelor.sdk.codec

import android.content.Context
import com.jallelor.sdk.capture.CameraParams
import com.jallelor.sdk.core.SessionConfig
import com.jallelor.sdk.gpa.FlashPattern
import com.jallelor.sdk.gpa.GpaConfig
import com.jallelor.sdk.session.AssuranceType
import com.jallelor.sdk.session.FrameSource
import com.jallelor.sdk.session.SessionType
import com.jallelor.sdk.tuning.TuningConverter
import com.jallelor.sdk.utils.JsonUtils
import com.jallelor.sdk.video.CodecConfig
import com.jallelor.sdk.video.VideoCodec
import org.json.JSONException
import org.json.JSONObject

object SessionParser {
    @JvmStatic
    @Throws(JSONException::class)
    fun parseSession(context: Context, json: JSONObject): FrameSource {
        // This one converter instance feeds engine tuning and GPA tuning, and is also passed on to
        // FrameSource.
        val converter = TuningConverter(context)

        val token = json.optString("token")
        // A missing "type" falls back to the string form of SessionType.ENROL before parsing.
        val purpose = SessionType.parse(json.optString("type", SessionType.ENROL.toString()))

        lateinit var flashPattern: FlashPattern
        // isNull is true both for an absent key and for a JSON null, so a "flash_pattern" array
        // wins and "flash_code" is read only otherwise; a non-array "flash_pattern" makes
        // getJSONArray throw JSONException.
        if (!json.isNull("flash_pattern")) {
            flashPattern = FlashPattern(json.getJSONArray("flash_pattern"))
        } else {
            flashPattern = FlashPattern(json.optString("flash_code"))
        }

        val userName = JsonUtils.optStringValue(json, "user_name")
        // optString without a fallback yields an empty string when the key is absent.
        val spName = json.optString("sp_name")

        val cameraParams =
            CameraParams.fromJson(context, json.optJSONObject("clux_parameters"))

        val deprecationWarning =
            JsonUtils.optStringWithDefault(json, "deprecation_warning", null)

        val sim = json.optBoolean("sim", false)
        val rtf = json.optBoolean("rtf", false)

        val slg = json.optBoolean("slg", false)

        var assuranceType =
            AssuranceType.fromValue(
                JsonUtils.optStringWithDefault(
                    json,
                    "assurance_type",
                    null
                )
            )
        // Any null from fromValue falls back to GENUINE_PRESENCE_ASSURANCE, so FrameSource always
        // gets a non-null assurance type.
        if (assuranceType == null) {
            assuranceType = AssuranceType.GENUINE_PRESENCE_ASSURANCE
        }

        val tuning = parseTuning(json)
        // Only the converted tuning reaches FrameSource; the raw tuning is used just as input
        // here.
        val engineTuning = toEngineTuning(tuning, converter)

        // A missing "codec" falls back to the AVC value; "factors" may be null.
        val codec = CodecConfig(
            VideoCodec.fromValue(json.optString("codec", VideoCodec.AVC.value)),
            json.optJSONObject("factors")
        )

        val gpaConfig = GpaConfig.withTuning(
            GpaConfig(json.optJSONObject("gpa_parameters")), converter
        )

        // Arguments are positional and rtf, sim and slg are all Booleans, so a swapped order would
        // still compile.
        return FrameSource(
            token,
            purpose,
            flashPattern,
            userName,
            spName,
            cameraParams,
            assuranceType,
            codec,
            gpaConfig,
            engineTuning,
            deprecationWarning,
            rtf,
            sim,
            slg,
            converter
        )
    }

    // Reads the "lvn_parameters" tuning; falls back to the defaults when it is absent.
    private fun parseTuning(json: JSONObject): SessionConfig {
        val lvnParameters = json.optJSONObject("lvn_parameters")
        // An absent "lvn_parameters" yields null here, which the elvis below turns into the full
        // default config.
        return (if (lvnParameters == null) null else {
            val wgv = lvnParameters.optJSONArray("wgv")
            // Each of the first three entries falls back on its own, so wgv [0.5] gives [0.5,
            // DEFAULT_WEIGHTS[1], DEFAULT_WEIGHTS[2]]; entries past index 2 are ignored.
            val weights = if (wgv == null) SessionConfig.DEFAULT_WEIGHTS else doubleArrayOf(
                wgv.optDouble(0, SessionConfig.DEFAULT_WEIGHTS[0]),
                wgv.optDouble(1, SessionConfig.DEFAULT_WEIGHTS[1]),
                wgv.optDouble(2, SessionConfig.DEFAULT_WEIGHTS[2])
            )
            val flags = lvnParameters.optJSONObject("flags")
            // A missing "flags" object, or a missing key in it, means false.
            val enableLongerPause =
                if (flags == null) false else flags.optBoolean("enable_longer_pause", false)
            SessionConfig(
                lui = lvnParameters.optDouble("lui", 0.05),
                frc = lvnParameters.optInt("frc", 10),
                fdt = lvnParameters.optDouble("fdt", 0.1),
                fsr = lvnParameters.optDouble("fsr", 1.25),
                weights = weights,
                vps = lvnParameters.optDouble("vps", 0.8),
                set = lvnParameters.optDouble("set", 0.15),
                lft = lvnParameters.optDouble("lft", 0.77),
                frw = lvnParameters.optInt("frw", 5),
                mmx = lvnParameters.optInt("mmx", 50),
                fof = lvnParameters.optDouble("fof", 0.2).toFloat(),
                mlt = lvnParameters.optDouble("mlt", 0.6),
                mst = lvnParameters.optDouble("mst", 0.9),
                crs = lvnParameters.optDouble("crs", 0.9),
                enableLongerPause = enableLongerPause,
                dop = lvnParameters.optInt("dop", 1000)
            )
        }) ?: SessionConfig(
            lui = 0.05,
            frc = 10,
            fdt = 0.1,
            fsr = 1.25,
            weights = SessionConfig.DEFAULT_WEIGHTS,
            vps = 0.8,
            set = 0.15,
            lft = 0.77,
            frw = 5,
            mmx = 50,
            fof = 0.2f,
            mlt = 0.6,
            mst = 0.9,
            crs = 0.9,
            enableLongerPause = false,
            dop = 1000
        )
    }

    // Passes every tuning value through the converter.
    private fun toEngineTuning(config: SessionConfig, c: TuningConverter): SessionConfig {
        // Double fields are narrowed with toFloat before conversion, while Int fields, weights and
        // the flag go in unchanged.
        return SessionConfig(
            lui = c.convertLui(config.lui),
            frc = c.convertFrc(config.frc),
            fdt = c.convertFdt(config.fdt.toFloat()),
            fsr = c.convertFsr(config.fsr.toFloat()),
            weights = c.convertWeights(config.weights),
            vps = c.convertVps(config.vps.toFloat()),
            set = c.convertSettle(config.set.toFloat()),
            lft = c.convertLft(config.lft.toFloat()),
            frw = c.convertFrw(config.frw),
            mmx = c.convertMmx(config.mmx),
            fof = c.convertFof(config.fof.toFloat()),
            mlt = c.convertMlt(config.mlt.toFloat()),
            mst = c.convertMst(config.mst.toFloat()),
            crs = c.convertCrs(config.crs.toFloat()),
            enableLongerPause = c.convertEnableLongerPause(config.enableLongerPause),
            dop = c.convertDop(config.dop)
        )
    }
}

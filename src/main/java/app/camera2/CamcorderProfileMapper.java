/*
 * Converts a platform CamcorderProfile into CameraX's EncoderProfilesProxy. It copies the
 * profile's duration and file format directly and turns its audio and video fields into per-track
 * proxy objects. fromCamcorderProfile is the only non-private entry point: it calls
 * audioProfilesFrom and videoProfilesFrom and hands both lists to
 * ImmutableEncoderProfilesProxy.create. No state is kept between calls.
 */
package app.camera2;

import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds EncoderProfilesProxy from the older CamcorderProfile. That profile carries exactly one audio track and
 * one video track, so each list here always has one entry.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class CamcorderProfileMapper {

    /**
     * Values are read straight from the profile's public fields, so the result carries whatever
     * the profile held, with no validation or range checks.
     */
    @NonNull
    public static EncoderProfilesProxy fromCamcorderProfile(@NonNull CamcorderProfile camcorderProfile) {
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(camcorderProfile.duration,
                camcorderProfile.fileFormat,
                audioProfilesFrom(camcorderProfile),
                videoProfilesFrom(camcorderProfile));
    }

    @NonNull
    private static List<EncoderProfilesProxy.AudioProfileProxy> audioProfilesFrom(@NonNull CamcorderProfile camcorderProfile) {
        List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles = new ArrayList<>();
        // CamcorderProfile has no media type or audio profile field, so both are derived from the
        // audio codec through EncoderProfilesProxy.
        audioProfiles.add(
                EncoderProfilesProxy.AudioProfileProxy.create(
                        camcorderProfile.audioCodec,
                        EncoderProfilesProxy.getAudioCodecMimeType(camcorderProfile.audioCodec),
                        camcorderProfile.audioBitRate,
                        camcorderProfile.audioSampleRate,
                        camcorderProfile.audioChannels,
                        EncoderProfilesProxy.getRequiredAudioProfile(camcorderProfile.audioCodec)));

        return audioProfiles;
    }

    @NonNull
    private static List<EncoderProfilesProxy.VideoProfileProxy> videoProfilesFrom(@NonNull CamcorderProfile camcorderProfile) {
        // Bit rate, frame rate and frame size are copied as they are, and the MIME type is derived
        // from the codec constant the same way as for audio.
        List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles = new ArrayList<>();
        // The seventh argument, -1, sits where EncoderProfilesMapper passes
        // VideoProfile.getProfile(), because CamcorderProfile carries no codec profile value; the
        // last three arguments are the same fixed values both mappers pass.
        videoProfiles.add(
                EncoderProfilesProxy.VideoProfileProxy.create(
                        camcorderProfile.videoCodec,
                        EncoderProfilesProxy.getVideoCodecMimeType(camcorderProfile.videoCodec),
                        camcorderProfile.videoBitRate,
                        camcorderProfile.videoFrameRate,
                        camcorderProfile.videoFrameWidth,
                        camcorderProfile.videoFrameHeight,
                        -1,
                        8,
                        0,
                        0));

        return videoProfiles;
    }
}

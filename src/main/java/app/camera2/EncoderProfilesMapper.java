/*
 * Copies a platform EncoderProfiles into CameraX's EncoderProfilesProxy. fromEncoderProfiles takes
 * the default duration and the recommended file format directly, and the two private helpers turn
 * each platform audio and video profile into its proxy counterpart. The helpers walk their lists
 * in order, so each proxy list keeps the platform list's order and size. An empty platform list
 * gives an empty proxy list.
 */
package app.camera2;

import android.media.EncoderProfiles;
import android.media.EncoderProfiles.AudioProfile;
import android.media.EncoderProfiles.VideoProfile;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts platform EncoderProfiles into EncoderProfilesProxy. EncoderProfiles only exists from API 31, hence the
 * S requirement.
 */
@RequiresApi(api = Build.VERSION_CODES.S)
class EncoderProfilesMapper {

    @NonNull
    public static EncoderProfilesProxy fromEncoderProfiles(@NonNull EncoderProfiles encoderProfiles) {
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(encoderProfiles.getDefaultDurationSeconds(),
                encoderProfiles.getRecommendedFileFormat(),
                mapAudioProfiles(encoderProfiles.getAudioProfiles()),
                mapVideoProfiles(encoderProfiles.getVideoProfiles()));
    }

    @NonNull
    private static List<EncoderProfilesProxy.AudioProfileProxy> mapAudioProfiles(@NonNull List<AudioProfile> audioProfileList) {
        List<EncoderProfilesProxy.AudioProfileProxy> result = new ArrayList<>();
        // Unlike CamcorderProfileMapper, the media type and codec profile are read from the
        // platform object here rather than derived from the codec.
        for (AudioProfile audioProfile : audioProfileList) {
            result.add(EncoderProfilesProxy.AudioProfileProxy.create(audioProfile.getCodec(),
                    audioProfile.getMediaType(),
                    audioProfile.getBitrate(),
                    audioProfile.getSampleRate(),
                    audioProfile.getChannels(),
                    audioProfile.getProfile()));
        }

        return result;
    }

    @NonNull
    private static List<EncoderProfilesProxy.VideoProfileProxy> mapVideoProfiles(@NonNull List<VideoProfile> videoProfileList) {
        List<EncoderProfilesProxy.VideoProfileProxy> result = new ArrayList<>();
        // The seventh argument takes the real codec profile from getProfile(). The trailing three
        // are fixed values, not read from the VideoProfile, and match what CamcorderProfileMapper
        // passes.
        for (VideoProfile videoProfile : videoProfileList) {
            result.add(EncoderProfilesProxy.VideoProfileProxy.create(videoProfile.getCodec(),
                    videoProfile.getMediaType(),
                    videoProfile.getBitrate(),
                    videoProfile.getFrameRate(),
                    videoProfile.getWidth(),
                    videoProfile.getHeight(),
                    videoProfile.getProfile(),
                    8,
                    0,
                    0));
        }

        return result;
    }
}

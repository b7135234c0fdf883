package app.camera2;

import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.z0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a1_2 from the older CamcorderProfile. That profile carries exactly one audio track and
 * one video track, so each list here always has one entry.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class CamcorderProfileMapper {

    @NonNull
    public static a1_2 fromCamcorderProfile(@NonNull CamcorderProfile camcorderProfile) {
        return a1_2.b_2.e(camcorderProfile.duration,
                camcorderProfile.fileFormat,
                audioProfilesFrom(camcorderProfile),
                videoProfilesFrom(camcorderProfile));
    }

    @NonNull
    private static List<a1_2.a_2> audioProfilesFrom(@NonNull CamcorderProfile camcorderProfile) {
        List<a1_2.a_2> audioProfiles = new ArrayList<>();
        // CamcorderProfile has no media type or audio profile field, so both are derived from the
        // audio codec through z0_2.
        audioProfiles.add(
                a1_2.a_2.a(
                        camcorderProfile.audioCodec,
                        z0_2.a(camcorderProfile.audioCodec),
                        camcorderProfile.audioBitRate,
                        camcorderProfile.audioSampleRate,
                        camcorderProfile.audioChannels,
                        z0_2.b(camcorderProfile.audioCodec)));

        return audioProfiles;
    }

    @NonNull
    private static List<a1_2.c_2> videoProfilesFrom(@NonNull CamcorderProfile camcorderProfile) {
        List<a1_2.c_2> videoProfiles = new ArrayList<>();
        // Profile is always -1 here, unlike the EncoderProfiles path. The trailing 8, 0, 0 match
        // that mapper.
        videoProfiles.add(
                a1_2.c_2.a(
                        camcorderProfile.videoCodec,
                        z0_2.c(camcorderProfile.videoCodec),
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

/*
 * Turns camera bitmaps and detected faces into capture statuses. It feeds a cropped grayscale face
 * region and the face's baseline to a SignalProcessor, then ranks the processor's flags into one
 * AnalysisStatus. For cameras other than Camera1, every call is analyzed. For Camera1, setActive
 * opens a tracking window, and the elapsed time in that window drives the callback's ready and
 * interrupted notifications.
 */
package com.jallelor.sdk.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelor.sdk.cameray.CameraConfig;
import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.cameray.CameraFrame2;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.analysis.AnalysisResult;
import com.jallelor.sdk.analysis.AnalysisStatus;

public class FaceAnalyzer implements AnalyzerContract {

    /**
     * Holds all analysis state; the threshold, frame settings, status text and quality methods
     * pass straight through to it.
     */
    private final SignalProcessor engine;
    private final AnalyzerContract.Callback2 callback;
    /**
     * Crop from the latest face frame, set to null when a frame has no face.
     */
    @Nullable
    private Bitmap lastBitmap;

    private final CameraFrame cameraType;
    /**
     * Camera1 only: pending marks an interruption caused by an expired match window, and startTime
     * is the base for the elapsed time given to the processor.
     */
    private boolean tracking = false;
    private boolean pending = false;
    private long startTime = 0;

    public FaceAnalyzer(@NonNull Context context, CameraFrame cameraType, @NonNull CameraParams cameraParams, AnalyzerContract.Callback2 callback, @NonNull CameraConfig cameraConfig) {
        engine = new SignalProcessor(context, cameraParams, cameraConfig);
        this.cameraType = cameraType;
        this.callback = callback;
    }

    /**
     * Passes the given ratio on to the signal processor.
     *
     * @param threshold ratio to apply
     */
    @Override
    public final void setThreshold(float threshold) {
        engine.setRatio(threshold);
    }

    /**
     * Starts or stops tracking; only takes effect for {@link CameraFrame#CAMERA1}.
     *
     * @param matching whether tracking is active
     */
    @Override
    public final void setActive(boolean matching) {
        if (!usesCamera1()) {
            return;
        }
        tracking = matching;
        // The clock restarts on both start and stop, so elapsed time always counts from the last
        // toggle.
        startTime = System.currentTimeMillis();
        if (!matching) {
            return;
        }
        // The processor is reset only when tracking starts.
        resetEngine();
    }

    /**
     * Analyze the {@link FaceFeature} from the given {@link Bitmap}
     *
     * @param bitmap to analyze
     * @param feature detected face, or null if none
     * @return {@link AnalysisResult} depending on what was found, or null while tracking is off on Camera1
     */
    @Override
    @Nullable
    public final AnalysisResult analyzeFace(@NonNull Bitmap bitmap, @Nullable FaceFeature feature) throws CaptureException {
        // Other cameras skip the tracking window and get a result on every call.
        if (!usesCamera1()) {
            return buildResult(bitmap, feature);
        }
        return analyzeFaceLocked(bitmap, feature);
    }

    @Override
    @Nullable
    public final Bitmap getBitmap() {
        return lastBitmap;
    }

    @Override
    public final String getStatus() {
        return engine.describe();
    }

    @Override
    public final double getQuality() {
        return engine.getScale();
    }

    @Override
    public final void setFrameData(CameraFrame2 cameraFrame2) {
        engine.applySettings(cameraFrame2);
    }

    private boolean isTimedOut(long thisTime) throws CaptureException {
        return engine.updateTimestamp(thisTime);
    }

    private boolean isWindowExpired(long l) throws CaptureException {
        boolean updateMatchState = engine.updateMatch(l);
        return updateMatchState;
    }

    private boolean usesCamera1() {
        if (cameraType == CameraFrame.CAMERA1) {
            return true;
        }
        return false;
    }

    private void resetEngine() {
        engine.reset();
    }

    private AnalysisResult buildResult(@NonNull Bitmap bitmap, @Nullable FaceFeature face) throws CaptureException {
        if (face != null) {
            RectF rectF = face.getBounds();
            // The insets are 30% of the width and 20% of the height on each side. For example,
            // bounds 100 wide and 200 tall at (10,20) give a crop at (40,40) sized 40 by 160.
            int f = (int) (0.6 * (rectF.right - rectF.left) / 2);
            int f2 = (int) (0.4 * (rectF.bottom - rectF.top) / 2);
            // Crop inwards from the face bounds; the vertical offset uses the vertical inset
            lastBitmap = ImageUtils.toGrayscale(bitmap, (int) rectF.left + f, (int) rectF.top + f2,
                    (int) (rectF.right - rectF.left) - 2 * f, (int) (rectF.bottom - rectF.top) - 2 * f2);
            CurveModel dct2 = new CurveModel(lastBitmap);
            engine.setBaseline(face.getBaseline());
            engine.setCurve(dct2);
        } else {
            // With no face, the baseline, curve and stored crop are all cleared, so nothing from
            // an earlier frame remains.
            engine.setBaseline(null);
            engine.setCurve(null);
            lastBitmap = null;
        }
        // buildTry's FrameStatus is stamped with the camera kind before it is wrapped in the
        // result.
        FrameStatus status = engine.buildTry(usesCamera1());
        updateStatus(status);
        // Checks run in priority order: no face, then TOO_BRIGHT, TOO_FAR and TOO_CLOSE. The
        // status stays READY only when none of these flags is set.
        AnalysisStatus analysisStatus = AnalysisStatus.READY;
        if (face == null) {
            analysisStatus = AnalysisStatus.NO_FACE;
        } else {
            if (engine.isSmoothedI() == true) {
                analysisStatus = AnalysisStatus.TOO_BRIGHT;
            } else {
                if (engine.isWaiting()) {
                    analysisStatus = AnalysisStatus.TOO_FAR;
                } else {
                    if (engine.isActive()) {
                        analysisStatus = AnalysisStatus.TOO_CLOSE;
                    }
                }
            }
        }
        AnalysisResult result = new AnalysisResult(analysisStatus, status);
        return result;
    }

    private synchronized void updateStatus(FrameStatus s) {
        boolean use1 = cameraType != CameraFrame.CAMERA1;
        if (use1) {
            s.isCamera2 = true;
        } else {
            s.isCamera2 = false;
        }
    }

    private AnalysisResult analyzeFaceLocked(@NonNull Bitmap bitmap, @Nullable FaceFeature face) throws CaptureException {
        // Milliseconds since the last setActive call; before any call, startTime is zero.
        long now = System.currentTimeMillis() - startTime;
        if (tracking) {
            // While tracking, a result is returned for every frame. A missing face or an expired
            // window also reports an interruption, but only the expired window sets pending.
            AnalysisResult result = buildResult(bitmap, face);
            if (face == null) {
                callback.onTrackingInterrupted();
            }
            else if (isWindowExpired(now)) {
                pending = true;
                callback.onTrackingInterrupted();
            }
            return result;
        }

        // Not tracking: a face, a pending interruption or an elapsed timer signals readiness
        if (face != null || pending || isTimedOut(now)) {
            // Ready fires on a face, on a pending interruption, or when updateTimestamp reports
            // true. The timestamp check runs only when there is no face and nothing is pending.
            // Clearing pending makes it fire once.
            pending = false;
            callback.onTrackingReady();
        }
        // Camera1 callers get null whenever tracking is off.
        return null;
    }
}

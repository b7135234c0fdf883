// Stand-in for AndroidX camera-mlkit-vision (not served): runs each ML Kit detector on every camera frame and hands all their results to the consumer.
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;
    /** Maps the frame to the target coordinate system; set by the camera through updateTransform. */
    private volatile Matrix transform;

    public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public void updateTransform(Matrix matrix) {
        transform = matrix == null ? null : new Matrix(matrix);
    }

    /** The frame stays open until every detector has finished with it. */
    @Override
    @androidx.camera.core.ExperimentalGetImage
    public void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        long timestamp = imageProxy.getImageInfo().getTimestamp();
        Matrix matrix = targetCoordinateSystem == ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL ? null : transform;
        List<Task<?>> tasks = new ArrayList<>();
        // Here every detector gets the frame at once, while the AndroidX analyzer hands it to the
        // detectors one after another.
        for (Detector<?> detector : detectors) {
            tasks.add(matrix == null ? detector.process(image, rotation) : detector.process(image, rotation, matrix));
        }
        Tasks.whenAllComplete(tasks).addOnCompleteListener(executor, done -> {
            Map<Detector<?>, Object> values = new HashMap<>();
            Map<Detector<?>, Throwable> errors = new HashMap<>();
            for (int i = 0; i < detectors.size(); i++) {
                Task<?> task = tasks.get(i);
                if (task.isSuccessful()) values.put(detectors.get(i), task.getResult());
                else if (task.getException() != null) errors.put(detectors.get(i), task.getException());
            }
            imageProxy.close();
            consumer.accept(new Result(values, errors, timestamp));
        });
    }

    /** What each detector found in one frame, or the error it failed with. */
    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> errors;
        private final long timestamp;

        Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> errors, long timestamp) {
            this.values = values;
            this.errors = errors;
            this.timestamp = timestamp;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }

        public Throwable getThrowable(Detector<?> detector) {
            return errors.get(detector);
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}

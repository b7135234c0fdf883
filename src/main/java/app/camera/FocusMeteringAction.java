package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.util.Preconditions;
import androidx.camera.core.MeteringPoint;

/**
 * An action configured with {@link MeteringPoint}s for auto focus, auto exposure and
 * auto white balance.
 */
@RequiresApi(api = 21)
public final class FocusMeteringAction {
    private final long mTimeoutMillis;
    private final List<MeteringPoint> mAfPoints;
    private final List<MeteringPoint> mAePoints;
    private final List<MeteringPoint> mAwbPoints;


    /**
     * Package-private, so instances come only from FocusMeteringActionBuilder.build(). Each getter
     * returns a read-only wrapper, so callers cannot add or remove points.
     */
    FocusMeteringAction(FocusMeteringActionBuilder builder) {
        mAfPoints = Collections.unmodifiableList(builder.mAfPoints);
        mAePoints = Collections.unmodifiableList(builder.mAePoints);
        mAwbPoints = Collections.unmodifiableList(builder.mAwbPoints);
        mTimeoutMillis = builder.mTimeoutMillis;
    }

    /**
     * The timeout in milliseconds.
     *
     * @return timeout
     */
    public long getTimeoutMillis() {
        return mTimeoutMillis;
    }

    /**
     * Get all points used for auto exposure.
     *
     * @return a list of all supplied points used for auto exposure.
     */
    @NonNull
    public List<MeteringPoint> getAePoints() {
        return mAePoints;
    }

    /**
     * Get all points used for auto focus.
     *
     * @return a list of all supplied points used for auto focus.
     */
    @NonNull
    public List<MeteringPoint> getAfPoints() {
        return mAfPoints;
    }

    /**
     * Get all points used for auto white balance.
     *
     * @return a list of all supplied points used for auto white balance.
     */
    @NonNull
    public List<MeteringPoint> getAwbPoints() {
        return mAwbPoints;
    }

    /**
     * true if the action has a positive timeout.
     */
    public boolean hasTimeout() {
        // Zero or a negative value means no timeout. The builder default of 5000 counts as a
        // timeout.
        return mTimeoutMillis > 0;
    }

    /**
     * A builder for {@link FocusMeteringAction}.
     * <p>
     * A minimum of one {@link MeteringPoint} must be added to the builder to
     * create a {@link FocusMeteringAction}.
     */
    public static class FocusMeteringActionBuilder  {
        final List<MeteringPoint> mAfPoints = new ArrayList<>();
        final List<MeteringPoint> mAePoints = new ArrayList<>();
        final List<MeteringPoint> mAwbPoints = new ArrayList<>();
        /**
         * Default timeout in milliseconds. The copy constructor overwrites it with the source
         * action's value.
         */
        long mTimeoutMillis = 5000;

        /**
         * Creates the {@link FocusMeteringActionBuilder} with the first {@link MeteringPoint} added
         * for the given metering modes. By default, the timeout is 5000 milliseconds.
         *
         * @param point The first point to be built into {@link FocusMeteringAction}.
         * @param metringModes The metering modes for the first point.
         */
        public FocusMeteringActionBuilder(@NonNull MeteringPoint point, int metringModes) {
            addPoint(point, metringModes);
        }

        /**
         * Adds a metering point with specified metering modes.
         *
         * @param point A {@link MeteringPoint} to add.
         * @param meteringModes The metering modes for the specified metering point.
         * @return builder that has one more {@link MeteringPoint} added to be built into
         * {@link FocusMeteringAction}.
         */
        @NonNull
        public FocusMeteringActionBuilder addPoint(@NonNull MeteringPoint point, int meteringModes) {
            // Metering mode bits: 1 = auto focus, 2 = auto exposure, 4 = auto white balance.
            Preconditions.checkArgument(point != null, "Point cannot be null.");
            // Only the three low bits are valid, so 1 to 7 is accepted and 0 or 8 throw. Example:
            // 3 adds the point to the AF and AE lists but not to AWB.
            Preconditions.checkArgument(meteringModes >= 1 && meteringModes <= 7,
                    "Invalid metering mode " + meteringModes);

            // Each bit is tested on its own. Adding the same point twice puts it in a list twice.
            if ((meteringModes & 1) != 0) {
                mAfPoints.add(point);
            }
            if ((meteringModes & 2) != 0) {
                mAePoints.add(point);
            }
            if ((meteringModes & 4) != 0) {
                mAwbPoints.add(point);
            }
            return this;
        }

        /**
         * Builds a {@link FocusMeteringAction} instance with current settings.
         */
        @NonNull
        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }

        /**
         * Clear the points assigned by the specified metering modes.
         *
         * @param meteringModes The specified metering modes that should be cleared.
         */
        @NonNull
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public FocusMeteringActionBuilder clearModes(int meteringModes) {
            // Uses the same bit values as addPoint. Bits other than 1, 2 and 4 are ignored, and 0
            // clears nothing.
            if ((meteringModes & 1) != 0) {
                mAfPoints.clear();
            }
            if ((meteringModes & 2) != 0) {
                mAePoints.clear();
            }
            if ((meteringModes & 4) != 0) {
                mAwbPoints.clear();
            }
            return this;
        }

        /**
         * Starts a builder from an existing action. The points are copied into fresh lists, so
         * editing this builder leaves the source action unchanged.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public FocusMeteringActionBuilder(@NonNull FocusMeteringAction action) {
            this.mAfPoints.addAll(action.getAfPoints());
            this.mAePoints.addAll(action.getAePoints());
            this.mAwbPoints.addAll(action.getAwbPoints());
            mTimeoutMillis = action.getTimeoutMillis();
        }

    }
}

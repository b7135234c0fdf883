package app.camera.resolution;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * Immutable once built. The constructor is package-private, so outside code creates instances only
 * through Builder.
 */
@RequiresApi(21)
public final class ResolutionSelector {

    @NonNull
    private final Rational aspectRatio;
    @Nullable
    private final ResolutionInfo resolutionInfo;
    @Nullable
    private final SizeFilter sizeFilter;
    private final int resolutionMode;

    ResolutionSelector(@NonNull Rational aspectRatio,
                       @Nullable ResolutionInfo resolutionInfo,
                       @Nullable SizeFilter sizeFilter,
                       int resolutionMode) {
        this.aspectRatio = aspectRatio;
        this.resolutionInfo = resolutionInfo;
        this.sizeFilter = sizeFilter;
        this.resolutionMode = resolutionMode;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    @NonNull
    public Rational getAspectRatio() {
        return aspectRatio;
    }

    @Nullable
    public SizeFilter getSizeFilter() {
        return sizeFilter;
    }

    @Nullable
    public ResolutionInfo getResolutionInfo() {
        return resolutionInfo;
    }

    /** Builder for {@link ResolutionSelector}. */
    public static final class Builder {

        /**
         * Defaults to Rational.ZERO (0/1), so getAspectRatio returns non-null unless a caller
         * passes null to setAspectRatio.
         */
        @Nullable
        private Rational aspectRatio = Rational.ZERO;
        /**
         * A null resolution info or size filter means it was never set; the selector keeps the
         * null as is.
         */
        @Nullable
        private ResolutionInfo resolutionInfo = null;
        @Nullable
        private SizeFilter sizeFilter = null;
        /**
         * The resolution mode is 0 unless setResolutionMode is called.
         */
        private int resolutionMode = 0;

        /** Creates a builder for {@link ResolutionSelector}. */
        public Builder() {
        }

        /**
         * Creates a <code>Builder</code> by a {@link ResolutionSelector} instance.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @NonNull
        public static Builder from(@NonNull ResolutionSelector resolutionSelector) {
            return new Builder(resolutionSelector);
        }

        /** Builds a {@link ResolutionSelector} instance from the builder. */
        @NonNull
        public ResolutionSelector build() {
            // Each call creates a new selector, so setters called later do not change selectors
            // already built.
            return new ResolutionSelector(aspectRatio, resolutionInfo, sizeFilter, resolutionMode);
        }

        /**
         * Sets the resolution mode.
         *
         * @return The current Builder.
         */
        @NonNull
        public Builder setResolutionMode(int mode) {
            this.resolutionMode = mode;
            return this;
        }

        /**
         * Sets the target aspect ratio.
         *
         * @param aspectRatio the aspect ratio of the image resolution to be selected
         * @return The current Builder.
         */
        @NonNull
        public Builder setAspectRatio(@NonNull Rational aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * Sets the output sizes filter.
         *
         * @return The current Builder.
         */
        @NonNull
        public Builder setSizeFilter(@NonNull SizeFilter sizeFilter) {
            this.sizeFilter = sizeFilter;
            return this;
        }

        /**
         * Sets the resolution info.
         *
         * @param resolutionInfo for the specified resolution.
         * @return The current Builder.
         */
        @NonNull
        public Builder setResolutionInfo(@NonNull ResolutionInfo resolutionInfo) {
            this.resolutionInfo = resolutionInfo;
            return this;
        }


        /**
         * Copies all four fields, so from(s).build() has the same values as s. The ResolutionInfo
         * and SizeFilter objects are shared with s, not duplicated.
         */
        private Builder(@NonNull ResolutionSelector resolutionSelector) {
            this.aspectRatio = resolutionSelector.getAspectRatio();
            this.resolutionInfo = resolutionSelector.getResolutionInfo();
            this.sizeFilter = resolutionSelector.getSizeFilter();
            this.resolutionMode = resolutionSelector.getResolutionMode();
        }
    }
}

/*
 * Declares a stoppable, coroutine-scoped analyzer that turns a bitmap and an optional face feature
 * into an analysis result, then exposes text, score, confidence and bitmap.
 */
package com.jallelor.sdk.result;

import android.graphics.Bitmap;

import com.jallelor.sdk.capture.CaptureException;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.analysis.AnalysisResult;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FrameAnalyzer2 extends StoppableCoroutineScope {

   @Nullable
   public abstract AnalysisResult analyze(@NotNull Bitmap bitmap,
      @Nullable  FaceFeature faceFeature)  throws CaptureException;

   @Nullable
   public abstract String getText();

   /**
    * A primitive float, so unlike the nullable confidence it cannot signal absence.
    */
   public abstract float getScore();

   @Nullable
   public abstract Double getConfidence();

    @Nullable
    public abstract Bitmap getBitmap();
}

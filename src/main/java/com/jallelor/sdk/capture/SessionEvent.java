/*
 * Turns camera frame settings, a stream of values and gain samples into derived figures by
 * evaluating expression strings taken from CameraParams. It packs those figures, with the applied
 * frame's metadata, into a CaptureBase. applySettings, setBaseline, setRatio and setCurve supply
 * the inputs. buildTry then refreshes e and v, feeds the gain smoother and evaluates the active,
 * waiting, ready and scale expressions in that order, keeping the result for describe. reset
 * snapshots the curve, the smoothed value and v so that expressions can compare against them
 * through ho, so and vo. updateTimestamp and updateMatch test the state and match expressions
 * against a time p, and each expression kind runs in its own CurveBuilder, all configured with the
 * same operators and functions.
 */
package com.jallelor.sdk.capture;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraConfig;
import com.jallelor.sdk.cameray.CameraFrame2;
import com.jallelor.sdk.core.ValueFormatter;
import com.jallelor.sdk.utils.EncodingUtils;
import com.jallelor.sdk.utils.Smoother;

import java.util.Locale;

/**
 * Holds per-session state, while the two counters below are static, so every instance reads and
 * writes the same pair.
 */
public class SessionEvent {

    // Rolling counters whose parity selects the trap branches (throw null, division by zero).
    private static int importSeed         = 1;
    private static int log2Scratch      = 0;

    /**
     * Smooths the gain samples that checkGain accepts; its value is bound as c and is the input to
     * log2Value.
     */
    private final Smoother gainSmoother  = new Smoother(0.4);
    /**
     * Smooths the values passed to setBaseline; its value is bound as s, stands in for so until
     * reset stores a baseline, and gates h, which returns -1.0 while the smoother is empty.
     */
    private final Smoother valueSmoother = new Smoother(0.4);

    /**
     * Stored from the constructor's Context argument; the code here reads nothing from it.
     */
    @NonNull private final Context config;
    /**
     * Source of the zoom ratio bound as z.
     */
    @NonNull private final CameraConfig host;
    /**
     * Supplies every expression string and the tc to cl parameters that describe prints.
     */
    @NonNull private final CameraParams config2;

    /**
     * Smoothed value captured by reset and bound as so; ho uses it only to check that a reference
     * exists, falling back to the live smoothed value while it is null.
     */
    private Double      baseline     = null;
    /**
     * Bound as t; applySettings restores 0.01 when a frame has none, it must be positive for e to
     * be computed, and a value above 10 blocks gain samples in checkGain.
     */
    private double      tolerance   = 0.01;
    /**
     * Curve captured by reset for ho; null until the first reset, and ho falls back to curveModel
     * meanwhile.
     */
    private CurveModel   resultCurve   = null;
    private double      lastTime   = 0.0;
    /**
     * When non-zero, buildTry takes it as v instead of the log2 of the smoothed gain; zero selects
     * the gain-derived figure.
     */
    private double      scaleRate = 0.0;
    /**
     * Bound as n; the same 1.8 is restored by applySettings when a frame carries no ratio.
     */
    private double      ratio = 1.8;
    /**
     * Bound as i; 100.0 is restored by applySettings when a frame carries no limit.
     */
    private double      limit = 100.0;
    /**
     * Bound as F; changed by setRatio and by frames that carry it, and otherwise kept across
     * frames.
     */
    private double      initialScale      = 0.0;
    /**
     * Last applied frame; its metadata is copied into every result, and each metadata field is
     * null while this is null.
     */
    private CameraFrame2   settings = null;
    /**
     * flagS, flagV and flagU record whether the last frame carried limit, ratio and tolerance,
     * letting a result tell configured values from defaults.
     */
    private boolean flagS = false;
    private boolean flagV = false;
    private boolean flagU = false;
    /**
     * e, written only by buildTry from computeOctaves.
     */
    private double      valueC = 0.0;
    /**
     * v, set by buildTry from scaleRate, the log2 gain or the value expression.
     */
    private double      valueB = 0.0;
    /**
     * vo, the v frozen by the last reset.
     */
    private double      valueE = 0.0;
    /**
     * Outcomes of the active, waiting and ready expressions from the last buildTry.
     */
    private boolean activeJ = false;
    private boolean      waitingK = false;
    private boolean      readyI = false;
    /**
     * Raw result of the scale expression; 1.0 until the first buildTry.
     */
    private double          scale = 1.0;
    /**
     * Outcomes of the last updateMatch and updateTimestamp.
     */
    private boolean      matchedG = false;
    private boolean      stateN = false;
    /**
     * p, the time last passed to updateTimestamp or updateMatch.
     */
    private double          elapsed = 0.0;
    /**
     * Result of the last buildTry, read by describe.
     */
    private CaptureBase lastResult = null;
    /**
     * Live curve used by h and, before any reset, by ho.
     */
    private CurveModel            curveModel;
    /**
     * One builder per expression kind: T waiting, A active, W ready, Z scale, Y value, X match, F
     * state and D gain.
     */
    private CurveBuilder               longCurveT;
    private CurveBuilder               longCurveA;
    private CurveBuilder               longCurveW;
    private CurveBuilder               longCurveZ;
    private CurveBuilder               longCurveY;
    private CurveBuilder               longCurveX;
    private CurveBuilder               longCurveF;
    private CurveBuilder               longCurveD;

    /**
     * Builds all eight builders up front, so every later call finds its builder non-null.
     */
    SessionEvent(@NonNull Context context, @NonNull CameraParams config, @NonNull CameraConfig host) {
        this.config = context;
        this.host = host;
        this.config2 = config;
        initCurves();
    }

    /**
     * Backs the '<' operator: yields 1.0 when the left operand is below the right one and 0.0
     * otherwise; the char argument is the operator symbol and is not read.
     */
    private static double weightIfBelow(double mask, char b, double current) throws CurveException {
        int seed = importSeed;
        int next = (((seed | 0x1e) << 1) - (seed ^ 0x1e) - 1) % 128;
        log2Scratch = next;
        if (mask < current) {
            int left = (next ^ 0x41 | next & 0x41) << 1;
            int right = -(next & ~0x41 | ~next & 0x41);
            int sum = ((left & right) + (left | right)) % 128;
            importSeed = sum;
            int step = (sum ^ 0x2c) + ((sum & 0x2c) << 1) - 1;
            log2Scratch = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return 1.0;
        }
        int left = seed & 0x47;
        int right = seed | 0x47;
        log2Scratch = ((left & right) + (left | right)) % 128;
        return 0.0;
    }

    /**
     * Backs ho(x): maps x through the curve captured by reset, or through the live curve before
     * any reset, and divides by 255, so a curve value of 51 gives 0.2. It returns -1.0 when there
     * is neither a stored baseline nor a smoothed value, or no curve at all. The baseline's number
     * only decides presence and never enters the result.
     */
    private double scaleByBaseline(double val) {
        int seed = log2Scratch;
        int shifted = (seed ^ 0x21 | seed & 0x21) << 1;
        int negated = -(seed & ~0x21 | ~seed & 0x21);
        int next = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
        importSeed = next;
        // A stored baseline takes precedence; without one, the live smoothed value stands in as
        // the presence check.
        Double current = this.baseline;
        if (current == null) {
            int flipped = seed ^ 7;
            int raised = (seed & 7 | flipped) << 1;
            int negatedFlip = -flipped;
            importSeed = ((raised & negatedFlip) + (raised | negatedFlip)) % 128;
            current = valueSmoother.getValue();
            int after = log2Scratch;
            importSeed = (((after | 0x6b) << 1) - (after ^ 0x6b)) % 128;
        } else {
            int low = next & 0x67;
            log2Scratch = (((next ^ 0x67 | low) << 1) - ~-(~low & (next | 0x67)) - 1) % 128;
        }
        // resultCurve stays null until reset, so ho then uses the live curve.
        CurveModel model = this.resultCurve;
        if (model == null) {
            int after = log2Scratch;
            int flipped = after ^ 0x4f;
            int raised = (after & 0x4f | flipped) << 1;
            int negatedFlip = -flipped;
            int step = ((raised | negatedFlip) << 1) - (raised ^ negatedFlip);
            int stepMod = step % 128;
            importSeed = stepMod;
            if (step % 2 == 0) {
                model = curveModel;
                int trap = 22 / 0;
            } else {
                model = curveModel;
            }
            stepMod += 47;
            log2Scratch = stepMod % 128;
        } else {
            int after = importSeed;
            int flipped = after ^ 0x79;
            int carry = -(-((after & 0x79) << 1));
            log2Scratch = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        }
        if (current != null) {
            int after = log2Scratch;
            int step = (after & ~0x69 | ~after & 0x69) - ~-(-((after & 0x69) << 1)) - 1;
            importSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 90 / 0;
            }
            if (model != null) {
                // Divides the curve output by 255, so a value of 255 maps to 1.0.
                double mapped = model.valueAt(val) / 255.0;
                int last = log2Scratch;
                int low = last & 0x4b;
                int check = low - ~(last ^ 0x4b | low) - 1;
                importSeed = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                return mapped;
            }
        }
        int last = log2Scratch;
        int low = last & 0x57;
        int rest = (last | 0x57) & ~low;
        int carry = -(-(low << 1));
        importSeed = (((rest | carry) << 1) - (rest ^ carry)) % 128;
        return -1.0;
    }

    /**
     * Backs clamp(...): consumes three arguments in order and hands them to EncodingUtils.clamp in
     * that same order; the function name string is not read.
     */
    private static double readNumber(String str, CurveBuilder.Arguments curveVar) throws CurveException {
        int seed = importSeed;
        int low = seed & 0x19;
        int next = ((seed | 0x19) & ~low) - ~(low << 1) - 1;
        log2Scratch = next % 128;
        if (next % 2 != 0) {
            EncodingUtils.clamp(curveVar.nextValue(), curveVar.nextValue(), curveVar.nextValue());
            throw null;
        }
        // The three nextValue calls are evaluated left to right, so argument order in the
        // expression matches the parameter order of clamp.
        double clamped = EncodingUtils.clamp(curveVar.nextValue(), curveVar.nextValue(), curveVar.nextValue());
        int after = importSeed;
        int bits = after & 0x1b;
        log2Scratch = (bits - ~(after ^ 0x1b | bits) - 1) % 128;
        return clamped;
    }

    /**
     * Backs the '€' operator: 1.0 when the left operand is at most the right one, else 0.0; 2.0 €
     * 2.0 gives 1.0.
     */
    private static double atMost(double comparator, char b, double mask) throws CurveException {
        int seed = log2Scratch;
        int low = seed & 0x51;
        int next = ((seed ^ 0x51 | low) << 1) - (~low & (seed | 0x51));
        importSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
            if (comparator <= mask) {
                seed += 116;
                importSeed = (-2 - ~seed) % 128;
                return 1.0;
            }
        } else if (comparator <= mask) {
            seed += 116;
            importSeed = (-2 - ~seed) % 128;
            return 1.0;
        }
        int both = seed & 0x6d;
        int either = seed | 0x6d;
        importSeed = (((both | either) << 1) - (both ^ either)) % 128;
        return 0.0;
    }

    /**
     * Binds twelve variables before evaluating: a lastTime, c smoothed gain, e valueC, i limit, n
     * ratio, s smoothed value, so baseline or smoothed value, t tolerance, v valueB, vo valueE, z
     * zoom ratio and F initialScale. All are read at each call, so an expression sees the state as
     * of that call. p is not among them; the timestamp methods set it on their own builders.
     */
    private double evaluateCurve(CurveBuilder curveVar, String str) throws CaptureException {
        int seed = log2Scratch;
        int both = seed & 0x43;
        int either = seed ^ 0x43 | both;
        importSeed = ((both & either) + (either | both)) % 128;
        double result;
        try {
            result = curveVar.setVariable("a", lastTime).setVariable("c", getFilteredA()).setVariable("e", valueC)
                    .setVariable("i", limit).setVariable("n", ratio).setVariable("s", getFilteredValue())
                    .setVariable("so", getLogBaseline()).setVariable("t", tolerance).setVariable("v", valueB)
                    .setVariable("vo", valueE).setVariable("z", readCounter()).setVariable("F", initialScale)
                    .evaluate(str);
        } catch (CurveException curveException) {
            // Expression errors reach callers as CaptureException, the only checked type buildTry
            // and the timestamp methods declare.
            throw new CaptureException(curveException);
        }
        int after = importSeed;
        log2Scratch = ((after ^ 0x3f) + ((after & 0x3f) << 1)) % 128;
        return result;
    }

    /**
     * Value bound as so: the baseline stored by reset or, before that, the current smoothed value,
     * which is -1.0 when empty; no logarithm is taken here.
     */
    private double getLogBaseline() {
        int seed = importSeed;
        int flipped = seed & ~0x7d | ~seed & 0x7d;
        int carry = (seed & 0x7d) << 1;
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        log2Scratch = next % 128;
        int parity = next % 2;
        Double current = this.baseline;
        double doubleValue;
        if (parity != 0) {
            doubleValue = EncodingUtils.orDefault(current, getFilteredValue()).doubleValue();
            int trap = 47 / 0;
        } else {
            doubleValue = EncodingUtils.orDefault(current, getFilteredValue()).doubleValue();
        }
        return doubleValue;
    }

    /**
     * Snapshots the state into a CaptureBase, with h(0.5) and ho(0.5) evaluated at the midpoint.
     * The constructor takes long runs of doubles and booleans, so swapping two neighbours would
     * still compile; keep the order in step with CaptureBase.
     */
    private synchronized CaptureBase buildResult() {
        CameraFrame2 frame = this.settings;
        return new CaptureBase(initialScale, ScreenInfo.getScreenDiagonalMm(), lastTime, getFilteredA(), valueC,
                mapThroughCurve(0.5), scaleByBaseline(0.5), limit, flagS, ratio, flagV, getFilteredValue(),
                getLogBaseline(), tolerance, flagU, valueB, readCounter(), valueE, readyI, activeJ, waitingK, scale,
                matchedG, stateN, elapsed,
                frame != null ? frame.getAperture() : null,
                frame != null ? frame.getExposureTime() : null,
                frame != null ? frame.getFrameDuration() : null,
                frame != null ? frame.getSensitivity() : null,
                frame != null ? frame.getAeMode() : null,
                frame != null ? frame.getFocusDistance() : null,
                frame != null ? frame.getWhiteBalanceMode() : null,
                frame != null ? frame.getColorTemperature() : null,
                frame != null ? frame.getFocalLength() : null,
                frame != null ? frame.getAeState() : null,
                frame != null ? frame.getAfState() : null,
                frame != null ? frame.getAwbState() : null,
                frame != null ? frame.getAfMode() : null,
                frame != null ? frame.getAwbMode() : null);
    }

    /**
     * Value bound as z: the host's zoom ratio, or 1.0 when the host reports none.
     */
    private double readCounter() {
        int next = importSeed + 37;
        log2Scratch = next % 128;
        if (next % 2 != 0) {
            host.getZoomRatio();
            throw null;
        }
        Number number = host.getZoomRatio();
        if (number == null) {
            int seed = importSeed;
            log2Scratch = (((seed ^ 5 | seed & 5) << 1) - ~-(seed & ~5 | ~seed & 5) - 1) % 128;
            int sum = (seed ^ 0x74) + ((seed & 0x74) << 1);
            int step = ~sum + (sum << 1);
            log2Scratch = step % 128;
            if (step % 2 != 0) {
                int trap = 51 / 0;
            }
            return 1.0;
        }
        // Any Number type from the host is accepted and widened to double.
        double doubleValue = number.doubleValue();
        int seed = log2Scratch;
        int both = seed & 0x75;
        int either = -(-(seed | 0x75));
        importSeed = (((both | either) << 1) - (either ^ both)) % 128;
        return doubleValue;
    }

    /**
     * Creates one builder. A is fixed at the screen diagonal read here, so later changes to it do
     * not reach expressions, although buildResult reads it fresh. F is bound now but rebound by
     * evaluateCurve on every call.
     */
    private CurveBuilder buildCurve() {
        // Comparisons yield 1.0 or 0.0; '&' yields 1.0 only when both sides are exactly 1.0 and
        // '|' when either is, so expressions that act as conditions must produce exactly 1.0 to
        // count as true.
        CurveBuilder curve = new CurveBuilder()
                .addFunction("clamp", (s, n) -> readNumber(s, n))
                .addOperator(new CurveBuilder.Operator('>', 10, 10, 66, false,
                        (double a, char op, double b) -> greaterThan(a, op, b)))
                .addOperator(new CurveBuilder.Operator('<', 10, 10, 66, false,
                        (double a, char op, double b) -> weightIfBelow(a, op, b)))
                .addOperator(new CurveBuilder.Operator('&', 5, 5, 66, false,
                        (double a, char op, double b) -> bothOne(a, op, b)))
                .addOperator(new CurveBuilder.Operator('|', 5, 5, 66, false,
                        (double a, char op, double b) -> isNotUnit(a, op, b)))
                .addOperator(new CurveBuilder.Operator('£', 10, 10, 66, false,
                        (double a, char op, double b) -> atLeast(a, op, b)))
                .addOperator(new CurveBuilder.Operator('€', 10, 10, 66, false,
                        (double a, char op, double b) -> atMost(a, op, b)))
                .addFunction("h", (s, n) -> readDouble(s, n))
                .addFunction("ho", (s, n) -> readElse(s, n))
                .setConstant("A", ScreenInfo.getScreenDiagonalMm())
                .setVariable("F", initialScale);
        int next = log2Scratch + 55;
        importSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 86 / 0;
        }
        return curve;
    }

    /**
     * Assigns one fresh builder to each expression kind, so a variable set on one, such as p, does
     * not appear on the others.
     */
    private void initCurves() {
        int seed = log2Scratch;
        int both = seed & 7;
        int either = -(-(seed ^ 7 | both));
        importSeed = ((both & either) + (either | both)) % 128;
        longCurveT = buildCurve();
        longCurveA = buildCurve();
        longCurveW = buildCurve();
        longCurveZ = buildCurve();
        longCurveY = buildCurve();
        longCurveX = buildCurve();
        longCurveF = buildCurve();
        longCurveD = buildCurve();
        int after = log2Scratch;
        int flipped = after ^ 0x67;
        int carry = (after & 0x67) << 1;
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        importSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Value bound as e: log2(n² / t), computed only when both t and n are positive and 0.0
     * otherwise. With the defaults n = 1.8 and t = 0.01, 3.24 / 0.01 = 324 and log2(324) ≈ 8.34.
     */
    private double computeOctaves() {
        int seed = (importSeed + 41) % 128;
        log2Scratch = seed;
        double octaves = 0.0;
        int left;
        int right;
        if (tolerance > 0.0) {
            int next = (seed + 87) % 128;
            importSeed = next;
            if (ratio > 0.0) {
                log2Scratch = ((next & ~0x4f | ~next & 0x4f) - ~((next & 0x4f) << 1) - 1) % 128;
                octaves = Math.log(ratio * ratio / tolerance) / Math.log(2.0);
                int current = log2Scratch;
                left = current ^ 0x69;
                right = (current & 0x69) << 1;
            } else {
                left = seed & 0x79;
                right = seed | 0x79;
            }
        } else {
            left = seed & 0x79;
            right = seed | 0x79;
        }
        importSeed = (left + right) % 128;
        int after = log2Scratch;
        int shifted = (after ^ 0x3b | after & 0x3b) << 1;
        int negated = -(~after & 0x3b | after & ~0x3b);
        importSeed = ((shifted & negated) + (negated | shifted)) % 128;
        return octaves;
    }

    /**
     * Evaluates the gain expression and adds the result to the gain smoother only when it lies
     * between 0 and 100000 and t is at most 10. A gain of 250 with t = 0.01 is added, while the
     * same gain with t = 20 is dropped without an error, leaving c and log2Value on earlier
     * samples.
     */
    private void checkGain() throws CaptureException {
        importSeed = (log2Scratch + 83) % 128;
        double gain = evaluateCurve(longCurveD, config2.getGainExpression());
        if (!(gain < 0.0)) {
            int seed = importSeed;
            int both = seed & 0x4b;
            int next = ((seed ^ 0x4b | both) << 1) - ~-((seed | 0x4b) & ~both) - 1;
            log2Scratch = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (!(gain > 100000.0) && !(tolerance > 10.0)) {
                gainSmoother.add(gain);
                int after = importSeed;
                int step = (after ^ 0xc) + ((after & 0xc) << 1) - 1;
                log2Scratch = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return;
            }
        }
        Locale.getDefault();
        int seed = log2Scratch;
        int both = seed & 0x43;
        int next = both + (seed ^ 0x43 | both);
        importSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 15 / 0;
        }
    }

    /**
     * Log base 2 of the smoothed gain, or -1.0 before any sample was accepted. A smoothed gain of
     * 400 gives about 8.64, and a smoothed 0, which checkGain accepts, gives negative infinity.
     */
    private double log2Value() {
        log2Scratch = (importSeed + 49) % 128;
        Number number = gainSmoother.getValue();
        if (number == null) {
            int seed = log2Scratch;
            int step = ((seed | 0x5d) << 1) - (seed ^ 0x5d);
            int next = step % 128;
            importSeed = next;
            if (step % 2 == 0) {
                throw null;
            }
            int after = ((next | 0x11) << 1) - (next ^ 0x11);
            log2Scratch = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return -1.0;
        }
        // Math.log ratio gives log base 2, so a gain of 8 yields 3.0.
        double log2Value = Math.log(number.doubleValue()) / Math.log(2.0);
        int seed = importSeed;
        log2Scratch = ((seed & 0x43) + (seed | 0x43)) % 128;
        return log2Value;
    }

    /**
     * Value bound as s: the smoothed value, or -1.0 when setBaseline has supplied nothing since
     * the smoother was last cleared.
     */
    private double getFilteredValue() {
        int next = importSeed + 23;
        log2Scratch = next % 128;
        if (next % 2 != 0) {
            EncodingUtils.orDefault(valueSmoother.getValue(), -1.0).doubleValue();
            throw null;
        }
        return EncodingUtils.orDefault(valueSmoother.getValue(), -1.0).doubleValue();
    }

    /**
     * Value bound as c: the smoothed gain, or -1.0 before checkGain has accepted a sample.
     */
    private double getFilteredA() {
        int seed = log2Scratch;
        importSeed = (((seed | 0x73) << 1) - (seed ^ 0x73)) % 128;
        double doubleValue = EncodingUtils.orDefault(gainSmoother.getValue(), -1.0).doubleValue();
        int after = importSeed;
        int both = after & 0x23;
        int either = -(-(after ^ 0x23 | both));
        log2Scratch = ((both ^ either) + ((either & both) << 1)) % 128;
        return doubleValue;
    }

    /**
     * Backs the '£' operator: 1.0 when the left operand is at least the right one, else 0.0.
     */
    private static double atLeast(double mask, char b, double current) throws CurveException {
        int seed = importSeed;
        int both = seed & 0x39;
        int either = seed ^ 0x39 | both;
        int next = ((both & either) + (both | either)) % 128;
        log2Scratch = next;
        if (mask >= current) {
            int low = seed & 0x73;
            log2Scratch = (low + (seed ^ 0x73 | low)) % 128;
            return 1.0;
        }
        int low = next & 7;
        importSeed = (((next ^ 7 | low) << 1) - (~low & (next | 7))) % 128;
        return 0.0;
    }

    /**
     * Backs the '>' operator: 1.0 when the left operand is strictly greater, so 2.0 > 2.0 gives
     * 0.0.
     */
    private static double greaterThan(double lhsValue, char b, double rhsValue) throws CurveException {
        int seed = log2Scratch;
        int next = (seed + 115) % 128;
        importSeed = next;
        if (lhsValue > rhsValue) {
            int shifted = (next | 0x73) << 1;
            int negated = -(next & ~0x73 | ~next & 0x73);
            int sum = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
            log2Scratch = sum;
            int both = sum & 0x61;
            int either = sum ^ 0x61 | both;
            int step = ((both | either) << 1) - (both ^ either);
            importSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 73 / 0;
            }
            return 1.0;
        }
        int both = seed & 0x65;
        int step = ((seed ^ 0x65 | both) << 1) - ~-(~both & (seed | 0x65)) - 1;
        importSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return 0.0;
    }

    /**
     * Derives p from the timestamp, stores it as elapsed and sets it on the state builder only,
     * then runs the state expression. The state holds only when that expression gives exactly 1.0,
     * so 0.999 or 2.0 count as false. The outcome also goes to stateN for the next result.
     */
    final synchronized boolean updateTimestamp(long timestamp) throws CaptureException {
        int next = log2Scratch + 23;
        importSeed = next % 128;
        int parity = next % 2;
        boolean result = true;
        done: {
            if (parity == 0) {
                double time = elapsed = timestamp - 1000.0;
                if (evaluateCurve(longCurveF.setVariable("p", time), config2.getStateExpression()) != 1.0) {
                    int step = importSeed + 70;
                    log2Scratch = (~step + (step << 1)) % 128;
                    result = false;
                    break done;
                }
            } else {
                double time = elapsed = timestamp / 1000.0;
                if (evaluateCurve(longCurveF.setVariable("p", time), config2.getStateExpression()) != 1.0) {
                    int step = importSeed + 70;
                    log2Scratch = (~step + (step << 1)) % 128;
                    result = false;
                    break done;
                }
            }
            int seed = importSeed;
            log2Scratch = (((seed ^ 5 | seed & 5) << 1) - (~seed & 5 | seed & ~5)) % 128;
        }
        // Written on both outcomes, so a failed check clears an earlier true state.
        stateN = result;
        int after = importSeed;
        int both = after & 0x35;
        log2Scratch = (both + (after ^ 0x35 | both)) % 128;
        return result;
    }

    /**
     * Ready outcome of the last buildTry; false until one has run.
     */
    final synchronized boolean isSmoothedI() {
        int seed = importSeed;
        boolean smoothedI = this.readyI;
        int both = seed & 0x35;
        int rest = (seed | 0x35) & ~both;
        int carry = both << 1;
        log2Scratch = (((rest | carry) << 1) - (rest ^ carry)) % 128;
        return smoothedI;
    }

    /**
     * Waiting outcome of the last buildTry.
     */
    final synchronized boolean isWaiting() {
        int seed = log2Scratch;
        int both = seed & 0x73;
        int either = -(-(seed ^ 0x73 | both));
        int next = (both & either) + (both | either);
        importSeed = next % 128;
        boolean isWaiting_;
        if (next % 2 == 0) {
            isWaiting_ = this.waitingK;
            int trap = 38 / 0;
        } else {
            isWaiting_ = this.waitingK;
        }
        seed += 65;
        importSeed = seed % 128;
        if (seed % 2 == 0) {
            int trap = 19 / 0;
            return isWaiting_;
        }
        return isWaiting_;
    }

    /**
     * Raw scale expression result of the last buildTry.
     */
    final synchronized double getScale() {
        int seed = log2Scratch;
        int both = seed & 0x15;
        int next = (((seed ^ 0x15 | both) << 1) - ~-((seed | 0x15) & ~both) - 1) % 128;
        importSeed = next;
        double scale_ = this.scale;
        int low = next & 0x7b;
        log2Scratch = (low - ~(next ^ 0x7b | low) - 1) % 128;
        return scale_;
    }

    /**
     * Active outcome of the last buildTry.
     */
    final synchronized boolean isActive() {
        int seed = importSeed;
        int shifted = (seed ^ 0x71 | seed & 0x71) << 1;
        int negated = -(~seed & 0x71 | seed & ~0x71);
        int next = log2Scratch = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        boolean active = this.activeJ;
        int step = next + 41;
        importSeed = step % 128;
        if (step % 2 != 0) {
            return active;
        }
        throw null;
    }

    /**
     * Captures a reference point: the current curve, smoothed value and v become the values behind
     * ho, so and vo until the next reset. If the smoother is empty, baseline becomes null and so
     * and ho fall back to live values.
     */
    final synchronized void reset() {
        int seed = importSeed;
        int step = (seed ^ 0x19) + ((seed & 0x19) << 1);
        log2Scratch = step % 128;
        if (step % 2 == 0) {
            resultCurve = curveModel;
            baseline = valueSmoother.getValue();
            valueE = valueB;
            int after = log2Scratch;
            int both = after & 0x25;
            importSeed = (((after ^ 0x25 | both) << 1) - ~-((after | 0x25) & ~both) - 1) % 128;
            return;
        }
        resultCurve = curveModel;
        baseline = valueSmoother.getValue();
        valueE = valueB;
        throw null;
    }

    /**
     * Builds a multi-line text, joined with newlines, of the configured parameters followed by the
     * last result's figures labelled with their expression variable names. It returns an empty
     * string before the first buildTry.
     */
    final String describe() {
        int seed = log2Scratch;
        int both = seed & 0x5d;
        int either = seed ^ 0x5d | both;
        int step = (both & either) + (either | both);
        int next = step % 128;
        importSeed = next;
        present: {
            if (step % 2 == 0) {
                CaptureBase current = this.lastResult;
                int trap = 28 / 0;
                if (current != null) {
                    break present;
                }
            } else if (this.lastResult != null) {
                break present;
            }
            int shifted = (next | 0x3f) << 1;
            int negated = -(~next & 0x3f | next & ~0x3f);
            int sum = ((shifted & negated) + (negated | shifted)) % 128;
            log2Scratch = sum;
            int raised = ((sum | 0x6a) << 1) - (sum ^ 0x6a);
            int last = ~raised + (raised << 1);
            importSeed = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            return "";
        }
        // Lines marked '<-' come from config2 at call time, while the lines after them come from
        // lastResult.
        String tcLine = "<- tc: " + config2.getTc();
        String tfLine = "<- tf: " + config2.getTf();
        String tbLine = "<- tb: " + config2.getTb();
        String sdLine = "<- sd: " + config2.getSd();
        String evLine = "<- ev: " + config2.getEv();
        String suLine = "<- su: " + config2.getSu();
        String slLine = "<- sl: " + config2.getSl();
        String clLine = "<- cl: " + config2.getCl();
        String screenLine = "A = " + ValueFormatter.format(Double.valueOf(lastResult.screenDiagonalMm));
        String scaleLine = "F = " + ValueFormatter.format(Double.valueOf(lastResult.initialScale)) + " z = " + ValueFormatter.format(Double.valueOf(lastResult.counter));
        String lastTimeLine = "a = " + ValueFormatter.format(Double.valueOf(lastResult.lastTime));
        String filteredALine = "c = " + ValueFormatter.format(Double.valueOf(lastResult.filteredA));
        String octavesLine = "e = " + ValueFormatter.format(Double.valueOf(lastResult.valueC));
        String mappedLine = "h[o](0.5) = " + ValueFormatter.format(Double.valueOf(lastResult.mappedValue)) + " [" + ValueFormatter.format(Double.valueOf(lastResult.scaledValue)) + "]";
        String limitLine = "i = " + ValueFormatter.format(Double.valueOf(lastResult.limit));
        String ratioLine = "n = " + ValueFormatter.format(Double.valueOf(lastResult.ratio));
        String filteredLine = "s[o] = " + ValueFormatter.format(Double.valueOf(lastResult.filteredValue)) + " [" + ValueFormatter.format(Double.valueOf(lastResult.logBaseline)) + "]";
        String toleranceLine = "t = " + ValueFormatter.format(Double.valueOf(lastResult.tolerance));
        String valueLine = "v[o] = " + ValueFormatter.format(Double.valueOf(lastResult.valueB)) + " [" + ValueFormatter.format(Double.valueOf(lastResult.valueE)) + "]";
        String elapsedLine = "p = " + ValueFormatter.format(Double.valueOf(lastResult.elapsed));
        // The ld line shows 1 when the result's ld flag is false and a higher digit when it is
        // true.
        StringBuilder ldBuilder = new StringBuilder("ld = ");
        int isLd;
        if (lastResult.ld) {
            int current = log2Scratch;
            int shifted = (current | 0x3f) << 1;
            int negated = -(0x3f & ~current | current & ~0x3f);
            int sum = (shifted & negated) + (negated | shifted);
            importSeed = sum % 128;
            isLd = sum % 2 == 0 ? 3 : 2;
            int low = current & 0x5f;
            importSeed = (((current | 0x5f) & ~low) + (low << 1)) % 128;
        } else {
            isLd = 1;
            int current = importSeed;
            int low = current & 0x1f;
            log2Scratch = (low + (current ^ 0x1f | low)) % 128;
        }
        String ldLine = ldBuilder.append(isLd).toString();
        // Output line built from the result's tc, tf, tb, sd, su and sl; sd goes through formatSd
        // rather than format.
        String outputLine = "-> tc = " + lastResult.tc + " tf = " + lastResult.tf + " tb = " + lastResult.tb + " sd = " + ValueFormatter.formatSd(Double.valueOf(lastResult.sd)) + " su = " + lastResult.su + " sl = " + lastResult.sl;
        String joined = TextUtils.join("\n", new String[]{tcLine, tfLine, tbLine, sdLine, evLine, suLine, slLine, clLine, screenLine, scaleLine, lastTimeLine, filteredALine, octavesLine, mappedLine, limitLine, ratioLine, filteredLine, toleranceLine, valueLine, elapsedLine, ldLine, outputLine});
        int after = log2Scratch;
        importSeed = ((after & 0x29) + (after | 0x29)) % 128;
        return joined;
    }

    /**
     * Backs h(x): maps x through the live curve via mapThroughCurve.
     */
    private double readDouble(String str, CurveBuilder.Arguments curveVar) throws CurveException {
        int seed = importSeed;
        int step = (seed ^ 0x5d) + ((seed & 0x5d) << 1);
        log2Scratch = step % 128;
        if (step % 2 != 0) {
            mapThroughCurve(curveVar.nextValue());
            throw null;
        }
        double mapped = mapThroughCurve(curveVar.nextValue());
        int raised = importSeed + 86;
        int last = ~raised + (raised << 1);
        log2Scratch = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return mapped;
    }

    /**
     * Backs the '&' operator: 1.0 only when both operands are exactly 1.0, so 1.0 & 0.5 gives 0.0.
     */
    private static double bothOne(double a, char b, double aVal) throws CurveException {
        int seed = log2Scratch;
        int step = (seed & ~0x6d | ~seed & 0x6d) + ((seed & 0x6d) << 1);
        importSeed = step % 128;
        if (step % 2 == 0 ? 1.0 == a : 1.0 == a) {
            int either = seed | 0x55;
            int shifted = either << 1;
            int negated = -(either & ~(seed & 0x55));
            int sum = (shifted & negated) + (negated | shifted);
            importSeed = sum % 128;
            if (sum % 2 == 0 ? 1.0 == aVal : 1.0 == aVal) {
                importSeed = ((seed ^ 0x29) + ((seed & 0x29) << 1)) % 128;
                return 1.0;
            }
        }
        int low = seed & 0x79;
        importSeed = (low + (seed ^ 0x79 | low)) % 128;
        return 0.0;
    }

    /**
     * Backs ho(x): maps its single argument through scaleByBaseline.
     */
    private double readElse(String str, CurveBuilder.Arguments curveVar) throws CurveException {
        int seed = importSeed;
        int flipped = seed ^ 0x75;
        int carry = (seed & 0x75) << 1;
        int step = (flipped ^ carry) + ((carry & flipped) << 1);
        log2Scratch = step % 128;
        int parity = step % 2;
        double scaled = scaleByBaseline(curveVar.nextValue());
        if (parity != 0) {
            int trap = 48 / 0;
        }
        int after = importSeed;
        log2Scratch = (((after ^ 0x67 | after & 0x67) << 1) - (~after & 0x67 | after & ~0x67)) % 128;
        return scaled;
    }

    /**
     * Works like updateTimestamp for the match expression on its own builder, with p = timestamp /
     * 1000.0, so 2500 gives 2.5. A match can hold only when the expression gives exactly 1.0, and
     * the outcome is kept in matchedG.
     */
    final synchronized boolean updateMatch(long timestamp) throws CaptureException {
        int seed = importSeed;
        log2Scratch = (-2 - ~((seed ^ 0x24) + ((seed & 0x24) << 1))) % 128;
        double time = elapsed = timestamp / 1000.0;
        double lResult = evaluateCurve(longCurveX.setVariable("p", time), config2.getMatchExpression());
        boolean result = false;
        if (lResult == 1.0) {
            int current = log2Scratch;
            int both = current & 0x7d;
            int step = (~both & (current | 0x7d)) - ~(both << 1) - 1;
            importSeed = step % 128;
            if (step % 2 != 0) {
                result = true;
            }
            int low = current & 0x6b;
            int rest = (current | 0x6b) & ~low;
            int carry = low << 1;
            importSeed = (((rest | carry) << 1) - (rest ^ carry)) % 128;
        } else {
            importSeed = (log2Scratch + 67) % 128;
        }
        matchedG = result;
        int current = log2Scratch;
        int both = current & 0x4b;
        int step = both + (current ^ 0x4b | both);
        importSeed = step % 128;
        if (step % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Copies a frame's settings in; value must not be null because it is dereferenced at once.
     * Each missing field falls back to the default its field starts with (a 0, i 100, n 1.8, t
     * 0.01, scaleRate 0), except initialScale, which keeps its previous value. Each of flagS,
     * flagV and flagU can be true only when the frame carried limit, ratio or tolerance
     * respectively.
     */
    final synchronized void applySettings(CameraFrame2 value) {
        int seed = log2Scratch;
        int both = seed & 0x3f;
        int either = seed ^ 0x3f | both;
        importSeed = ((both ^ either) + ((either & both) << 1)) % 128;
        lastTime = EncodingUtils.orDefault(value.getLastTime(), 0.0).doubleValue();
        Double limitValue = value.getLimit();
        boolean hasLimit;
        if (limitValue != null) {
            int current = log2Scratch;
            int low = current & 0x55;
            int rest = (current | 0x55) & ~low;
            int carry = -(-(low << 1));
            int sum = (rest & carry) + (rest | carry);
            importSeed = sum % 128;
            if (sum % 2 != 0) {
                hasLimit = true;
            } else {
                hasLimit = false;
            }
        } else {
            log2Scratch = (importSeed + 47) % 128;
            hasLimit = false;
        }
        flagS = hasLimit;
        // The default is applied after the flag is set, so flagS still shows whether the 100.0
        // came from the frame.
        limit = EncodingUtils.orDefault(limitValue, 100.0).doubleValue();
        Double ratioValue = value.getRatio();
        boolean hasRatio;
        if (ratioValue != null) {
            int current = log2Scratch;
            int low = current & 9;
            int rest = (current | 9) & ~low;
            int carry = low << 1;
            log2Scratch = ((importSeed = ((rest ^ carry) + ((rest & carry) << 1)) % 128) + 13) % 128;
            hasRatio = true;
        } else {
            int current = importSeed;
            int flipped = current ^ 0x2b;
            int shifted = (current & 0x2b | flipped) << 1;
            int negated = -flipped;
            log2Scratch = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
            hasRatio = false;
        }
        flagV = hasRatio;
        ratio = EncodingUtils.orDefault(ratioValue, 1.8).doubleValue();
        scaleRate = EncodingUtils.orDefault(value.getScaleRate(), 0.0).doubleValue();
        Double toleranceValue = value.getTolerance();
        boolean hasTolerance;
        if (toleranceValue != null) {
            int current = importSeed;
            int low = current & 0x77;
            int rest = current ^ 0x77 | low;
            int sum = ((low & rest) + (rest | low)) % 128;
            log2Scratch = sum;
            int shifted = (sum | 0x51) << 1;
            int negated = -(sum & ~0x51 | ~sum & 0x51);
            importSeed = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
            hasTolerance = true;
        } else {
            int current = log2Scratch;
            importSeed = (((current | 0x67) << 1) - (current ^ 0x67)) % 128;
            hasTolerance = false;
        }
        flagU = hasTolerance;
        tolerance = EncodingUtils.orDefault(toleranceValue, 0.01).doubleValue();
        // The current initialScale is the fallback, so a frame without one leaves any value set by
        // setRatio in place.
        initialScale = EncodingUtils.orDefault(value.getInitialScale(), initialScale).doubleValue();
        // Kept only for its metadata, which buildResult copies into each result.
        settings = value;
        int after = log2Scratch;
        int low = after & 0x51;
        int step = ((after ^ 0x51 | low) << 1) - ((after | 0x51) & ~low);
        importSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    /**
     * Adds a value to the value smoother; a null clears the smoother instead, so s and h read -1.0
     * until new values arrive. The stored baseline is not changed here; only reset sets it.
     */
    final synchronized void setBaseline(Double value) {
        int seed = importSeed;
        int low = seed & 0x71;
        int step = ((seed | 0x71) & ~low) + (low << 1);
        log2Scratch = step % 128;
        present: {
            if (step % 2 != 0) {
                int trap = 82 / 0;
                if (value == null) {
                    break present;
                }
            } else if (value == null) {
                break present;
            }
            valueSmoother.add(value);
            int current = importSeed;
            int sum = (current & 5) + (current | 5);
            log2Scratch = sum % 128;
            if (sum % 2 == 0) {
                return;
            }
            throw null;
        }
        valueSmoother.reset();
        int current = log2Scratch;
        int flipped = current ^ 0x2b;
        int next = ((current & 0x2b | flipped) << 1) - ~-flipped - 1;
        importSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
    }

    /**
     * Order matters here. valueC is refreshed first, then valueB, then the gain expression,
     * then active, waiting, ready and scale. The later expressions therefore see this round's e, v
     * and smoothed gain c, while log2Value reads the gain smoother before checkGain adds this
     * round's sample, so v lags the gain by one sample.
     */
    final synchronized CaptureBase buildTry(boolean recomputeValue) throws CaptureException {
        int seed = log2Scratch;
        importSeed = ((seed & ~0x41 | ~seed & 0x41) + ((seed & 0x41) << 1)) % 128;
        valueC = computeOctaves();
        double log2Result = this.scaleRate;
        // A non-zero scaleRate from the frame wins; otherwise v is the log2 smoothed gain, which
        // is -1.0 before any gain sample.
        if (log2Result != 0.0) {
            int current = importSeed;
            int flipped = current ^ 0x6b;
            int carry = (current & 0x6b) << 1;
            int sum = (flipped & carry) + (carry | flipped);
            log2Scratch = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
        } else {
            log2Result = log2Value();
            int current = log2Scratch;
            int low = current & 0x49;
            importSeed = (low + (current ^ 0x49 | low)) % 128;
        }
        valueB = log2Result;
        // The value expression sees v as the scaleRate or log2 result just set, so it can refine
        // that figure; valueE keeps the v frozen by reset.
        if (recomputeValue) {
            int current = log2Scratch;
            int low = current & 1;
            int shifted = (current ^ 1 | low) << 1;
            int negated = -((current | 1) & ~low);
            int sum = (shifted & negated) + (negated | shifted);
            importSeed = sum % 128;
            if (sum % 2 == 0) {
                valueB = evaluateCurve(longCurveY, config2.getValueExpression());
                throw null;
            }
            valueB = evaluateCurve(longCurveY, config2.getValueExpression());
        }
        // Runs after v is set and before the condition expressions, so c in those expressions
        // already includes this round's gain sample.
        checkGain();
        // Active can be set only when the expression gives exactly 1.0.
        double activeResult = evaluateCurve(longCurveA, config2.getActiveExpression());
        boolean readyI_2 = false;
        boolean activeJ_2;
        if (activeResult == 1.0) {
            int step = log2Scratch + 59;
            int next = step % 128;
            importSeed = next;
            activeJ_2 = step % 2 != 0;
            int sum = (next ^ 0x28) + ((next & 0x28) << 1);
            log2Scratch = (~sum + (sum << 1)) % 128;
        } else {
            importSeed = (-2 - ~(log2Scratch + 104)) % 128;
            activeJ_2 = false;
        }
        activeJ = activeJ_2;
        boolean waitingK_2;
        // Waiting holds only on an exact 1.0.
        if (evaluateCurve(longCurveT, config2.getWaitingExpression()) == 1.0) {
            importSeed = (log2Scratch + 43) % 128;
            waitingK_2 = true;
        } else {
            int current = log2Scratch;
            int shifted = (current ^ 0x77 | current & 0x77) << 1;
            int negated = -(~current & 0x77 | current & ~0x77);
            importSeed = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
            waitingK_2 = false;
        }
        waitingK = waitingK_2;
        // Ready holds only on an exact 1.0.
        if (evaluateCurve(longCurveW, config2.getReadyExpression()) == 1.0) {
            int current = importSeed;
            int flipped = current ^ 0x65;
            int carry = -(-((current & 0x65) << 1));
            log2Scratch = (((flipped | carry) << 1) - (flipped ^ carry)) % 128;
            log2Scratch = (current + 117) % 128;
            readyI_2 = true;
        } else {
            int current = importSeed;
            int low = current & 7;
            log2Scratch = (low - ~-(-(current ^ 7 | low)) - 1) % 128;
        }
        readyI = readyI_2;
        // Scale keeps the raw expression result rather than a 1.0 test.
        scale = evaluateCurve(longCurveZ, config2.getScaleExpression());
        // Kept so describe reports this round's figures.
        CaptureBase build = lastResult = buildResult();
        int after = log2Scratch;
        importSeed = ((after ^ 0x61) + ((after & 0x61) << 1)) % 128;
        return build;
    }

    /**
     * Despite its name this sets initialScale (F), not n; null leaves F as it was. Widening the
     * Float shows its rounding, so 1.1f becomes 1.100000023841858.
     */
    final synchronized void setRatio(Float value) {
        int step = importSeed + 69;
        int next = step % 128;
        log2Scratch = next;
        if (step % 2 == 0) {
            if (value != null) {
                int low = next & 0x6d;
                importSeed = (low + (next ^ 0x6d | low)) % 128;
                initialScale = value.floatValue();
                int current = log2Scratch;
                int flipped = current ^ 0x6f;
                int shifted = (current & 0x6f | flipped) << 1;
                int negated = -flipped;
                importSeed = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
            }
            importSeed = (log2Scratch + 49) % 128;
            return;
        }
        throw null;
    }

    /**
     * Backs the '|' operator: 0.0 only when neither operand is exactly 1.0, else 1.0; 0.5 | 1.0
     * gives 1.0 and 0.5 | 0.5 gives 0.0.
     */
    private static double isNotUnit(double a, char b, double c) throws CurveException {
        int seed = log2Scratch;
        int low = seed & 0x17;
        int either = seed ^ 0x17 | low;
        importSeed = ((low ^ either) + ((low & either) << 1)) % 128;
        if (1.0 != a) {
            int both = seed & 0x4f;
            int all = -(-(seed | 0x4f));
            int next = (((both | all) << 1) - (both ^ all)) % 128;
            importSeed = next;
            if (1.0 != c) {
                int step = ((next | 0x31) << 1) - (next ^ 0x31);
                log2Scratch = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return 0.0;
            }
        }
        int both = seed & 0x65;
        int rest = ~both & (seed | 0x65);
        int carry = -(-(both << 1));
        int sum = (rest & carry) + (carry | rest);
        importSeed = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return 1.0;
    }

    /**
     * Value of h(x): the live curve's value at x divided by 255, so a curve value of 204 gives
     * 0.8. It is gated on the value smoother holding a value and returns -1.0 when the smoother is
     * empty or no curve is set.
     */
    private double mapThroughCurve(double val) {
        int seed = log2Scratch;
        int raised = (seed ^ 0x56) + ((seed & 0x56) << 1);
        int step = ~raised + (raised << 1);
        importSeed = step % 128;
        if (step % 2 == 0) {
            valueSmoother.getValue();
            throw null;
        }
        if (valueSmoother.getValue() != null) {
            CurveModel model = this.curveModel;
            if (model != null) {
                double mapped = model.valueAt(val) / 255.0;
                int current = importSeed;
                log2Scratch = ((current & 7) - ~(current | 7) - 1) % 128;
                return mapped;
            }
        }
        int next = importSeed + 13;
        log2Scratch = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return -1.0;
    }

    /**
     * Replaces the live curve, which h uses at once. ho keeps the curve captured by the last
     * reset, so it sees the new curve only after the next reset, or right away if reset has never
     * run.
     */
    final synchronized void setCurve(CurveModel value) {
        int seed = importSeed;
        int step = (seed ^ 0x70) + ((seed & 0x70) << 1) - 1;
        int next = step % 128;
        log2Scratch = next;
        if (step % 2 == 0) {
            curveModel = value;
            int either = next | 3;
            importSeed = ((either << 1) - ~-(either & ~(next & 3)) - 1) % 128;
            return;
        }
        curveModel = value;
        throw null;
    }
}

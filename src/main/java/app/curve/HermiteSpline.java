package app.curve;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/**
 * Monotone cubic Hermite spline through (t, y) points; getValue reads dimension j at t.
 */
public class HermiteSpline extends MonotonicCurveFit {
	public HermiteSpline(double[] time, double[][] y) {
		super(time, y);
	}

	public double getValue(double t, int j) {
		return getPos(t, j);
	}
}

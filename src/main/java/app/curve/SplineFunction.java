/*
 * Parses the numbers in a text like f(0, 0.5, 1) and fits a HermiteSpline through them over 0 to
 * 1, with shifted copies on each side. Value and slope are read from the spline's first dimension.
 */
package app.curve;

import java.util.Arrays;

/**
 * Spline function described by a string
 */

public class SplineFunction extends Curve {
	HermiteSpline spline;
	SplineFunction(String function) {
		expression = function;
		double [] vals = new double[function.length() / 2]; // big enough
		int start = function.indexOf('(') + 1;
		int end = function.indexOf(',', start);
		int count = 0;
		for (; end != -1; count++) {
			vals[count] = Double.parseDouble(function.substring(start, end).trim());
			start = end + 1;
			end = function.indexOf(',', start);
		}
		vals[count] = Double.parseDouble(function.substring(start, function.indexOf(')', start)).trim());
		vals = Arrays.copyOf(vals, count + 1);
		spline = buildSpline(vals);
	}

	private static HermiteSpline buildSpline(double [] vals) {
		// Needs at least two values. With vals [0, 0.5, 1], half is 2 and dt is 0.5, so ts becomes
		// [-1, -0.5, 0, 0.5, 1, 1.5, 2] and ys holds the same numbers.
		double [] ts = new double[vals.length * 3 - 2];
		double [][] ys = new double[ts.length][1];
		int half = vals.length - 1;
		double dt = 1 / (double)half;
		double t;
		double v;
		for (int i = 0; i < vals.length; i++) {
			v = vals[i];
			ys[i + half][0] = v;
			t = dt * i;
			ts[i + half] = t;
			if (i > 0) {
				ys[half * 2 + i][0] = 1 + v;
				ts[half * 2 + i] = 1 + t;
				ys[i-1][0] = v - 1 - dt;
				ts[i-1] = t - 1 - dt;
			}
		}

		HermiteSpline sp = new HermiteSpline(ts, ys);
		System.out.println(" 0 " + sp.getValue(0,0));
		System.out.println(" 1 " + sp.getValue(1,0));
		return sp;
	}

	@Override
	public double getValue(double x) {
		return spline.getValue(x,0);
	}

	@Override
	public double getSlope(double x) {
		return spline.getSlope(x,0);
	}
}

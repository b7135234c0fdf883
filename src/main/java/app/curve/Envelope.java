/*
 * Collects up to ten timed points, the fixed size of the times and levels arrays, along with the
 * highest waveform code seen. It then sorts the points by time and fits a CurveFit of a chosen
 * type over them. addPoint must run before buildSpline, which sorts the shared arrays in place
 * with PointSorter and keeps one point per distinct time. applyWaveform maps a phase to a periodic
 * shape for subclasses to use.
 */
package app.curve;

import java.text.DecimalFormat;
import java.text.Format;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * Envelope built from timed points and a waveform
 */

public abstract class Envelope {
	protected static float TWO_PI = (float) (Math.PI * 2f);
	protected CurveFit spline;
	protected int waveform = 0;
	protected int pointCount;
	protected int[] times = new int[10];
	protected float[][] levels = new float[10][3]; // level, tension, value
	protected String name;
	protected float[] scratch = new float[3];
	protected boolean valid = false;
	protected long time;
	protected float cached = Float.NaN;

	@SuppressWarnings({"PointlessArithmeticExpression", "RedundantIfStatement"})
	protected float applyWaveform(float p) {
		// Maps phase p to a shape by waveform code, with any code outside 1 to 6 falling back to
		// sine. For example, BOUNCE at p = 0.25 gives x = 1 - |1 - 2| = 0, so it returns 1.
		switch (waveform) {
			default: // SIN
				return (float) Math.sin(p * TWO_PI);
			case 1: // SQUARE
				return (float) Math.signum(p * TWO_PI);
			case 2: // TRIANGLE
				return 1 - Math.abs(p);
			case 3: // SAWTOOTH
				return ((p * 2 + 1) % 2 - 1);
			case 4: // REVERSE SAW
				return 1 - ((p * 2 + 1) % 2);
			case 5: // COSINE
				return (float) Math.cos(p * TWO_PI);
			case 6: // BOUNCE
				float x = 1 - Math.abs((p * 4) % 4 - 2);
				return 1 - x * x;
		}
	}

	public void addPoint(int time, float level, float tension, int w, float value) {
		times[pointCount] = time;
		levels[pointCount][0] = level;
		levels[pointCount][1] = tension;
		levels[pointCount][2] = value;
		// The envelope's waveform is the largest code among all added points.
		waveform = Math.max(waveform, w);
		pointCount++;
	}

	protected void setTime(long time) {
		this.time = time;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void buildSpline(int splineType) {
		if (pointCount == 0) {
			System.err.println("Error no points added to " + name);
			return;
		}
		// Sorting the rows first makes equal times adjacent, so the duplicate check against the
		// previous entry works.
		PointSorter.sort(times, levels, 0, pointCount - 1);
		int v = 1;
		for (int j = 1; j < pointCount; j++) {
			if (times[j] != times[j-1]) v++;
		}
		if (v == 0) v=1;
		double [] time = new double[v];
		double [][] level = new double[v][3];
		int vv = 0;
		for (int j = 0; j < pointCount; j++) {
			if (j > 0 && times[j] == times[j-1]) continue;
			// Times are scaled by 0.01, so 250 becomes 2.5. For equal times, only the first point
			// in sorted order is kept.
			time[vv] = times[j] * .01;
			level[vv][0] = levels[j][0];
			level[vv][1] = levels[j][1];
			level[vv][2] = levels[j][2];
			vv++;
		}
		spline = CurveFit.get(splineType, time, level);
	}

	@Override
	public String toString() {
		String ret = name;
		Format format =  new DecimalFormat("##.##");
		for (int i = 0; i < pointCount; i++) {
			ret += "[" + times[i] + " , " + format.format(levels[i][0]) + "] ";
		}
		return ret;
	}

	/**
	 * Sort the time and level arrays together
	 */
	protected static class PointSorter {
		/**
		 * Iterative quicksort: the stack holds pending tail/head pairs, and each split replaces
		 * the top pair with the left part and pushes the right part.
		 */
		static void sort(int[] number, float[][] c, int head, int tail) {
			int[] stack = new int[number.length + 10];
			int sp = 0;
			stack[sp++] = tail;
			stack[sp++] = head;
			while (sp > 0) {
				head = stack[sp - 1];
				tail = stack[sp - 2];
				if (head < tail) {
					int partition = partition(number, c, head, tail);
					stack[sp - 2] = partition - 1;
					stack[sp - 1] = head;
					stack[sp++] = tail;
					stack[sp++] = partition + 1;
				} else {
					sp -= 2;
				}
			}
		}

		private static int partition(int[] number, float[][] c, int head, int tail) {
			// Lomuto partition around the last time, where each levels row moves together with its
			// time.
			int p = number[tail];
			int j = head;

			for (int i = head; i < tail; i++) {
				if (number[i] <= p) {
					swap(number, c, j, i);
					j++;
				}
			}
			swap(number, c, j, tail);
			return j;
		}

		private static void swap(int[] number, float[][] curves, int i, int j) {
			int t = number[i];
			number[i] = number[j];
			number[j] = t;
			float[] tc = curves[i];
			curves[i] = curves[j];
			curves[j] = tc;
		}
	}
}

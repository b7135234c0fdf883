package app.curve;

/**
 * A curve y = f(x) read from a text expression, with its value and slope at x.
 */
public abstract class Curve {
	protected String expression;

	public abstract double getValue(double x);

	public abstract double getSlope(double x);

	@Override
	public String toString() {
		return expression;
	}
}

package app.usecase;

/**
 * Generic helper class for cross layer or process calls.
 *
 * @param <T> the datatype of the result wrapped in this instance
 */
public class Result2<T> {
	/**
	 * Shared instance whose data is an Empty marker, so hasData() is true and isEmpty() is false,
	 * unlike newEmpty().
	 */
	public static final Result2<Empty> EMPTY = new Result2<>(new Empty(), null);

	private final Throwable error;
	private final T data;

	/**
	 * No checks here; the public factories set at most one of data and error.
	 */
	protected Result2(final T data, final Throwable error) {
		this.error = error;
		this.data = data;
	}

	/**
	 * Creates an instance of Result and mark it as error.
	 *
	 * @param error represents the error.
	 * @param <T>   represents the data.
	 * @return a Result that contains the marked error.
	 */
	public static <T> Result2<T> ofError(final Throwable error) {
		if (error == null) {
			throw new NullPointerException("error == null");
		}

		return new Result2<>(error);
	}

	/**
	 * Creates an empty instance of Result.
	 *
	 * @param <T> represents the data.
	 * @return an empty Result.
	 */
	public static <T> Result2<T> newEmpty() {
		return new Result2<>();
	}

	/**
	 * Creates an instance of Result for a success result
	 *
	 * @param data the actual result to be wrapped in this instance
	 * @param <T>  data class
	 * @return new Result instance
	 */
	public static <T> Result2<T> ofData(final T data) {
		if (data == null) {
			throw new NullPointerException("data == null");
		}

		return new Result2<>(data);
	}

	public static Result2<Empty> empty() {
		return EMPTY;
	}

	public T getData() {
		return data;
	}

	public Throwable getError() {
		return error;
	}

	public boolean hasError() {
		return error != null;
	}

	public boolean isEmpty() {
		return data == null && error == null;
	}

	public boolean hasData() {
		return data != null;
	}

	protected Result2(final T data) {
		this(data, null);
	}

	protected Result2(final Throwable error) {
		this(null, error);
	}

	protected Result2() {
		this(null, null);
	}

	/**
	 * Only Result2 can instantiate it; the shown code makes one, held by EMPTY.
	 */
	public static final class Empty { private Empty() {} }
}

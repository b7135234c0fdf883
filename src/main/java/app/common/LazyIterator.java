package app.common;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jspecify.nullness.NullMarked;

/**
 * Skeletal {@link Iterator} that computes each element lazily through {@link #computeNext()}.
 */
@NullMarked
abstract class LazyIterator implements Iterator {

  private LazyIterator.State state = LazyIterator.State.NOT_READY;

  protected LazyIterator() {}

  /**
   * Returns the next element. <b>Note:</b> the implementation must call {@link #endOfData()}
   * when there are no elements left in the iteration.
   */
  protected abstract Object computeNext();

  private Object nextValue;

  /** Marks the end of the iteration and returns {@code null}. */
  protected final Object endOfData() {
    state = LazyIterator.State.DONE;
    return null;
  }

  /**
   * Note: after {@code computeNext()} threw, this method throws {@link IllegalStateException}
   * instead of computing again.
   */
  @Override
  public final boolean hasNext() {
    if (state == LazyIterator.State.FAILED) {
      throw new IllegalStateException();
    }
    switch (state) {
      case DONE:
        return false;
      case READY:
        return true;
      case NOT_READY: // fall through
    }
    return tryToComputeNext();
  }

  private boolean tryToComputeNext() {
    // FAILED is set first so an exception from computeNext leaves the iterator failed; endOfData
    // sets DONE, anything else ends in READY.
    state = LazyIterator.State.FAILED; // temporary pessimism
    // A null return counts as a real element unless endOfData was called.
    nextValue = computeNext();
    if (state != LazyIterator.State.DONE) {
      state = LazyIterator.State.READY;
      return true;
    }
    return false;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // NOT_READY makes the next hasNext compute a fresh element; clearing nextValue stops the
    // iterator from holding the returned object.
    state = LazyIterator.State.NOT_READY;
    Object result = nextValue;
    nextValue = null;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  private enum State {
    /** We have computed the next element and haven't returned it yet. */
    READY,

    /** We haven't yet computed or have already returned the element. */
    NOT_READY,

    /** We have reached the end of the data and are finished. */
    DONE,

    /** We've suffered an exception and are kaput. */
    FAILED,
  }
}

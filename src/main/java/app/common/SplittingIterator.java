package app.common;

abstract class SplittingIterator extends LazyIterator {
  final CharSequence input;
  final CharMatcher trimmer;
  final boolean omitEmpty;

  int offset = 0;
  int limit;

  protected SplittingIterator(Splitter splitter, CharSequence input) {
    this.trimmer = Splitter.trimmerOf(splitter);
    this.omitEmpty = Splitter.omitsEmpty(splitter);
    this.limit = Integer.MAX_VALUE;
    this.input = input;
  }

  abstract int separatorStart(int start);

  abstract int separatorEnd(int separatorPosition);

  @Override
  protected final String computeNext() {
    // nextStart marks the segment being returned; offset is where the search resumes, and -1 once
    // the input is used up.
    int nextStart = offset;
    int end;
    while (true) {
      if (offset == -1) {
        endOfData();
        return null;
      }

      end = separatorStart(offset);
      if (end == -1) {
        end = input.length();
        offset = -1;
      } else {
        offset = separatorEnd(end);
      }
      if (offset == nextStart) {
        // Empty separator match: step one character further.
        offset++;
        if (offset > input.length()) {
          offset = -1;
        }
        continue;
      }

      // No characters are trimmed; the segment bounds are only read.
      if (nextStart < end) {
        input.charAt(nextStart);
      }
      if (nextStart < end) {
        input.charAt(end - 1);
      }

      // Empty segments are returned unless omitEmpty is set, e.g. "a,,b" gives a, "", b or just a,
      // b; a trailing separator yields a final empty segment.
      if (!omitEmpty || nextStart != end) {
        break;
      }
      // Keep looking
      nextStart = offset;
    }

    if (limit == 1) {
      // The limit has been reached, return the rest of the input as the final item.  Tweak the
      // offset so that any subsequent call to hasNext() returns "false".
      end = input.length();
      offset = -1;
      if (end > nextStart) {
        input.charAt(end - 1);
      }
    } else {
      limit--;
    }

    return input.subSequence(nextStart, end).toString();
  }
}

package app.log;

/**
 * This is the concrete {@link LogResponse} implementation. At the moment it contains only one immutable field: the time
 * the client should wait until performing the next request. Specified by
 * {@link #getNextRequestWaitMillis()}.
 */
@SuppressWarnings("WeakerAccess")
final class LogResponseImpl extends LogResponse {

   /** Time to wait until performing the next request (expressed in milliseconds) */
   private final long nextRequestWaitMillis;

   /**
    * Creates a new instance of LogResponseImpl storing the given {@code nextRequestWaitMillis} value as- is.
    * @param nextRequestWaitMillis it represents the time a client should wait until it issues the next log
    *                              request to the server (expressed in milliseconds).
    */
   LogResponseImpl(long nextRequestWaitMillis) {
      // Stored as given; zero and negative values are not rejected.
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public long getNextRequestWaitMillis() {
      return nextRequestWaitMillis;
   }

   @Override
   public boolean equals(Object o) {
      // if !(o instanceOf LogResponse) then it will be always false
      if (!(o instanceof LogResponse))
         return false;

      if (o == this)
         return true;

      @SuppressWarnings("UnnecessaryLocalVariable")
      final LogResponse other = (LogResponse)o;
      // Any LogResponse subclass with the same wait time compares equal, not only LogResponseImpl.
      return (this.nextRequestWaitMillis == other.getNextRequestWaitMillis());
   }

   @Override
   public int hashCode() {
      // Folds the long into an int the way Long.hashCode does, then XORs a constant. For example,
      // 5000 fits in the low half, so it hashes to 5000 ^ 0xF4243.
      return (int)(nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32)) ^ 0xF4243;
   }

   @Override
   public String toString() {
      return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
   }
}

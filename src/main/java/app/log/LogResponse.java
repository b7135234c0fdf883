package app.log;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Reader;

/**
 * Simple POJO class storing the response of the log service request. This response must be not empty.
 */
@SuppressWarnings("WeakerAccess")
public abstract class LogResponse {

   /**
    * Creates a new instance of LogResponse storing the given {@code nextRequestWaitMillis} value as- is.
    * @param nextRequestWaitMillis it represents the time a client should wait until it issues the next log
    *                              request to the server (expressed in milliseconds).
    */
   static LogResponse of(long nextRequestWaitMillis) {
      return new LogResponseImpl(nextRequestWaitMillis);
   }

   /**
    * Parse the {@code logResponseReader} value and convert it into a LogResponse object. It guarantees
    * the returned value is always not null.
    * @param logResponseReader a non-null reader performing the actual reading of the log request
    *                          result.
    * @return the parsed LogResponse object. It guarantees that the return value is always not null.
    * @throws IOException in case of parsing errors.
    */
   public @NonNull
   static LogResponse parse(@NonNull final Reader logResponseReader) throws IOException {
      // Closing this reader in the finally block also closes the Reader passed in.
      JsonReader reader = new JsonReader(logResponseReader);

      try {
         reader.beginObject();

         while (reader.hasNext()) {
            final String name = reader.nextName();

            // we interested only on the specified field
            if (name.equals("nextRequestWaitMillis")) {
               // The FIELD can be encoded by using different data type: as number or string
               // So this is the reason why we check the next token-
               if (reader.peek() == JsonToken.STRING) {
                  // A string such as "60000" goes through Long.parseLong, which throws
                  // NumberFormatException rather than IOException on bad text.
                  return LogResponse.of(Long.parseLong(reader.nextString()));
               }

               // Returns on the first match, so any fields after it are never read.
               return LogResponse.of(reader.nextLong());
            } else {
               // Unknown fields, including nested objects and arrays, are skipped whole.
               reader.skipValue();
            }
         }

         // Reached for an empty object or for one that lacks the field.
         throw new IOException("Response is missing nextRequestWaitMillis field.");
      } finally {
         reader.close();
      }
   }

   /**
    * Gets the time to wait until performing the next request (expressed in milliseconds)
    * @return the time to wait until performing the next request (expressed in milliseconds)
    */
   public abstract long getNextRequestWaitMillis();
}

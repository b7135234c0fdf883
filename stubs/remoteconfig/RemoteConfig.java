// Stand-in for the remote-config SDK that AppModule builds (no registry serves it): keeps the key and the fetch settings.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class RemoteConfig {
    private final Context context;
    private final String key;
    private final long fetchTimeoutMillis;
    private final long minimumFetchIntervalMillis;

    private RemoteConfig(Context context, Builder builder) {
        this.context = context.getApplicationContext();
        this.key = builder.key;
        this.fetchTimeoutMillis = builder.fetchTimeoutMillis;
        this.minimumFetchIntervalMillis = builder.minimumFetchIntervalMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String key;
        private long fetchTimeoutMillis;
        private long minimumFetchIntervalMillis;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setFetchTimeout(long duration, TimeUnit unit) {
            this.fetchTimeoutMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setMinimumFetchInterval(long duration, TimeUnit unit) {
            this.minimumFetchIntervalMillis = unit.toMillis(duration);
            return this;
        }

        public RemoteConfig build(Context context) {
            if (key == null) {
                throw new IllegalStateException("No remote config key set");
            }
            return new RemoteConfig(context, this);
        }
    }
}

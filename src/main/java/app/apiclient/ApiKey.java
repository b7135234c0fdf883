/*
 * Identifies an API client by its Api, its options and an optional tag, so that it can serve as a
 * map key, as ApiResultsBuilder uses it. Equality and hashing both cover exactly these three
 * values.
 */
package app.apiclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions> {
    private final com.google.android.gms.common.api.Api<O> api;
    @Nullable private final com.google.android.gms.common.api.Api.ApiOptions options;
    @Nullable private final String tag;
    private final int hash;

    private ApiKey(com.google.android.gms.common.api.Api<O> api, @Nullable com.google.android.gms.common.api.Api.ApiOptions options, @Nullable String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once from the same three values that equals compares. This holds
        // because the fields are final, and it keeps equal keys hashing alike.
        this.hash = Objects.hashCode(api, options, tag);
    }

    @NonNull
    public static <O extends com.google.android.gms.common.api.Api.ApiOptions> ApiKey<O> create(@NonNull com.google.android.gms.common.api.Api<O> api, @Nullable O options, @Nullable String tag) {
        return new ApiKey<>(api, options, tag);
    }

    @NonNull
    public final String getApiName() {
        return api.zad();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == null) return false;
        if (o == this) return true;
        // The wildcard check lets keys with different option type parameters be compared by field
        // values alone.
        if (!(o instanceof ApiKey)) return false;
        ApiKey<?> that = (ApiKey<?>) o;
        // Objects.equal treats two null options or two null tags as equal, so a key without a tag
        // matches another key without a tag.
        return Objects.equal(api, that.api) && Objects.equal(options, that.options) && Objects.equal(tag, that.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

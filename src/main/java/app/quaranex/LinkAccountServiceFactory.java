/*
 * Delegates to LinkAccountModule.provideLinkAccountService and passes the result through
 * Preconditions.checkNotNull, which throws a NullPointerException if the module returned null.
 */
package app.quaranex;

import at.ixvalor.android.quaranex.LinkAccountRetrofitService;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class LinkAccountServiceFactory {
     public static LinkAccountRetrofitService provideLinkAccountService(RestAdapter retrofit) {
          return Preconditions.checkNotNull(
               LinkAccountModule.provideLinkAccountService(retrofit));
     }
}

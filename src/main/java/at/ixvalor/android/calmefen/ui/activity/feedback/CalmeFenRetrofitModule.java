/*
 * Static provider that builds FeedbackApi from a Retrofit instance and rejects a null result
 * through checkNotNullFromProvides.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class CalmeFenRetrofitModule {

    public static FeedbackApi provideRetrofitService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(FeedbackApiModule.Companion.provides(retrofit));
    }

}

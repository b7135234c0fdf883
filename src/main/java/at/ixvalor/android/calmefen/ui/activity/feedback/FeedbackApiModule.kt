/*
 * Hilt module in the ViewModel component that provides FeedbackApi by having the injected Retrofit
 * instance build an implementation of the interface.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
interface FeedbackApiModule {
   companion object {
      @Provides
      fun provides(retrofit: Retrofit): FeedbackApi =
         retrofit.create(FeedbackApi::class.java)
   }
}

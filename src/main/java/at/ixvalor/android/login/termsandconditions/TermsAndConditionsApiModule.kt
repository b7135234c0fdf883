package at.ixvalor.android.login.termsandconditions

import retrofit.RestAdapter

/**
 * Provides the TermsAndConditions API built from the RestAdapter.
 */
interface TermsAndConditionsApiModule {

  companion object {

    /**
     * Each call builds a new API instance from the given adapter.
     */
    fun provideApi(restAdapter: RestAdapter): TermsAndConditionsApi = restAdapter.create(TermsAndConditionsApi::class.java)

  }
}

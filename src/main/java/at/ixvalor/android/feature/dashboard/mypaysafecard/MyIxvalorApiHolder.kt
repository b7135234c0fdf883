package at.ixvalor.android.feature.dashboard.mypaysafecard

import retrofit2.Retrofit

interface MyIxvalorApiHolder {
    companion object ApiFactory {
        /**
         * Each call builds a new Retrofit proxy for MyIxvalorService.
         */
        fun createApi(retrofit: Retrofit): MyIxvalorService {
            return retrofit.create(MyIxvalorService::class.java)
        }
    }
}

/*
 * Retrofit interface that POSTs a DummyBody to the scan reference endpoint and emits the returned
 * UpgradeInformation as an rx Observable.
 */
package at.ixvalor.android.workflow.retrofit;

import at.ixvalor.android.common.net.DummyBody;
import at.ixvalor.android.workflow.UpgradeInformation;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * A Retrofit interface to add the scan reference.
 */
public interface AddScanReferenceRetrofitService {

    @POST("/v1/customers/kyx/scanref")
    Observable<UpgradeInformation> addScanReference(@Body DummyBody dummyBody);

}

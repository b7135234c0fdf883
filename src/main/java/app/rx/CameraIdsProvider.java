/*
 * Interface supplying an RxJava 1 stream of camera id strings.
 */
package app.rx;

import androidx.annotation.NonNull;

public interface CameraIdsProvider {
    @NonNull
    rx.Observable<String> observeCameraIds();
}

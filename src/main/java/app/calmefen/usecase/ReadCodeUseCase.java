/*
 * Builds a GenerateCodeResponse from the locally stored code and product code. Both are read again
 * on each subscription through a deferred observable. When the code reader returns null, the
 * observable fails with NoCodeAvailable and the product code is never read.
 */
package app.calmefen.usecase;

import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import at.ixvalor.android.calmefen.domain.ProductCode;
import at.ixvalor.android.calmefen.domain.exception.NoCodeAvailable;
import calmefen.repository.CodeReader;
import calmefen.repository.ProductCodeReader;
import rx.Observable;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;

/**
 * Reads the stored CalmeFen code together with its product code.
 * Emits {@link NoCodeAvailable} when no code is stored.
 */
public class ReadCodeUseCase extends UseCase {

    private final CodeReader codeReader;
    private final ProductCodeReader productCodeReader;

    public ReadCodeUseCase(CodeReader codeReader, ProductCodeReader productCodeReader,
                           SubscribeSchedulerProvider observerSchedulerProvider,
                           ObserveSchedulerProvider observeSchedulerProvider) {
        super(observerSchedulerProvider, observeSchedulerProvider);
        this.codeReader = codeReader;
        this.productCodeReader = productCodeReader;
    }

    /**
     * The product code is read only after a code is found. It is passed on unchecked, so a null
     * product code still produces a response paired with the code.
     */
    private Observable readGenerateCodeResponse() {
        Code code = codeReader.read();
        if (code == null) {
            return Observable.error(new NoCodeAvailable());
        } else {
            ProductCode productCode = productCodeReader.read();
            return Observable.just(new GenerateCodeResponse(code, productCode));
        }
    }

    @Override
    public Observable<GenerateCodeResponse> buildObservable() {
        // Because of the defer, storage is read at subscription rather than at build, so a code
        // stored after building is still picked up.
        return Observable.defer(this::readGenerateCodeResponse);
    }

}

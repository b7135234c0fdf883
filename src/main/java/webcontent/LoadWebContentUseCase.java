/*
 * Builds an observable that loads web content of the type held in the inherited value field, for
 * the locale current at build time, through the repository; the schedulers are passed on to the
 * base builder.
 */
package webcontent;

import at.ixvalor.android.content.domain.web.WebContentType;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.BaseUseCaseBuilder;

import java.util.Locale;

import rx.Observable;

import locale.LocaleResolver;

public class LoadWebContentUseCase extends BaseUseCaseBuilder<WebContentType> {
    private final WebContentRepository contentRepository;
    private final LocaleResolver localeProvider;

    public LoadWebContentUseCase(
            WebContentRepository webContentRepository,
            LocaleResolver localeProvider,
            SubscribeSchedulerProvider subscribeScheduler,
            ObserveSchedulerProvider observeScheduler) {

        super(subscribeScheduler, observeScheduler);
        this.contentRepository = webContentRepository;
        this.localeProvider = localeProvider;
    }

    @Override
    public Observable<WebContent> buildObservable() {
        // value must be set before building; if it is still null, the call fails with
        // IllegalArgumentException instead of passing null to the repository.
        if (value == null) {
            throw new IllegalArgumentException("Please call init before executing this use case.");
        }

        Locale locale = localeProvider.currentLocale();
        return contentRepository.loadContent(value, locale);
    }
}

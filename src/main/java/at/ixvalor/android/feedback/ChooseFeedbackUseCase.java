package at.ixvalor.android.feedback;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.BaseUseCaseBuilder;
import feedback.FeedbackReader;
import feedback.FeedbackWriter;
import rx.Observable;

/**
 * The decision FeedbackChooser subscribes to: its value is forceShow. Emits true when the
 * chooser is forced or has never been shown, and then records it as shown.
 */
public class ChooseFeedbackUseCase extends BaseUseCaseBuilder<Boolean> {

    private final FeedbackReader reader;
    private final FeedbackWriter writer;

    public ChooseFeedbackUseCase(FeedbackReader reader, FeedbackWriter writer,
                                 SubscribeSchedulerProvider subscribeSchedulerProvider,
                                 ObserveSchedulerProvider observeSchedulerProvider) {
        super(subscribeSchedulerProvider, observeSchedulerProvider);
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public Observable<Boolean> buildObservable() {
        final boolean forceShow = Boolean.TRUE.equals(value);
        return Observable.fromCallable(() -> {
            final boolean show = forceShow || !reader.read();
            if (show) {
                writer.setChooserShown(true);
            }
            return show;
        });
    }
}

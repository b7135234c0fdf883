/*
 * Builds the application's object graph by hand as nested components: SingletonC, made once from
 * an ApplicationContextModule through Builder, owns the process-wide bindings, while
 * ActivityRetainedC, ActivityC, FragmentC and ViewModelC are made on demand by their builders and
 * keep a reference to each enclosing component. Scoped objects sit in DoubleCheck providers,
 * created at the first get() and reused after that; most other bindings are methods that build a
 * new instance on every call. Older screens are injected through the class-keyed map of
 * androidInjectorFactories, the rest through the injector interfaces the components implement, and
 * view models through hiltViewModelKeys and ViewModelC's two creator maps.
 */
package at.ixvalor.android;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import at.ixvalor.android.common.internal.di.modules.PreferencesModule;
import at.ixvalor.android.common.internal.di.modules.SharedConfigProviderFactory;
import at.ixvalor.android.core.common.KeyValueStore;
import at.ixvalor.android.core.common.session.CustomerInMemorySession;
import at.ixvalor.android.feature.iban.IbanDeliveryState;
import at.ixvalor.android.login.UserInfoStore;
import at.ixvalor.android.login.UserInfoStoreFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notification.NotificationManager;
import worker.factory.WorkerCreator;
import worker.factory.WorkerFactoryModule;

/**
 * The application's DI graph, written by hand in the shape Hilt generates it: a singleton
 * component built from the ApplicationContextModule, and nested activity-retained, activity,
 * fragment and view-model components created through Hilt's component managers.
 *
 * <p>Each component implements the injector interfaces of the classes that are in the build (add
 * {@code implements XInjector} and its method to the component of that class: activities to
 * {@link ActivityC}, fragments to {@link FragmentC}, view models to {@link ViewModelC}). Bindings
 * come from the decompiled factories, *Setters and *InjectionHelper classes and the modules in
 * the tree. Scoped bindings are {@link DoubleCheck} providers held by their component.
 */
public final class DaggerApplicationComponent {
  /** Optimizely SDK key: system property ixvalor.optimizely.sdk.key; its datafile is <host>/datafiles/<key>.json. */
  static final String FEATURE_FLAG_SDK_KEY_PROPERTY = "ixvalor.optimizely.sdk.key";
  /**
   * Used when the system property named by FEATURE_FLAG_SDK_KEY_PROPERTY is not set;
   * featureFlagClientProvider passes the chosen key both to the manager builder and to the
   * datafile config, so the two always agree.
   */
  static final String DEFAULT_FEATURE_FLAG_SDK_KEY = "YOUR_OPTIMIZELY_SDK_KEY";

  /** Where the Optimizely datafile is fetched from: system property ixvalor.optimizely.datafile.host (a server on this machine). */
  static final String FEATURE_FLAG_DATAFILE_HOST_PROPERTY = "ixvalor.optimizely.datafile.host";
  /**
   * Fallback datafile host for featureFlagClientProvider when the property named by
   * FEATURE_FLAG_DATAFILE_HOST_PROPERTY is unset; the property is read only once, when the flag
   * client is first created, so setting it later has no effect in the running process.
   */
  static final String DEFAULT_FEATURE_FLAG_DATAFILE_HOST = "http://localhost:8080";


  /**
   * Private: the class only groups static members and nested component types, and the graph is
   * always entered through builder().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Entry point of the graph: the caller sets the ApplicationContextModule on the returned Builder
   * and calls build() once per process, keeping the SingletonC it gets.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module SingletonC needs; build() refuses to run until it is set, so a
   * half-configured graph cannot be created.
   */
  public static final class Builder {

    /**
     * Null until applicationContextModule(...) is called; build() checks it before creating the
     * component.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module is reported where it
     * is passed rather than later, on the first context() call deep inside some provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Creates a fresh SingletonC on each call; two calls give two independent graphs with separate
     * scoped instances (two customer sessions, two token stores), so the application must keep and
     * use only one.
     */
    public SingletonC build() {
      // Throws an IllegalStateException naming ApplicationContextModule when the setter was never
      // called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonC only creates the DoubleCheck wrappers of its fields; no scoped
      // object is built until something calls get() on it.
      return new SingletonC(applicationContextModule);
    }
  }

  /** Application-wide bindings; one instance per process. */
  public static final class SingletonC extends BaseFeatureDelegate implements
      ApplicationInjector,
      dagger.hilt.components.SingletonComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      // [area:host]
      app.di.ActivitySubcomponentBuilder,
      GeneratedComponent {

    /**
     * Source of context(). It is assigned in the constructor body, after all field initializers
     * have run; the provider lambdas call context() only on their first get(), which happens after
     * construction, so they see it set.
     */
    final ApplicationContextModule applicationContextModule;

    /** The default preferences file ("d", private). */
    final Provider<KeyValueStore> preferencesStoreProvider = DoubleCheck.provider(
        () -> SharedConfigProviderFactory.provideSharedConfigProvider(context(),
            PreferencesModule.Companion.getDefaultPreferencesName(),
            PreferencesModule.Companion.getDefaultPreferencesMode()));

    /** The logged-in customer, in memory (CustomerSession for login, session flows for MainActivity/StartupManager). */
    final Provider<CustomerInMemorySession> customerInMemorySessionProvider = DoubleCheck.provider(
        CustomerInMemorySession::new);

    /** The IBAN order state shared by the IBAN order/my-plan screens and MainActivity's IBAN guard. */
    final Provider<IbanDeliveryState> ibanDeliveryStateProvider = DoubleCheck.provider(IbanDeliveryState::new);

    /** Remote-config flags (FeatureDecisions, StoreLocator, ...); loaded once per process. */
    final Provider<app.config.RemoteConfigCache> remoteConfigCacheProvider = DoubleCheck.provider(
        app.config.RemoteConfigCache::new);

    /** Use cases run their work on this pool and report on the main thread. */
    final Provider<app.scheduling.ExecutorSchedulerProvider> subscribeSchedulerProvider = DoubleCheck.provider(
        app.scheduling.ExecutorSchedulerProvider::new);

    /**
     * Scoped: one GoogleAnalyticsTracker per process, shared by every tracker wrapper in the
     * graph. AccountDetailsViewModel's creator casts the value back to GoogleAnalyticsTracker, so
     * that cast holds only while this provider builds that class.
     */
    final Provider<analytics.AnalyticsTracker> analyticsTrackerProvider = DoubleCheck.provider(
        analytics.GoogleAnalyticsTracker::new);

    /** The IBAN product state guard shared by the IBAN dashboard and the IBAN checkout. */
    final Provider<at.ixvalor.android.core.common.FlagHolder> ibanLocalProductStateProvider = DoubleCheck.provider(
        at.ixvalor.android.core.common.FlagHolder::new);

    /** The app's Gson (transaction subtypes by their "type" field, dates). */
    final Provider<com.google.gson.Gson> gsonProvider = DoubleCheck.provider(
        at.ixvalor.android.common.internal.di.modules.GsonProvider::provideGson);

    /**
     * The backend HTTP client (pinned, logging per CertificatePins); created on the first call. Carries no session:
     * log-in, its challenges, the token refresh and the calls made before a log-in go through it.
     */
    final Provider<okhttp3.OkHttpClient> okHttpClientProvider = DoubleCheck.provider(
        at.ixvalor.android.common.internal.di.modules.DefaultOkHttpClientFactory::provideDefaultOkHttpClient);

    /** Puts the session's access token on each request. */
    final Provider<at.ixvalor.android.authentication.shared.AccessTokenInterceptor> accessTokenInterceptorProvider =
        DoubleCheck.provider(() -> at.ixvalor.android.common.internal.di.modules.LoginServiceFactory.provideLoginService(
            this.sessionStoreProvider.get(), gsonProvider.get()));

    /** On a 401, refreshes the access token with the refresh token (without a session) and retries; a failed refresh ends the session. */
    final Provider<at.ixvalor.android.authentication.shared.RefreshTokenInterceptor> refreshTokenInterceptorProvider =
        DoubleCheck.provider(() -> at.ixvalor.android.common.internal.di.modules.AuthenticatorSetFactory.provideAuthenticators(
            at.ixvalor.android.common.internal.di.modules.SessionEventListenerSetFactory.provideSessionEventListeners(
                this.sessionListenerNotifierProvider.get()),
            at.ixvalor.android.common.internal.di.modules.AuthenticationServiceFactory.provideAuthenticationService(
                at.ixvalor.android.common.internal.di.modules.SessionHandlerSetFactory.provideSessionHandlers(
                    this.sessionStoreProvider.get(), this.cookieSessionListenerProvider.get()),
                this.tokenStoreProvider.get(), at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
                at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(gsonProvider.get()),
                () -> at.ixvalor.android.common.internal.di.modules.RetrofitClientFactory.provideRetrofitClient(okHttpClientProvider.get())),
            this.sessionStoreProvider.get()));

    /** The session's client: the access token on each request, refreshed on a 401 (calls made before the customer is known). */
    final Provider<okhttp3.OkHttpClient> authenticatedOkHttpClientProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.AuthenticatedOkHttpClientProvider.provideAuthenticatedOkHttpClient(
            accessTokenInterceptorProvider.get(), refreshTokenInterceptorProvider.get(), okHttpBuilder("session")));

    /** The logged-in customer's client: as the session's, and the customer's user name in place of {userName} in paths. */
    final Provider<okhttp3.OkHttpClient> tertiaryOkHttpClientProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.TertiaryOkHttpClientProvider.provideTertiaryOkHttpClient(
            accessTokenInterceptorProvider.get(), refreshTokenInterceptorProvider.get(),
            at.ixvalor.android.common.internal.di.modules.AuthSessionManagerFactory.provideAuthSessionManager(
                this.customerInMemorySessionProvider.get()),
            okHttpBuilder("customer")));

    /** A builder of a client with the backend client's settings (pinned, logging), for the clients that add to it. */
    okhttp3.OkHttpClient.Builder okHttpBuilder(String name) {
      // Each call builds a new builder with a fresh OkHttpConfigurer; the name tells the session
      // client ("session") from the customer client ("customer"), and the two client providers
      // above receive it together with the interceptors they add.
      return at.ixvalor.android.common.internal.di.modules.OkHttpBuilderFactory.provideOkHttpBuilder(name, new app.net.retrofit.OkHttpConfigurer());
    }

    /** The main backend API (base URL: NetworkModule's setting) that the feature API factories take: the logged-in customer's client. */
    final Provider<retrofit2.Retrofit> retrofitProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.MainRetrofitFactory.provideMainRetrofit(
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            tertiaryOkHttpClientProvider::get, gsonProvider.get()));

    /** The main backend API without a session (the welcome screen's open e-PIN shop and PIN balance check). */
    final Provider<retrofit2.Retrofit> openRetrofitProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.PrimaryRetrofitProvider.providePrimaryRetrofit(
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            okHttpClientProvider::get, gsonProvider.get()));

    /** The main backend API with the session's token only (work started while the log-in completes: Modirum setup; PIN top-up). */
    final Provider<retrofit2.Retrofit> authenticatedRetrofitProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.SecondaryRetrofitProvider.provideSecondaryRetrofit(
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            authenticatedOkHttpClientProvider::get, gsonProvider.get()));

    /**
     * Called only from Builder.build. The provider fields declared above and below already exist
     * when this body runs, but none of their lambdas has run yet; a get() from inside a field
     * initializer would see later fields still null.
     */
    SingletonC(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    /**
     * Unscoped: each call returns a new SchedulerProvider, used as the observe side next to the
     * shared subscribeSchedulerProvider by the use cases, presenters and
     * CombinedSchedulerProviders below.
     */
    app.core2.SchedulerProvider observeSchedulerProvider() {
      return new app.core2.SchedulerProvider();
    }

    /**
     * A new StringResourceUtil bound to the application context on each call; every Alerter built
     * in this graph gets one to turn message resource ids into text in showMessage(int, Runnable).
     */
    resources.StringResourceUtil stringResourceUtil() {
      return new resources.StringResourceUtil(context());
    }

    /**
     * Unscoped: every call makes a new formatter and a new UserInfoStore, but both rest on the one
     * preferencesStoreProvider instance, so all formatters read the same stored values and a
     * country saved after one formatter was made is seen by it too.
     */
    at.ixvalor.android.core.common.util.ErrorMessageFormatter errorMessageFormatter() {
      // The country comes from the user info store (code saved at login).
      return new at.ixvalor.android.core.common.util.ErrorMessageFormatter(context(),
          UserInfoStoreFactory.newInstance(preferencesStoreProvider.get()));
    }

    /** The feedback prompt decision (chooser shown yet?), for WelcomeFragment, InfoActivityFragment, FeedbackStartupTask. */
    at.ixvalor.android.feedback.FeedbackChooser feedbackChooser() {
      // One FeedbackChooserPreferences object is passed as both the first and second argument of
      // ChooseFeedbackUseCase, so whatever the use case writes through one role it reads back
      // through the other.
      app.update.FeedbackChooserPreferences preferences = new app.update.FeedbackChooserPreferences(preferencesStoreProvider.get());
      // A new chooser per call; WelcomeFragment, InfoActivityFragment and the MainActivity
      // feedback startup task each get their own, all over the same preferences store.
      return new at.ixvalor.android.feedback.FeedbackChooser(new at.ixvalor.android.feedback.ChooseFeedbackUseCase(
          preferences, preferences, subscribeSchedulerProvider.get(), observeSchedulerProvider()));
    }

    /** Turns transactions into dashboard list rows (dates in the device's format). */
    app.dashboard.transactions.TransactionListItemMapper transactionListItemMapper() {
      // Unscoped; the dashboard view models in ViewModelC call it once each, and
      // TransactionListTransformer wraps yet another instance, so no mapper state is shared
      // between screens.
      return new app.dashboard.transactions.TransactionListItemMapper(new resources.DateTimeFormatter(context()));
    }

    /**
     * Asks the module for its context on every call instead of caching it, so lambdas and unscoped
     * methods can call it freely; several casts below ((Application) context()) rely on this being
     * the Application object the module was built with.
     */
    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * A new UserInfoStore over the shared preferences store; LauncherActivity's login flow gets
     * one through ActivityC.injectLauncherActivity and loginUser() passes another, both reading
     * the same stored data.
     */
    UserInfoStore userInfoStore() {
      return UserInfoStoreFactory.newInstance(preferencesStoreProvider.get());
    }

    /** dagger-android injector factories, by the class they inject; one entry per such class in the build. */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      // Rebuilt on every call, because dispatchingAndroidInjector() asks for it each time. Each
      // value is a provider of a factory of an injector: the outer lambda parameter (activity,
      // fragment or service) receives the instance being injected and is not used, and the inner
      // parameter (instance) is the same object, cast to its class before its members are set.
      // Lookup is by the exact runtime class, so a subclass needs its own entry; a class with no
      // entry cannot be injected through this map.
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
      // Push service: its delegate is a fresh FirstMatchSelector from
      // pushMessageHandlerSelector(), so the handler chain, its NotificationPoster and its
      // builders are built each time the service is injected.
      factories.put(at.ixvalor.android.common.push.PscFirebaseMessagingService.class,
          () -> service -> instance -> at.ixvalor.android.common.push.PscFirebaseMessagingServiceInjector.injectDelegate(
              (at.ixvalor.android.common.push.PscFirebaseMessagingService) instance, pushMessageHandlerSelector()));
      // DeepLinkHandlerActivity is injected by a new deepLinkHandlerSubcomponent() on each
      // injection; that subcomponent binds the router and presenter to the activity instance
      // passed in.
      factories.put(at.ixvalor.android.deeplink.DeepLinkHandlerActivity.class, () -> activity -> instance ->
          deepLinkHandlerSubcomponent().inject((at.ixvalor.android.deeplink.DeepLinkHandlerActivity) instance));
      // [area:login]
      factories.put(at.ixvalor.android.login.LoginAuthenticationCallbackFragment.class, () -> fragment -> instance -> {
        // The fragment is the Alerter host, and Alerter resolves its view with requireView(), so
        // banners can only be shown while the fragment has a view.
        at.ixvalor.android.login.LoginAuthenticationCallbackFragment callback = (at.ixvalor.android.login.LoginAuthenticationCallbackFragment) instance;
        at.ixvalor.android.login.LoginAuthenticationCallbackFragmentMembersInjector.injectPresenter(callback, alerter(callback));
        // provideLoginViewModel gets a single-class factory whose creator calls loginUser() only
        // when the view model is actually created, not at injection; a view model retained across
        // a configuration change is reused without calling it again.
        at.ixvalor.android.login.LoginAuthenticationCallbackFragmentMembersInjector.injectViewModel(callback,
            app.login.di.LoginViewModelFactory.provideLoginViewModel(callback, viewModelFactory(at.ixvalor.android.login.LoginViewModel.class,
                () -> at.ixvalor.android.login.LoginViewModelFactory.newInstance(loginUser()))));
      });
      // Data consent step of the authentication flow: consent state is read and written through
      // the default preferences file, opened here by the name and mode PreferencesModule gives.
      factories.put(at.ixvalor.android.authentication.dataconsent.DataConsentFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.dataconsent.DataConsentFragment consent = (at.ixvalor.android.authentication.dataconsent.DataConsentFragment) instance;
        // Opened once per injection; the same SharedPreferences and the single Editor from
        // preferences.edit() go to the status store, and the same preferences to the consent
        // store, so the granter and the checker act on one file.
        android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(
            context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
        // One CombinedSchedulerProvider for both the granter and the checker of this screen,
        // pairing the shared subscribe scheduler with a new observe scheduler.
        app.scheduling.CombinedSchedulerProvider schedulers = combinedSchedulerProvider();
        // The error reporter slot takes an Alerter bound to this fragment.
        at.ixvalor.android.authentication.dataconsent.DataConsentFragment_MembersInjector.injectErrorReporter(consent, alerter(consent));
        // The creator lambda builds ConsentGranter and ConsentChecker only when the view model is
        // first requested; DataConsentViewModelProviderFactory then fetches it through the given
        // factory.
        at.ixvalor.android.authentication.dataconsent.DataConsentFragment_MembersInjector.injectViewModel(consent,
            at.ixvalor.android.authentication.dataconsent.DataConsentViewModelProviderFactory.create(consent,
                viewModelFactory(at.ixvalor.android.authentication.dataconsent.DataConsentViewModel.class,
                    () -> at.ixvalor.android.authentication.dataconsent.DataConsentViewModelFactory.create(
                        new at.ixvalor.android.authentication.dataconsent.ConsentGranter(new app.workflow.status.StatusHandler(
                            at.ixvalor.android.dataconsent.DataConsentPreferencesStoreProvider.create(context(), preferences, preferences.edit()),
                            new at.ixvalor.android.dataconsent.AnalyticsConsentApplier(context())), schedulers),
                        new at.ixvalor.android.authentication.dataconsent.ConsentChecker(
                            at.ixvalor.android.authentication.dataconsent.SharedPreferencesConsentStore_Factory.create(preferences, context()),
                            schedulers)))));
      });
      // OTP challenge (e-mail or SMS): the locals below are made once per injection and captured
      // by the view-model creator lambda, so they outlive the injection call.
      factories.put(at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment otp = (at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment) instance;
        // One sessionless RestAdapter serves both the e-mail and the SMS OTP service, so both
        // challenges use the same base URL, client and error handler.
        retrofit.RestAdapter restAdapter = restAdapterProvider.get();
        // The same storage instance goes to the success transformer and to the OTP use case, so
        // what one writes the other reads without a second preferences wrapper.
        storage.AuthenticationStorage storage = new storage.PreferencesAuthenticationStorage(preferencesStoreProvider.get());
        at.ixvalor.android.core.common.crypto.KeyStoreProvider keyStoreProvider = new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider();
        // Navigation and the bottom-sheet alerter are set before the view model; only the
        // view-model creation is deferred to the first ViewModelProvider request.
        at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragmentInjector.setNavCommands(otp, app.authentication.di.OtpNavigatorFactory.provideOtpNavigator(otp));
        at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragmentInjector.setBottomSheetAlerter(otp,
            new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(otp, errorMessageFormatter()));
        // selectOtpRetrofitService chooses between the e-mail and SMS services using the fragment,
        // and getOtpFallbackTag also reads from the fragment; the session id source is the
        // process-wide scoped one, so the OTP request carries the same fraud session id as other
        // requests.
        at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragmentInjector.setViewModel(otp,
            app.authentication.di.OtpChallengeViewModelFactory.provideOtpChallengeViewModel(otp, viewModelFactory(
                at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeViewModel.class,
                () -> at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeViewModelFactory.create(
                    at.ixvalor.android.authentication.otpchallenge.OtpAuthenticationUseCaseFactory.create(
                        authenticationSuccessTransformer(storage, keyStoreProvider, new app.biometric.Base64Converter()), storage,
                        app.authentication.di.OtpAuthenticationApiFactory.provideOtpAuthenticationApi(
                            app.authentication.di.OtpChallengeModule.Companion.selectOtpRetrofitService(otp,
                                new at.ixvalor.android.authentication.otpchallenge.EmailOtpAuthenticationService(
                                    app.authentication.di.EmailOtpServiceFactory.provideEmailOtpService(restAdapter)),
                                new at.ixvalor.android.authentication.otpchallenge.SmsOtpAuthenticationService(
                                    app.authentication.di.SmsOtpServiceFactory.provideSmsOtpService(restAdapter))),
                            at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(gsonProvider.get()),
                            new at.ixvalor.android.authentication.shared.CustomerNumberExtractor(gsonProvider.get()),
                            app.authentication.di.OtpChallengeModule.Companion.getOtpFallbackTag(otp)),
                        sessionIdSourceProvider.get(), combinedSchedulerProvider())))));
      });
      // Push verification of a strong customer authentication: the submitter signs with
      // requestSigner() under DEVICE_KEY_ALIAS and posts through the sessionless RestAdapter.
      factories.put(at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragment verification =
            (at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragment) instance;
        // The alerter and the view model are set through VerificationFragmentInjector; the alerter
        // shows formatted errors in a bottom sheet on this fragment.
        at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragmentInjector.setBottomSheetAlerter(verification,
            new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(verification, errorMessageFormatter()));
        // Here the view model is built at injection, not through a ViewModelProvider factory, with
        // a processor, a submitter and an analytics wrapper over the shared tracker.
        at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragmentInjector.setViewModel(verification,
            at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationViewModelFactory.newInstance(
                at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationProcessorFactory.newInstance(
                    new at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationSubmitter(
                        at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationClientFactory.newInstance(
                            app.authentication.di.PushVerificationServiceFactory.providePushVerificationService(restAdapterProvider.get())),
                        requestSigner(), DEVICE_KEY_ALIAS), combinedSchedulerProvider()),
                at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushVerificationAnalyticsFactory.newInstance(
                    analyticsTrackerProvider.get())));
      });
      // DeclinedFragment has no injected members.
      factories.put(at.ixvalor.android.authentication.strongcustomerauthenticationverification.DeclinedFragment.class, () -> fragment -> instance -> { });
      // SCA setup: one RestAdapter and one CombinedSchedulerProvider serve the proceed, device,
      // verification and cancel calls made by this screen's interactors.
      factories.put(at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment setup =
            (at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment) instance;
        // All setup services are created from this sessionless adapter.
        retrofit.RestAdapter restAdapter = restAdapterProvider.get();
        app.scheduling.CombinedSchedulerProvider schedulers = combinedSchedulerProvider();
        // The formatter and the navigator are set at injection; only the view model creation waits
        // for the first request.
        at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragmentInjector.injectUtility(setup, errorMessageFormatter());
        // The navigator comes from SetupNavigatorFactory and is bound to this fragment.
        at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragmentInjector.injectDelegate(setup,
            app.authentication.di.SetupNavigatorFactory.provideSetupNavigator(setup));
        // The proceed interactor takes deviceProvider(), the device API and a signing
        // VerificationSubmitter; the cancel interactor runs the same kind of success transformer
        // as a login, with its own PreferencesAuthenticationStorage and key-store provider.
        at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragmentInjector.injectViewModel(setup,
            app.authentication.di.SetupViewModelFactory.provideSetupViewModel(setup, viewModelFactory(
                at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupViewModel.class,
                () -> at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupViewModelFactory.newInstance(
                    app.authentication.di.SetupBundleFactory.provideSetupBundle(setup),
                    new at.ixvalor.android.authentication.strongcustomerauthenticationsetup.ProceedSetupInteractor(
                        new at.ixvalor.android.authentication.strongcustomerauthenticationsetup.ProceedSetupApiImpl(
                            app.authentication.di.ProceedSetupServiceFactory.provideProceedSetupService(restAdapter)),
                        deviceProvider(), at.ixvalor.android.authentication.strongcustomerauthenticationsetup.DeviceApiFactory.newInstance(
                            app.authentication.di.DeviceServiceFactory.provideDeviceService(restAdapter)),
                        new at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationSubmitter(
                            at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationClientFactory.newInstance(
                                app.authentication.di.PushVerificationServiceFactory.providePushVerificationService(restAdapter)),
                            requestSigner(), DEVICE_KEY_ALIAS), schedulers),
                    new at.ixvalor.android.authentication.strongcustomerauthenticationsetup.CancelSetupInteractor(
                        authenticationSuccessTransformer(new storage.PreferencesAuthenticationStorage(preferencesStoreProvider.get()),
                            new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider(), new app.biometric.Base64Converter()),
                        new at.ixvalor.android.authentication.strongcustomerauthenticationsetup.CancelSetupApiImpl(
                            app.authentication.di.CancelSetupServiceFactory.provideCancelSetupService(restAdapter),
                            new at.ixvalor.android.authentication.shared.CustomerNumberExtractor(gsonProvider.get())), schedulers),
                    at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupTrackerFactory.newInstance(analyticsTrackerProvider.get())))));
      });
      // Biometric login setup: the key-store key, the cipher authenticator and the setup use case
      // share one CombinedSchedulerProvider, and the view model is built at injection.
      factories.put(at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment setup =
            (at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment) instance;
        // Shared by the cipher authenticator and the setup use case below.
        app.scheduling.CombinedSchedulerProvider schedulers = combinedSchedulerProvider();
        // The cipher authenticator gets the scoped token store and an encryptor over
        // Base64Converter; the setup use case stores its result through authenticationStorage().
        at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragmentInjector.injectViewModel(setup,
            at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationViewModelFactory.create(
                app.authentication.di.KeyStoreKeyFactory.provideKeyStoreKey(new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider()),
                app.biometrics.CipherAuthenticatorFactory.create(tokenStoreProvider.get(), new storage.PreferencesAuthenticationStorage(preferencesStoreProvider.get()),
                    new at.ixvalor.android.core.common.authentication.biometrics.crypto.CipherEncryptor(new app.biometric.Base64Converter()), schedulers),
                at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationUseCaseFactory.create(authenticationStorage(), schedulers)));
        // The config is a new BiometricAvailabilityChecker over the platform biometric manager for
        // the application context.
        at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragmentInjector.injectConfig(setup, biometricAvailability());
        at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragmentInjector.injectAlerter(setup,
            new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(setup, errorMessageFormatter()));
      });
      // Polling the push verification status: the navigator and the view model go through plain
      // setters on the fragment.
      factories.put(at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment poll =
            (at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment) instance;
        // The sessionless adapter serves both the status poll and the fallback SMS service, so
        // both use the same base URL and error handler.
        retrofit.RestAdapter restAdapter = restAdapterProvider.get();
        // Navigation comes from PollPushStatusNavigatorFactory, bound to this fragment.
        poll.setNavDirections(app.authentication.di.PollPushStatusNavigatorFactory.providePollPushStatusNavigator(poll));
        // The creator reads the fragment's bundle and builds a new success transformer (fresh
        // storage, key-store provider and Base64Converter) each time the view model is created.
        poll.setViewModel(app.authentication.di.PollPushStatusViewModelFactory.providePollPushStatusViewModel(poll, viewModelFactory(
            at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationViewModel.class,
            () -> new at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationViewModel(
                app.authentication.di.PollPushStatusBundleFactory.providePollPushStatusBundle(poll),
                app.authentication.di.PollPushStatusApiFactory.providePollPushStatusApi(
                    app.authentication.di.PollPushStatusServiceFactory.providePollPushStatusService(restAdapter),
                    new at.ixvalor.android.authentication.shared.CustomerNumberExtractor(gsonProvider.get())),
                app.authentication.di.FallbackSmsApiFactory.provideFallbackSmsApi(app.authentication.di.FallbackSmsServiceFactory.provideFallbackSmsService(restAdapter)),
                authenticationSuccessTransformer(new storage.PreferencesAuthenticationStorage(preferencesStoreProvider.get()),
                    new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider(), new app.biometric.Base64Converter()),
                combinedSchedulerProvider()))));
      });
      // Confirming a restart of SCA setup: navigator, alerter, then the view model, whose use case
      // calls the restart API over the sessionless adapter.
      factories.put(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment restart =
            (at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment) instance;
        at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment_MembersInjector.injectNavigator(restart,
            app.authentication.di.RestartSetupNavigatorFactory.provideRestartSetupNavigator(restart));
        // Errors appear in a bottom sheet on this fragment through a new BottomSheetAlerter.
        at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment_MembersInjector.injectBottomSheetAlerter(restart,
            new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(restart, errorMessageFormatter()));
        // The tracker and use case are built only inside the creator, so a reused view model keeps
        // its first ones.
        at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment_MembersInjector.injectViewModel(restart,
            app.authentication.di.RestartSetupViewModelFactory.provideRestartSetupViewModel(restart, viewModelFactory(
                at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationViewModel.class,
                () -> at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationViewModel_Factory.newInstance(
                    new at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupUseCase(
                        new at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartStrongCustomerAuthenticationSetupApiImpl(
                            app.authentication.di.RestartSetupServiceFactory.provideRestartSetupService(restAdapterProvider.get())),
                        combinedSchedulerProvider()),
                    at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationTracker_Factory.newInstance(
                        analyticsTrackerProvider.get())))));
      });
      // [area:host]
      factories.put(at.ixvalor.android.mastercard.paymentauthorization.AuthorizationFragment.class, () -> fragment -> instance -> {
        // AuthorizationFragment: the authorization call goes through the session-token adapter and
        // is signed by requestSigner() with DEVICE_KEY_ALIAS.
        at.ixvalor.android.mastercard.paymentauthorization.AuthorizationFragment authorizationFragment =
            (at.ixvalor.android.mastercard.paymentauthorization.AuthorizationFragment) instance;
        // The fragment gets its own dagger-android dispatcher so fragments it hosts can be
        // injected; each dispatcher wraps a freshly built factory map.
        app.playservices.DispatchingInjectorAssigner.injectDispatcher(authorizationFragment, dispatchingAndroidInjector());
        // The view model is built at injection; the authorization API is a new Retrofit 1 proxy of
        // AuthorizePaymentRetrofitService on the session-token adapter.
        at.ixvalor.android.mastercard.paymentauthorization.AuthorizationFragmentMembersInjector.injectViewModel(authorizationFragment,
            at.ixvalor.android.mastercard.paymentauthorization.AuthorizationViewModelFactory.newInstance(
                at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationSenderFactory.newInstance(
                    at.ixvalor.android.mastercard.paymentauthorization.AuthorizePaymentApiFactory.newInstance(authenticatedRestAdapterProvider.get().create(
                        at.ixvalor.android.mastercard.paymentauthorization.AuthorizePaymentRetrofitService.class)),
                    requestSigner(), combinedSchedulerProvider(), DEVICE_KEY_ALIAS)));
        // Uses BottomSheetAlerterProvider.create instead of constructing BottomSheetAlerter; both
        // take the fragment and the error formatter.
        at.ixvalor.android.mastercard.paymentauthorization.AuthorizationFragmentMembersInjector.injectBottomSheetAlerter(authorizationFragment,
            app.ui.alert.BottomSheetAlerterProvider.Companion.create(authorizationFragment, errorMessageFormatter()));
      });
      // The transaction alert view model is built at injection from the fragment's arguments, with
      // a date formatter and an amount formatter.
      factories.put(at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment alertFragment =
            (at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment) instance;
        // Dispatcher for fragments nested in the alert fragment.
        app.playservices.DispatchingInjectorAssigner.injectDispatcher(alertFragment, dispatchingAndroidInjector());
        at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragmentBinder.bindViewModel(alertFragment,
            new at.ixvalor.android.mastercard.transactionalert.TransactionAlertViewModel(app.mastercard.transactionalert.TransactionAlertArgsProvider.provideArgs(alertFragment),
                new resources.DateTimeFormatter(context()), new format.AmountFormatter(new format.DecimalFormatter())));
      });
      // Account linking: the ViewModelProvider.Factory declared inline ignores the requested class
      // and always builds a LinkAccountViewModel, casting it to T.
      factories.put(at.ixvalor.android.quaranex.LinkAccountFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.quaranex.LinkAccountFragment linkAccountFragment = (at.ixvalor.android.quaranex.LinkAccountFragment) instance;
        // Dispatcher for fragments nested in this fragment.
        app.playservices.DispatchingInjectorAssigner.injectDispatcher(linkAccountFragment, dispatchingAndroidInjector());
        at.ixvalor.android.quaranex.LinkAccountFragmentInjections.setViewModel(linkAccountFragment,
            app.quaranex.LinkAccountModule.provideLinkAccountViewModel(linkAccountFragment, new androidx.lifecycle.ViewModelProvider.Factory() {
              @Override
              @SuppressWarnings("unchecked")
              public <T extends ViewModel> T create(Class<T> modelClass) {
                // The use case and the activity's link-account binding are built when the view
                // model is created; requireActivity() there needs the fragment attached at that
                // moment.
                return (T) at.ixvalor.android.quaranex.LinkAccountViewModelFactory.get(new app.linking.LinkAccountUseCase(
                        new at.ixvalor.android.quaranex.LinkAccountRemoteDataSource(
                            app.quaranex.LinkAccountModule.provideLinkAccountService(authenticatedRestAdapterProvider.get())), combinedSchedulerProvider()),
                    app.quaranex.QuaraNexActivityModule.provideLinkAccountBinding(linkAccountFragment.requireActivity()));
              }
            }));
        // Errors are shown through an Alerter on this fragment, whose message resources resolve
        // through stringResourceUtil().
        at.ixvalor.android.quaranex.LinkAccountFragmentInjections.setErrorReporter(linkAccountFragment,
            new app.text.Alerter(linkAccountFragment, errorMessageFormatter(), stringResourceUtil()));
        // The tracker wraps the shared analytics tracker.
        at.ixvalor.android.quaranex.LinkAccountFragmentInjections.setTracker(linkAccountFragment,
            new tracking.AnalyticsGooglePaymentsTracker(analyticsTrackerProvider.get()));
      });
      // Limit upgrade: the activity's dispatcher lets the fragments it hosts be injected through
      // this same map, and a WorkflowFragmentFactory goes into the presenter slot.
      factories.put(at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity.class, () -> activity -> instance -> {
        at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity limitUpgradeActivity =
            (at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity) instance;
        // Dispatcher first, so fragments attached during the activity's creation can already be
        // injected.
        app.ui.base.BaseActivityInjector.injectAndroidInjector(limitUpgradeActivity, dispatchingAndroidInjector());
        at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivityMembersInjector.injectPresenter(
            limitUpgradeActivity, new workflow.WorkflowFragmentFactory());
      });
      // Only the dispatcher is injected, so the fragments this activity shows can be injected
      // through this map.
      factories.put(at.ixvalor.android.mastercard.transactionalert.MastercardTransactionAlertActivity.class, () -> activity -> instance ->
          app.ui.base.BaseActivityInjector.injectAndroidInjector(
              (at.ixvalor.android.mastercard.transactionalert.MastercardTransactionAlertActivity) instance, dispatchingAndroidInjector()));
      // Only the dispatcher is injected; fragments it shows, such as the ConfirmEmailFragment
      // entry below, are found through it.
      factories.put(at.ixvalor.android.registrationV2.ConfirmEmailV2Activity.class, () -> activity -> instance ->
          app.ui.base.BaseActivityInjector.injectAndroidInjector(
              (at.ixvalor.android.registrationV2.ConfirmEmailV2Activity) instance, dispatchingAndroidInjector()));
      // Next workflow step: the router wraps a step handler chosen by provideWorkflowStepHandler
      // from the fragment; registration steps and limit-upgrade steps are given different
      // adapters.
      factories.put(at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment nextFragment = (at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment) instance;
        // the registration's next step is the logged-in customer's (login error 3216): sent with the session's token
        retrofit.RestAdapter restAdapter = authenticatedRestAdapterProvider.get();
        // The registration handler uses the session-token adapter fetched above, the default
        // handler the limit-upgrade service on tertiaryRestAdapterProvider; the subscription
        // manager pairs the shared subscribe scheduler with a new observe scheduler.
        at.ixvalor.android.workflow.ui.fragment.InfoFragmentFields.setEventHandler(nextFragment, new registration.presenter.WorkflowRouter(
            new app.workflow.WorkflowDescriptionProvider(app.workflow2.WorkflowModule.provideWorkflowStepHandler(nextFragment,
                new app.steps.RegistrationStepHandler(app.workflow2.WorkflowModule.provideNextStepRegistrationService(restAdapter)),
                new app.steps.DefaultStepHandler(app.workflow2.WorkflowModule.provideLimitUpgradeService(tertiaryRestAdapterProvider.get())))),
            new app.core2.SubscriptionManager(subscribeSchedulerProvider.get(), observeSchedulerProvider())));
        // The formatter is set after the router, as the fragment's util helper.
        at.ixvalor.android.workflow.ui.fragment.InfoFragmentFields.setUtilHelper(nextFragment, errorMessageFormatter());
      });
      // Jalrator info step: one StringResources object serves both the presenter and the info
      // text.
      factories.put(at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment jalratorFragment = (at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment) instance;
        localization.StringResources strings = new localization.StringResources(context());
        // Dispatcher for nested fragments.
        app.playservices.DispatchingInjectorAssigner.injectDispatcher(jalratorFragment, dispatchingAndroidInjector());
        // The navigator slot receives a new IxrerexLauncher.
        at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragmentFields.setJalratorNavigator(jalratorFragment, new app.config2.IxrerexLauncher());
        // The presenter gets analytics over the shared tracker, the strings and a fresh extras
        // parser.
        at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragmentFields.setJalratorInfoHelper(jalratorFragment, new registration.presenter.JalratorPresenter(
            new jalrator.analytics.JalratorAnalytics(analyticsTrackerProvider.get()), strings, new jalrator.parsing.JalratorExtrasParser()));
        at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragmentFields.setPreferenceStore(jalratorFragment, new app.jalrator.JalratorInfoText(strings));
        // Alerts appear in a bottom sheet built by app.workflow2.BottomSheetAlerterProvider.
        at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragmentFields.setBottomSheetAlerter(jalratorFragment,
            app.workflow2.BottomSheetAlerterProvider.provideBottomSheetAlerter(jalratorFragment, errorMessageFormatter()));
      });
      // StartFragment and BlankFragment need only the dispatcher; the cast to InjectableFragment
      // requires both to implement it, or injection fails with a ClassCastException.
      factories.put(at.ixvalor.android.workflow.ui.fragment.StartFragment.class, () -> fragment -> instance ->
          app.playservices.DispatchingInjectorAssigner.injectDispatcher((app.playservices.InjectableFragment) instance, dispatchingAndroidInjector()));
      factories.put(at.ixvalor.android.workflow.ui.fragment.BlankFragment.class, () -> fragment -> instance ->
          app.playservices.DispatchingInjectorAssigner.injectDispatcher((app.playservices.InjectableFragment) instance, dispatchingAndroidInjector()));
      // Registration e-mail confirmation: the navigation arguments are parsed at injection, and
      // requireArguments() throws if the fragment has none, so they must be set before it is
      // attached.
      factories.put(at.ixvalor.android.registrationV2.ConfirmEmailFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.registrationV2.ConfirmEmailFragment confirmFragment = (at.ixvalor.android.registrationV2.ConfirmEmailFragment) instance;
        // The transformer sends through a new RegistrationApi proxy on the sessionless adapter and
        // applies the combined schedulers.
        at.ixvalor.android.registrationV2.ConfirmEmailFragmentInjector.injectViewModel(confirmFragment,
            at.ixvalor.android.registrationV2.ConfirmEmailViewModelFactory.create(
                at.ixvalor.android.registrationV2.ConfirmEmailFragmentArgs.fromBundle(confirmFragment.requireArguments()),
                new at.ixvalor.android.registrationV2.ConfirmEmailTransformer(combinedSchedulerProvider(),
                    restAdapterProvider.get().create(at.ixvalor.android.registrationV2.RegistrationApi.class))));
        // The formatter is the fragment's error mapper.
        at.ixvalor.android.registrationV2.ConfirmEmailFragmentInjector.injectErrorMapper(confirmFragment, errorMessageFormatter());
      });
      // account: the data preferences that security & privacy opens (consent kept on the device)
      factories.put(at.ixvalor.android.dataconsent.DataConsentPreferencesActivity.class, () -> activity -> instance ->
          app.ui.base.BaseActivityInjector.injectAndroidInjector(
              (at.ixvalor.android.dataconsent.DataConsentPreferencesActivity) instance, dispatchingAndroidInjector()));
      // Data preferences from security and privacy: one preferences file, one Editor and one store
      // serve both the status handler and the status source, so both work on the same store
      // instance.
      factories.put(at.ixvalor.android.dataconsent.DataConsentPreferencesFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.dataconsent.DataConsentPreferencesFragment preferencesFragment = (at.ixvalor.android.dataconsent.DataConsentPreferencesFragment) instance;
        android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(
            context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
        // Created once per injection; the creator lambda below captures it, so a view model
        // created later still uses this store.
        at.ixvalor.android.dataconsent.DataConsentPreferencesStore store =
            at.ixvalor.android.dataconsent.DataConsentPreferencesStoreProvider.create(context(), preferences, preferences.edit());
        // Shared by the status processor and the status source.
        app.scheduling.CombinedSchedulerProvider schedulers = combinedSchedulerProvider();
        // The coordinator slot takes an Alerter bound to this fragment.
        at.ixvalor.android.dataconsent.DataConsentFragmentInjector.injectCoordinator(preferencesFragment, alerter(preferencesFragment));
        // The ViewModelProvider is scoped to the fragment, so a later injection of the same
        // fragment instance gets the cached view model and the creator does not run again.
        at.ixvalor.android.dataconsent.DataConsentFragmentInjector.injectViewModel(preferencesFragment, new androidx.lifecycle.ViewModelProvider(
            preferencesFragment, viewModelFactory(at.ixvalor.android.dataconsent.DataConsentViewModel.class,
                () -> at.ixvalor.android.dataconsent.DataConsentViewModelProvider.create(
                    new app.workflow.status.StatusProcessor(new app.workflow.status.StatusHandler(store,
                        new at.ixvalor.android.dataconsent.AnalyticsConsentApplier(context())), schedulers),
                    new app.workflow.status.StatusSourceBuilder(store, schedulers)))).get(at.ixvalor.android.dataconsent.DataConsentViewModel.class));
      });
      // [area:scan] store locator (stores around the current location, paged by radius), store details, web content pages,
      // the KYC scan reference step
      factories.put(at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity.class, () -> activity -> instance -> {
        // Store locator: payment rules and the station repository are built once per injection and
        // shared by the presenter's collaborators.
        at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity storeLocator =
            (at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity) instance;
        // The same PaymentRules instance, over the remote-config cache, goes to the address
        // formatter, the store model mapper and setFeatureDecisions.
        app.payment.rules.PaymentRules rules = new app.payment.rules.PaymentRules(remoteConfigCacheProvider.get());
        // StoresStationApi queries the stores service (sessionless adapter) with its fixed product
        // code and maps the answer through StoreMapper; the repository also takes a
        // DefaultDistanceCalculator.
        app.stations.NearbyStationsRepository repository = new app.stations.NearbyStationsRepository(
            new app.storelocator.StoresStationApi(app.storelocator2.StoresServiceFactory.provideStoresService(restAdapterProvider.get()),
                new app.storelocator.StoreMapper()), new at.ixvalor.android.common.location.DefaultDistanceCalculator());
        // The third argument is a supplier: every call creates a new NearbyStationsByRadiusUseCase
        // over the same repository, while NearbyStationsUseCase is created once here with a
        // location provider bound to the activity.
        storeLocator.setPresenter(new app.storelocator4.StoreLocatorPresenter(
            app.storelocator2.StoreLocatorExtrasFactory.provideExtras(storeLocator),
            new app.stations.NearbyStationsUseCase(new at.ixvalor.android.common.location.PscLocationProvider(storeLocator), repository,
                app.stations.LocationMapperFactory.create(), subscribeSchedulerProvider.get(), observeSchedulerProvider()),
            () -> new app.stations.NearbyStationsByRadiusUseCase(repository, subscribeSchedulerProvider.get(), observeSchedulerProvider()),
            new app.storelocator3.StoreModelMapper(new app.helpers.AddressFormatter(new format.DecimalFormatter(), rules), rules),
            new app.storelocator3.LocationMapper(), new app.analytics.StoreLocatorTracker(analyticsTrackerProvider.get())));
        // The formatter goes into the activity's error message slot.
        storeLocator.setRestApiErrorMessageUtil(errorMessageFormatter());
        // The tracker slot receives the remote-config cache itself.
        storeLocator.setTracker(remoteConfigCacheProvider.get());
        // Same rules object the presenter's mappers use.
        storeLocator.setFeatureDecisions(rules);
      });
      // Store details only needs an AppTracker over the shared analytics tracker, set directly on
      // the activity.
      factories.put(at.ixvalor.android.storelocator.ui.activity.StoreDetailsActivity.class, () -> activity -> instance ->
          ((at.ixvalor.android.storelocator.ui.activity.StoreDetailsActivity) instance).setAppTracker(
              new tracking.AppTracker(analyticsTrackerProvider.get())));
      // Web content pages: the presenter loads through a use case that resolves the page URL and
      // the locale on the shared schedulers, and maps results through ContentViewModelMapper.
      factories.put(at.ixvalor.android.content.ui.activity.ContentActivity.class, () -> activity -> instance -> {
        // One activity reference for both helper calls.
        at.ixvalor.android.content.ui.activity.ContentActivity content = (at.ixvalor.android.content.ui.activity.ContentActivity) instance;
        at.ixvalor.android.content.ui.activity.ContentActivityInjector.injectTracker(content, new content.presenter.ContentPresenter(
            app.di2.WebContentModule.providers.provideWebContentUseCase(
                app.di2.WebContentModule.providers.provideWebContentDataStore(new app.content.web.WebContentUrlResolver()),
                new locale.LocaleResolver(context()), subscribeSchedulerProvider.get(), observeSchedulerProvider()),
            new app.web.content.ContentViewModelMapper()));
        // The formatter goes into the logger slot.
        at.ixvalor.android.content.ui.activity.ContentActivityInjector.injectLogger(content, errorMessageFormatter());
      });
      // KYC scan reference: the workflow repository gets a supplier that posts
      // DummyBody.DUMMY_BODY on every call and maps the answer to a workflow description.
      factories.put(at.ixvalor.android.workflow.ui.fragment.AddScanReferenceFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.workflow.retrofit.AddScanReferenceRetrofitService service =
            app.workflow2.AddScanReferenceServiceProvider.provideAddScanReferenceService(restAdapterProvider.get());
        // Created once per injection and captured by the supplier, as is the service above.
        app.workflow.error.WorkflowDescriptionMapper mapper = new app.workflow.error.WorkflowDescriptionMapper();
        // The cast makes this entry serve only AddScanReferenceFragment; each call of the supplier
        // starts a new request, so a retry sends the request again.
        at.ixvalor.android.workflow.ui.fragment.ProcessFragmentFields.setDialog((at.ixvalor.android.workflow.ui.fragment.AddScanReferenceFragment) instance,
            new registration.presenter.WorkflowPresenter(app.workflow2.WorkflowRepositoryProvider.provideWorkflowRepository(
                () -> service.addScanReference(at.ixvalor.android.common.net.DummyBody.DUMMY_BODY).map(mapper::toDescription),
                subscribeSchedulerProvider.get(), observeSchedulerProvider())));
      });
      // [area:start] registration continued after login error 3216 (its workflow steps), the e-mail confirmation link
      factories.put(at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivity.class, () -> activity -> instance -> {
        // Registration continued after login: dispatcher for its workflow fragments and a
        // WorkflowFragmentFactory as navigator.
        at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivity continueActivity =
            (at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivity) instance;
        // Dispatcher before the navigator, so workflow fragments added early can be injected.
        app.ui.base.BaseActivityInjector.injectAndroidInjector(continueActivity, dispatchingAndroidInjector());
        at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivityFieldInjector.injectNavigator(
            continueActivity, new workflow.WorkflowFragmentFactory());
      });
      // E-mail confirmation link: besides the dispatcher and the navigator, the activity gets the
      // retained object from provideGalriRio.
      factories.put(at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity.class, () -> activity -> instance -> {
        at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity confirmActivity =
            (at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity) instance;
        app.ui.base.BaseActivityInjector.injectAndroidInjector(confirmActivity, dispatchingAndroidInjector());
        at.ixvalor.android.registration.ui.activity.ConfirmEmailActivityFieldInjector.injectNavigator(
            confirmActivity, new workflow.WorkflowFragmentFactory());
        // ConfirmEmailFragment2's injector later reads the retained object back through
        // onRetainCustomNonConfigurationInstance and casts it to GalriRio.
        at.ixvalor.android.registration.ui.activity.ConfirmEmailActivityFieldInjector.injectRetainedComponent(
            confirmActivity, registration.di.ConfirmEmailDialogProvider.provideGalriRio(confirmActivity));
      });
      // ConfirmEmailFragment2 must sit in a ConfirmEmailActivity: the cast throws a
      // ClassCastException otherwise, and requireActivity() throws if the fragment is not
      // attached.
      factories.put(emailconfirm.ConfirmEmailFragment2.class, () -> fragment -> instance -> {
        at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity confirmActivity =
            (at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity) ((emailconfirm.ConfirmEmailFragment2) instance).requireActivity();
        // Built once per injection. The presenter's request function wraps each answer in Result2,
        // turning errors into values so the stream completes normally. Result mapping: a
        // description, or error code 400030001, gives the state whose fourth flag is true; an
        // error carrying an action gives a state with that action; any other error gives the
        // formatter's message. The presenter also gets the retained GalriRio and the activity's
        // bundle map.
        app.registration.ConfirmEmailDataSource source = new app.registration.ConfirmEmailDataSource(
            registration.di.ConfirmEmailServiceProvider.createConfirmEmailService(restAdapterProvider.get()));
        // the answer is the registration's next step; none left (400030001) ends it as well
        ((emailconfirm.ConfirmEmailFragment2) instance).presenter = new app.registration2.ConfirmEmailPresenter(
            request -> source.confirmEmail(request).map(app.usecase.Result2::ofData).onErrorReturn(app.usecase.Result2::ofError)
                .compose(combinedSchedulerProvider().schedulersTransformer()),
            new result.mapping.DeprecatedResultFunc.DeprecatedResultFuncBuilder<at.ixvalor.android.workflow.domain.WorkflowDescription, app.confirmemail.ConfirmEmailState>()
                .setValueMapper(description -> new app.confirmemail.ConfirmEmailState(null, null, null, true, false))
                .putErrorHandler(400030001, error -> new app.confirmemail.ConfirmEmailState(null, null, null, true, false))
                .putErrorActionHandler(action -> new app.confirmemail.ConfirmEmailState(null, action, null, false, false))
                .setDefaultHandler(error -> new app.confirmemail.ConfirmEmailState(null, null, errorMessageFormatter().errorMessageFor(error), false, false))
                .build(),
            (app.galririo.GalriRio) confirmActivity.onRetainCustomNonConfigurationInstance(), registration.di.ConfirmEmailActivityProvider.provideBundleMap(confirmActivity));
      });
      // the terms of service (info menu, login and Scan2Pay terms links): the text, and the PDF in the device's language
      factories.put(at.ixvalor.android.content.ui.activity.TosActivity.class, () -> activity -> instance ->
          app.ui.base.BaseActivityInjector.injectAndroidInjector(
              (at.ixvalor.android.content.ui.activity.TosActivity) instance, dispatchingAndroidInjector()));
      // Terms of service: the PDF address and the text each become an ObservableMessageSource on
      // the shared subscribe scheduler and a new observe scheduler.
      factories.put(at.ixvalor.android.content.ui.fragment.TosFragment2.class, () -> fragment -> instance -> {
        // One fragment reference for the three calls.
        at.ixvalor.android.content.ui.fragment.TosFragment2 tosFragment = (at.ixvalor.android.content.ui.fragment.TosFragment2) instance;
        // Dispatcher for nested fragments.
        app.playservices.DispatchingInjectorAssigner.injectDispatcher(tosFragment, dispatchingAndroidInjector());
        // urlFor gets Locale.getDefault() at injection, so a language change only applies on the
        // next injection. The lambda turns a locale into a name such as AGB_de for a German locale
        // before TosPdfUrlProvider uses it; the text source reads tos_text only when subscribed.
        at.ixvalor.android.content.ui.fragment.NavFragmentInjector.injectStore(tosFragment, new content.presenter.MessagePresenter(
            new message.ObservableMessageSource(new app.legal.TosPdfUrlProvider(locale -> "AGB_" + locale.getLanguage())
                .urlFor(java.util.Locale.getDefault()), subscribeSchedulerProvider.get(), observeSchedulerProvider()),
            new message.ObservableMessageSource(rx.Observable.fromCallable(() -> context().getString(at.ixvalor.android.R.string.tos_text)),
                subscribeSchedulerProvider.get(), observeSchedulerProvider())));
      });
      // [area:shops] CalmeFen cash top-up code: the activity shows the stored code, or the amounts to make one for
      factories.put(at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity.class, () -> activity -> instance -> {
        // CalmeFen activity: the load presenter reads the stored code through readCodeUseCase()
        // and checks FeatureToggles over the remote-config cache.
        at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity calmeFen = (at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity) instance;
        di.injection.CalmeFenActivityInjector.injectFactory(calmeFen, new presenter.LoadCodePresenter(readCodeUseCase(),
            new featureflags2.FeatureToggles(remoteConfigCacheProvider.get())));
        // The dispatcher is set after the presenter factory.
        di.injection.CalmeFenActivityInjector.injectAndroidInjector(calmeFen, dispatchingAndroidInjector());
      });
      // [area:graph] the screen CalmeFen shows when its switch is off; the force-update screen's download tracker
      factories.put(app.playservices.LoginScreenFragment.class, () -> fragment -> instance ->
          app.playservices.DispatchingInjectorAssigner.injectDispatcher((app.playservices.InjectableFragment) instance, dispatchingAndroidInjector()));
      // Force update screen: ForceUpdateHelper attaches the update info together with a new
      // ForceUpdateTracker.
      factories.put(at.ixvalor.android.forceappupdate.ForceAppUpdateActivity.class, () -> activity -> instance ->
          app.update.ForceUpdateHelper.attachUpdateInfo((at.ixvalor.android.forceappupdate.ForceAppUpdateActivity) instance,
              new app.forceupdate.ForceUpdateTracker(analyticsTrackerProvider.get())));
      // Code display: one tracker and one code formatter are shared by the display, redeem and
      // confirm-amount presenters.
      factories.put(at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragment display = (at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragment) instance;
        // Shared by the three presenters below.
        app.tracking.DetailViewTracker tracker = new app.tracking.DetailViewTrackerImpl(analyticsTrackerProvider.get());
        // The code formatter wraps an AmountFormatter over a fresh DecimalFormatter.
        calmefen.codec.CodeFormatter formatter = new calmefen.codec.CodeFormatter(new format.AmountFormatter(new format.DecimalFormatter()));
        // The verify use case, readCodeUseCase() and generateCodeUseCase() each get their own
        // CodeStore, all over the same preferences store with a CodeConverter, so they read the
        // same stored code. The presenter also gets the in-memory customer session.
        at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragmentFieldInjector.injectFactory(display, new presenter.CalmefenPresenter(readCodeUseCase(),
            new presenter.RedeemPresenter(new app.calmefen.usecase.VerifyCodeUseCase(calmeFenRepository(), calmeFenCodeStore(),
                subscribeSchedulerProvider.get(), observeSchedulerProvider()), formatter, tracker),
            new presenter.ConfirmAmountPresenter(generateCodeUseCase(), tracker), formatter, tracker, customerInMemorySessionProvider.get()));
        // The alerter comes from DisplayCodeAlerterFactory, bound to this fragment.
        at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragmentFieldInjector.injectBottomSheetAlerter(display,
            app.factory.DisplayCodeAlerterFactory.Companion.createAlerter(display, errorMessageFormatter()));
      });
      // Amount selection: products and code generation both go through calmeFenRepository(), which
      // wraps the customer adapter.
      factories.put(at.ixvalor.android.calmefen.ui.fragment.GenerateCodeFragment.class, () -> fragment -> instance -> {
        at.ixvalor.android.calmefen.ui.fragment.GenerateCodeFragment generate = (at.ixvalor.android.calmefen.ui.fragment.GenerateCodeFragment) instance;
        // Shared by the product mapper.
        format.AmountFormatter amountFormatter = new format.AmountFormatter(new format.DecimalFormatter());
        // The presenter gets a product use case, generateCodeUseCase() and a value tracker over
        // the shared analytics tracker.
        at.ixvalor.android.calmefen.ui.fragment.BottomSheetFragmentFieldInjector.injectFactory(generate, new presenter.AmountPresenter(
            new app.calmefen.usecase.GetProductsUseCase(calmeFenRepository(), subscribeSchedulerProvider.get(), observeSchedulerProvider()),
            generateCodeUseCase(), new app.tracking.SelectValueTrackerImpl(analyticsTrackerProvider.get()), new calmefen.codec.ProductMapper(amountFormatter)));
        // Errors appear in a bottom sheet on this fragment.
        at.ixvalor.android.calmefen.ui.fragment.BottomSheetFragmentFieldInjector.injectBottomSheetAlerter(generate,
            new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(generate, errorMessageFormatter()));
      });
      // Returned as a new mutable map; adding an injectable class means one more put above, keyed
      // by the exact class the framework passes.
      return factories;
    }

    /** The customer's CalmeFen codes through the backend (Retrofit 1). */
    calmefen.repository.CalmeFenRepository calmeFenRepository() {
      // The repository is a DisplayCodeViewModel over a CalmeFenRetrofitService proxy created from
      // tertiaryRestAdapterProvider on every call.
      return new app.viewmodel.DisplayCodeViewModel(tertiaryRestAdapterProvider.get().create(at.ixvalor.android.calmefen.net.CalmeFenRetrofitService.class));
    }

    /** The last generated CalmeFen code, kept in the preferences. */
    calmefen.repository.CodeStore calmeFenCodeStore() {
      // A new CodeStore per call; all of them rest on the shared preferences store with a
      // CodeConverter, so two instances read and write the same data.
      return new calmefen.repository.CodeStore(preferencesStoreProvider.get(), new calmefen.codec.CodeConverter());
    }

    /**
     * Reads the stored code and its product code through fresh stores on the shared schedulers.
     */
    app.calmefen.usecase.ReadCodeUseCase readCodeUseCase() {
      // The ProductCodeStore here and the one in generateCodeUseCase() share the preferences
      // store, so a product code written by generation is visible to this reader.
      return new app.calmefen.usecase.ReadCodeUseCase(calmeFenCodeStore(), new calmefen.repository.ProductCodeStore(preferencesStoreProvider.get()),
          subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /** Makes a CalmeFen code for an amount and keeps it (and its product code) for the code screen. */
    app.calmefen.usecase.GenerateCodeUseCase generateCodeUseCase() {
      // Shares nothing with readCodeUseCase() except the preferences store, which is where the
      // generated code and its product code become visible to it.
      return new app.calmefen.usecase.GenerateCodeUseCase(calmeFenRepository(), calmeFenCodeStore(),
          new calmefen.repository.ProductCodeStore(preferencesStoreProvider.get()), subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /**
     * The handler of each Firebase push, first match by priority. Pushes no handler claims go to Marketing Cloud,
     * which ignores what is not its own.
     */
    app.selector.FirstMatchSelector<app.intent.MessageHandler2, app.intent.PushMessage> pushMessageHandlerSelector() {
      // The forwarder is both the first entry and the selector's fallback, so a push that no entry
      // matches still reaches it.
      app.push.PushMessageForwarder forwarder = new app.push.PushMessageForwarder();
      // One NotificationPoster for all later entries; the WelbeRel handler below is given its own.
      app.intent.NotificationPoster poster = new app.intent.NotificationPoster(context());
      // The LinkedHashSet keeps the adds below in order; each entry pairs a matcher with the
      // handler it selects.
      java.util.Set<Map.Entry<app.priority.PriorityMatcher<app.intent.PushMessage>, app.intent.MessageHandler2>> entries =
          new java.util.LinkedHashSet<>();
      // Entry of the forwarder, made by ProviderEntryFactory.
      entries.add(app.push.ProviderEntryFactory.createEntry(forwarder));
      // Modirum (ObviNor) payment approval requests
      entries.add(welberel.WelbeRelRegistry.Factory.createHandlerEntry(
          new welberel.WelbeRelHandler(new app.intent.NotificationPoster(context()), context())));
      // [area:push] SCA login approval, FIS payment authorization and transaction alert, CalmeFen top-up result, IBAN alert
      entries.add(app.auth.di.ChallengeStateEntryFactory.createEntry(
          at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationHandlerFactory.newInstance(
              new at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationBuilder(), poster, context())));
      // Built inline as a plain map entry: the filter takes the payment-authorization value of
      // PushModulePriorities, and its handler posts through the shared poster.
      entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(
          new at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationFilter(
              at.ixvalor.android.core.common.push.PushModulePriorities.MASTERCARD_PAYMENT_AUTHORIZATION.getValue()),
          new at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationMessageHandler(
              at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationNotificationBuilderFactory.newInstance(), poster, context())));
      // Transaction alerts: the handler entry wraps a handler with its own notification builder
      // and the shared poster.
      entries.add(at.ixvalor.android.mastercard.transactionalert.TransactionAlertHandlerEntryFactory.createHandlerEntry(
          at.ixvalor.android.mastercard.transactionalert.TransactionAlertMessageHandlerFactory.newInstance(
              at.ixvalor.android.mastercard.transactionalert.TransactionAlertNotificationBuilderFactory.newInstance(), poster, context())));
      // CalmeFen top-up results: the handler takes the listener and the feedback notification
      // builder, both built new here.
      entries.add(app.factory.PushEntryFactory.Companion.createReceiverEntry(app.push3.RemoteMessageHandlerFactory.create(
          context(), poster, calmeFenMessageListener(), feedbackNotificationBuilder())));
      // IBAN alerts use IbanNotificationBuilder from the notification config package; the entry
      // after it uses the builder from the push.iban package.
      entries.add(app.notification.config.NotificationConfigFactory.createConfigEntry(
          new app.notification.config.IbanPushMessageHandler(new app.notification.config.IbanNotificationBuilder(), poster, context())));
      entries.add(app.push.iban.PushEntries.Companion.createReceiverEntry(
          new app.push.iban.NotificationHandler(virtualCardNotificationBuilder(), poster, context())));
      // Built anew on each call; PscFirebaseMessagingService gets one per injection.
      return new app.selector.FirstMatchSelector<>(entries, forwarder);
    }

    /** The IBAN "second virtual card added" push: a tap opens the debit cards details in MainActivity's graph. */
    app.push.iban.IbanNotificationBuilder virtualCardNotificationBuilder() {
      // Used on both push paths: pushMessageHandlerSelector for Firebase and pushInitializer for
      // the marketing-cloud builders; each call makes a separate builder.
      app.push.iban.IbanNotificationBuilder builder = new app.push.iban.IbanNotificationBuilder();
      builder.setContentIntentBuilder(app.navigation2.NavigationConfig.GraphFactory.createNavHostFactory());
      return builder;
    }

    /** The CalmeFen top-up result notification: its texts from the push's status code, a tap opens the feedback screen. */
    app.push3.FeedbackNotificationBuilder feedbackNotificationBuilder() {
      // Used on both push paths as well, a new instance per call; the text builder takes
      // errorMessageFormatter() to word the status.
      return app.push3.NotificationFactoryProvider.create(app.push3.NotificationTextBuilderFactory.create(context(), errorMessageFormatter()));
    }

    /** A shown CalmeFen top-up result: handed to the code screen, tracked, and a successful one ends the code's session. */
    app.push3.CalmeFenMessageListener calmeFenMessageListener() {
      // The ClearSessionUseCase works on a fresh CodeStore over the shared preferences, the same
      // data the code screens read.
      return app.push3.CalmeFenMessageListenerFactory.create(new app.tracking.PushNotificationTrackerImpl(analyticsTrackerProvider.get()),
          new app.calmefen.usecase.ClearSessionUseCase(calmeFenCodeStore(), subscribeSchedulerProvider.get(), observeSchedulerProvider()), context());
    }

    /** Applies the stored data-consent flags to Google Analytics, Adjust and crash reporting at app start. */
    app.workflow.status.StatusUpdater statusUpdater() {
      // Consent flags are read through a store over the default preferences file and its Editor.
      android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(
          context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
      // The consent applier acts on the application context; work runs on the shared subscribe
      // scheduler with a new observe scheduler.
      return new app.workflow.status.StatusUpdater(
          at.ixvalor.android.dataconsent.DataConsentPreferencesStoreProvider.create(context(), preferences, preferences.edit()),
          new at.ixvalor.android.dataconsent.AnalyticsConsentApplier(context()),
          new app.scheduling.CombinedSchedulerProvider(subscribeSchedulerProvider.get(), observeSchedulerProvider()));
    }

    /**
     * Marketing Cloud push (run at app start by the PushInitializer): notifications are built by the first
     * matching builder, displayed ones are logged (a CalmeFen top-up result is handed to its listener).
     */
    at.ixvalor.android.common.push.PushInitializer pushInitializer() {
      // The marketing-cloud builders, kept in insertion order by the LinkedHashSet;
      // DefaultNotificationBuilderFactory gives the fallback the selector uses when no entry
      // matches.
      java.util.Set<Map.Entry<app.priority.PriorityMatcher<app.intent.PushMessage>, com.salesforce.marketingcloud.notifications.NotificationManager.NotificationBuilder>> builders =
          new java.util.LinkedHashSet<>();
      // Marketing pushes are matched first.
      builders.add(app.push.marketing.MarketingPushFactory.INSTANCE.createPushEntry(new app.push.marketing.MarketingNotificationBuilder()));
      // [area:push]
      builders.add(app.auth.di.VerificationStateEntryFactory.createEntry(
          new at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationBuilder()));
      builders.add(app.factory.PushEntryFactory.Companion.createBuilderEntry(feedbackNotificationBuilder()));
      // Same filter class as in pushMessageHandlerSelector, but with the marketing-cloud value
      // from MarketingCloudPushPriorities.
      builders.add(new java.util.AbstractMap.SimpleImmutableEntry<>(
          new at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationFilter(
              at.ixvalor.android.core.common.push.MarketingCloudPushPriorities.MASTERCARD_PAYMENT_AUTHORIZATION_MC.getValue()),
          at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationNotificationBuilderFactory.newInstance()));
      builders.add(at.ixvalor.android.mastercard.transactionalert.TransactionAlertBuilderEntryFactory.createBuilderEntry(
          at.ixvalor.android.mastercard.transactionalert.TransactionAlertNotificationBuilderFactory.newInstance()));
      // The two IBAN builders mirror the two IBAN entries of pushMessageHandlerSelector.
      builders.add(app.notification.config.NotificationEntryFactory.createEntry(new app.notification.config.IbanNotificationBuilder()));
      builders.add(app.push.iban.PushEntries.Companion.createEntry(virtualCardNotificationBuilder()));
      // The chained builder wraps the first-match selector of the builders above.
      app.push.ChainedNotificationBuilder notificationBuilder = app.push.ChainedNotificationBuilderFactory.create(
          new app.selector.FirstMatchSelector<>(builders, app.push.DefaultNotificationBuilderFactory.create()));
      // The cast needs context() to be the Application. The displayed-notification selector holds
      // a single entry, the CalmeFen listener, and falls back to LoggingDisplayedListenerFactory's
      // listener.
      at.ixvalor.android.common.push.PushManager pushManager =
          new at.ixvalor.android.common.push.salesforce.SalesforceMarketingCloudPushManager(
              (android.app.Application) context(),
              app.push.MarketingCloudConfigFactory.createConfig(context(), notificationBuilder),
              new locale.LocaleResolver(context()),
              new app.selector.FirstMatchSelector<>(Collections.singleton(app.factory.PushEntryFactory.Companion.createDisplayedEntry(calmeFenMessageListener())),
                  app.push.LoggingDisplayedListenerFactory.create()));
      // The initializer also gets the remote-config cache. Called once from injectApplication;
      // another call would build a second push manager.
      return at.ixvalor.android.common.push.PushInitializerProvider.providePushInitializer(
          pushManager, remoteConfigCacheProvider.get());
    }

    /**
     * The remote config at app start: the flags of GET /api/v1/config (by customer number once known, else by the
     * country saved at login) are saved for the country, then the cache is filled from the saved flags (the built-in
     * ones without), which releases the flag reads waiting for it; without an answer the saved or built-in flags are used.
     * The request goes through an adapter of its own, without a session; the graph's adapters are made when first used.
     */
    app.usecase.ObservableBuilder<Map<String, Boolean>> remoteConfigUpdater() {
      // One UserInfoStore is the country source of the store, the refresher and the loader.
      at.ixvalor.android.login.SharedPreferencesUserInfoStore countryProvider = UserInfoStoreFactory.newInstance(preferencesStoreProvider.get());
      // The config store keeps flags in a file cache with a Gson serializer, on the application
      // context.
      app.remoteconfig.CountryConfigStore store = app.remoteconfig.CountryConfigStoreFactory.create(
          at.ixvalor.android.common.internal.di.modules.AppModule.Companion.provideCache(
              new app.remoteconfig.GsonFileSerializer(gsonProvider.get()), new app.files.FileChecker(), context()), countryProvider);
      // The applier and the refresher both act on the scoped RemoteConfigCache, so screens reading
      // flags see what they write.
      app.remoteconfig.ConfigApplier applier = app.remoteconfig.ConfigApplierFactory.create(store, remoteConfigCacheProvider.get());
      app.remoteconfig.ConfigRefresher refresher = app.remoteconfig.ConfigRefresherFactory.create(store, remoteConfigCacheProvider.get(),
          app.remoteconfig.CountryFlagsFactory.create(), countryProvider);
      // The loader also gets a SessionInfo over the preferences store next to the country source;
      // its adapter uses retrofitErrorHandler() and the sessionless client.
      app.remoteconfig.ConfigLoader loader = app.remoteconfig.ConfigLoaderFactory.create(
          app.remoteconfig.RemoteConfigClientFactory.create(
              at.ixvalor.android.common.internal.di.modules.RemoteConfigServiceFactory.provideRemoteConfigService(
                  at.ixvalor.android.common.internal.di.modules.CoreRestAdapterFactory.provideCoreRestAdapter(
                      at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(gsonProvider.get()),
                      at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(), retrofitErrorHandler(),
                      () -> at.ixvalor.android.common.internal.di.modules.RetrofitClientFactory.provideRetrofitClient(okHttpClientProvider.get())))),
          countryProvider, at.ixvalor.android.core.common.SessionInfoFactory.create(preferencesStoreProvider.get()));
      // Trace: just(null) emits once; flatMap runs the loader and emits its flags; doOnNext
      // applies them; an error is replaced by an empty completion, so doOnCompleted runs refresh
      // after both a success and a failure. Nothing runs until the returned observable is
      // subscribed, and every call of the lambda builds a new chain.
      return () -> rx.Observable.<Void>just(null).flatMap(loader).doOnNext(applier::apply)
          .onErrorResumeNext(rx.Observable.empty()).doOnCompleted(refresher::refresh)
          .subscribeOn(subscribeSchedulerProvider.get().getSubscribeScheduler());
    }

    /**
     * Remote feature flags (Optimizely), initialized when first asked for: its datafile is downloaded in the background;
     * until it is there (or without one) every flag reads as off.
     */
    final Provider<featureflags.FeatureFlagClient> featureFlagClientProvider = DoubleCheck.provider(() -> {
      // Read at the first get(), so the system property must be set before anything asks for the
      // flag client.
      String sdkKey = System.getProperty(FEATURE_FLAG_SDK_KEY_PROPERTY, DEFAULT_FEATURE_FLAG_SDK_KEY);
      // The datafile config takes the same SDK key and the host property; its first argument is
      // null.
      com.optimizely.ab.android.sdk.OptimizelyManager manager = com.optimizely.ab.android.sdk.OptimizelyManager.builder()
          .withSDKKey(sdkKey)
          .withDatafileConfig(new com.optimizely.ab.android.shared.DatafileConfig(null, sdkKey,
              System.getProperty(FEATURE_FLAG_DATAFILE_HOST_PROPERTY, DEFAULT_FEATURE_FLAG_DATAFILE_HOST)))
          .build(context());
      // Starts initialization with a no-op callback and returns at once; the cast picks the
      // initialize overload with an Integer argument, here null.
      manager.initialize(context(), (Integer) null, client -> { });
      // The client also gets the in-memory customer session, created on demand if not yet made.
      return new featureflags.OptimizelyFeatureFlagClient(manager, customerInMemorySessionProvider.get());
    });

    /** MainActivity's in-app token verification task and the Google Pay screens share this service. */
    at.ixvalor.android.feature.googlepay.service.GooglePayTokenService googlePayTokenService() {
      // A new service per call over the main Retrofit and the default preferences; ActivityC's
      // startupManager uses it, while ViewModelC builds the same parts itself for its view models.
      return new at.ixvalor.android.feature.googlepay.service.GooglePayTokenService(
          new at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient(context()),
          app.injection.GooglePayModule.Companion.provideGooglePayApi(retrofitProvider.get()),
          new at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage(PreferencesModule.Companion.provideSharedPreferences(
              context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode())));
    }

    /** The ObviNor (Modirum) messages of this device: notifications list, its badge, the approval screen. */
    at.ixvalor.android.modirum.auth.PscObviNorService pscObviNorService() {
      // A new wrapper per call over obviNorService(), the application context and a default
      // dispatcher.
      return new at.ixvalor.android.modirum.auth.PscObviNorService(obviNorService(), context(),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher());
    }

    /**
     * Rebuilds the whole factory map on each call; the string-keyed map is empty, so lookups go by
     * class only. The application and each activity or fragment that is handed one receives its
     * own dispatcher.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
          Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** Worker creators, by worker class name; one entry per worker in the build. */
    Map<String, javax.inject.Provider<WorkerCreator<? extends ListenableWorker>>> workerCreators() {
      // Keyed by Class.getName(), the name WorkManager passes when it asks the worker factory for
      // a worker.
      Map<String, javax.inject.Provider<WorkerCreator<? extends ListenableWorker>>> creators = new LinkedHashMap<>();
      // Every ModirumSetupWorker gets a new modirumSetupService(), and with it a new SDK service
      // lookup.
      creators.put(at.ixvalor.android.modirum.setup.ModirumSetupWorker.class.getName(),
          () -> (WorkerCreator<at.ixvalor.android.modirum.setup.ModirumSetupWorker>) (appContext, parameters) ->
              new at.ixvalor.android.modirum.setup.ModirumSetupWorker(appContext, parameters, modirumSetupService()));
      // [area:host] a new push token, signed with the device key, sent without a session
      creators.put(at.ixvalor.android.common.push.RefreshDeviceTokenWorker.class.getName(),
          () -> (WorkerCreator<at.ixvalor.android.common.push.RefreshDeviceTokenWorker>) (appContext, parameters) ->
              new at.ixvalor.android.common.push.RefreshDeviceTokenWorker(appContext, parameters,
                  at.ixvalor.android.common.push.DeviceTokenRefresherProvider.provideDeviceTokenRefresher(
                      at.ixvalor.android.common.push.RefreshDeviceTokenApiProvider.provideRefreshDeviceTokenApi(restAdapterProvider.get()
                          .create(at.ixvalor.android.common.push.RefreshDeviceTokenRetrofitRetrofitService.class)),
                      requestSigner(), new app.core.storage.DevicePublicIdStore(preferencesStoreProvider.get()),
                      new app.crypto.PublicKeyProvider(new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider()),
                      DEVICE_KEY_ALIAS)));
      // A new map per call; injectApplication builds it once for the worker factory.
      return creators;
    }

    /** The ObviNor (Modirum) SDK service of the application; null when the SDK cannot start. */
    com.obvinor.obvinor_sdk.ObviNorService obviNorService() {
      // The cast requires the application context to be the Application instance.
      return obvinor.ModirumServiceProvider.ModirumServiceFactory.createService((android.app.Application) context());
    }

    /** Modirum enrolment after login (ModirumSetupWorker): registration code from the backend, SDK enrolment. */
    at.ixvalor.android.modirum.setup.ModirumSetupService modirumSetupService() {
      // One SDK service instance goes to both the enrollment service and the notification service,
      // so both act on the same SDK object.
      com.obvinor.obvinor_sdk.ObviNorService service = obviNorService();
      // Backend calls go through authenticatedRetrofitProvider, the session-token Retrofit.
      return new at.ixvalor.android.modirum.setup.ModirumSetupService(
          new app.core.storage.DevicePublicIdStore(preferencesStoreProvider.get()),
          at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.Companion.provideModirumSetupApi(authenticatedRetrofitProvider.get()),
          at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.Companion.provideModirumEnrollmentService(context(), service),
          at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.Companion.provideWelbeRelNotificationService(service),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider());
    }

    /**
     * Builds every application field in one pass; pushInitializer() and remoteConfigUpdater() only
     * build objects, and sessionListenerNotifierProvider.get() at the end creates the session
     * stores, the customer session and the promotion services if nothing asked for them yet.
     */
    @Override
    public void injectApplication(ApplicationComponent application) {
      // The application's dispatcher is one more fresh instance over a newly built factory map.
      InjectionHelper.injectDispatchingAndroidInjector(application, dispatchingAndroidInjector());
      InjectionHelper.injectNotificationManager(application, new NotificationManager(context()));
      // Passes the worker factory built from workerCreators().
      InjectionHelper.injectAnalytics(application, WorkerFactoryModule.provideWorkerFactory(workerCreators()));
      InjectionHelper.injectPushHandler(application, pushInitializer());
      InjectionHelper.injectRemoteConfigUpdater(application, remoteConfigUpdater());
      InjectionHelper.injectPreferences(application, statusUpdater());
      // The three UseCases go in as app-start count, app-start tracking and fraud profiling, in
      // this order of helper calls.
      InjectionHelper.injectFourthComponent(application, appStartsInteractor());
      InjectionHelper.injectSecondComponent(application, appStartTracker());
      InjectionHelper.injectThirdComponent(application, fraudAssessmentService());
      InjectionHelper.injectSessionManager(application, sessionListenerNotifierProvider.get());
    }

    // [area:login]
    /** Keystore alias of the device key pair whose public key the backend gets with the device (login, SCA setup); it signs SCA and Mastercard authorization requests. */
    static final String DEVICE_KEY_ALIAS = "device_key";

    /**
     * A new provider per call pairing the shared subscribe scheduler with a new observe scheduler.
     */
    app.scheduling.CombinedSchedulerProvider combinedSchedulerProvider() {
      return new app.scheduling.CombinedSchedulerProvider(subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /**
     * Alerter for a fragment injected through the dagger-android map; ActivityC and FragmentC
     * build theirs directly.
     */
    app.text.Alerter alerter(Fragment fragment) {
      return new app.text.Alerter(fragment, errorMessageFormatter(), stringResourceUtil());
    }

    /** A view-model factory for one class, for the dagger-android screens that fetch their view model through ViewModelProvider. */
    <T extends ViewModel> androidx.lifecycle.ViewModelProvider.Factory viewModelFactory(Class<T> type, javax.inject.Provider<T> creator) {
      // Wraps a singleton map from type to creator::get; the creator runs only when the factory is
      // asked to create, so heavy parts built inside it are deferred until then.
      return new viewmodel.factory.MapViewModelFactory(
          Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(type, creator::get));
    }

    /**
     * A new AuthenticationStorageImpl over the shared preferences, with its own
     * DevicePublicIdStore and SessionInfo; biometric setup and SecurityPrivacyViewModel use it.
     */
    auth.AuthenticationStorage authenticationStorage() {
      return new at.ixvalor.android.authentication.AuthenticationStorageImpl(context(), preferencesStoreProvider.get(),
          new app.core.storage.DevicePublicIdStore(preferencesStoreProvider.get()),
          at.ixvalor.android.core.common.SessionInfoFactory.create(preferencesStoreProvider.get()));
    }

    /**
     * Checks biometric support through the platform BiometricManager for the application context;
     * new per call.
     */
    app.biometric.BiometricAvailability biometricAvailability() {
      return new app.biometric.BiometricAvailabilityChecker(app.biometric.BiometricManagerProvider.Companion.getBiometricManager(context()), context());
    }

    /** After each login: session tokens and cookie, customer number (data of another customer purged), the result's flags. */
    at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer authenticationSuccessTransformer(
        storage.AuthenticationStorage storage, at.ixvalor.android.core.common.crypto.KeyStoreProvider keyStoreProvider, encoding.CipherEncoder encoder) {
      // Opens the default preferences for the consent store given to the transformer.
      android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(context(),
          PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
      // Built per call: the caller chooses storage, key-store provider and encoder, while the
      // session, cookie and token stores and the session notifier are the shared scoped ones, so a
      // completed login updates the state every session part sees.
      return new at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer(
          sessionStoreProvider.get(), cookieSessionListenerProvider.get(), tokenStoreProvider.get(),
          at.ixvalor.android.authentication.dataconsent.SharedPreferencesConsentStore_Factory.create(preferences, context()),
          storage, new at.ixvalor.android.authentication.shared.CustomerDataPurger(storage, sessionListenerNotifierProvider.get()),
          biometricAvailability(),
          app.security.CipherFactory.Companion.createCipherProvider(keyStoreProvider),
          new at.ixvalor.android.core.common.authentication.biometrics.crypto.CipherEncryptor(encoder));
    }

    /** Signs requests with the device key (SCA push verification, Mastercard payment authorizations). */
    at.ixvalor.android.authentication.shared.RequestSigner requestSigner() {
      // Signs with a PrivateKeyProvider over a new AndroidKeyStoreProvider and serializes with the
      // shared Gson; the callers pass DEVICE_KEY_ALIAS next to it.
      return at.ixvalor.android.authentication.shared.RequestSignerFactory.newInstance(new app.biometric.Base64Converter(),
          new at.ixvalor.android.core.common.crypto.RsaSigner(new app.crypto.PrivateKeyProvider(new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider())),
          new at.ixvalor.android.core.common.gson.GsonJsonConverter(gsonProvider.get()));
    }

    /** This device (push token, device public id, public key) as the login and the SCA setup send it. */
    at.ixvalor.android.authentication.device.DeviceProvider deviceProvider() {
      // The DeviceProvider gets the same DEVICE_KEY_ALIAS the signing callers use, so the public
      // key it sends belongs to the key that signs.
      at.ixvalor.android.core.common.crypto.KeyStoreProvider keyStoreProvider = new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider();
      return new at.ixvalor.android.authentication.device.DeviceProvider(new app.core.storage.DevicePublicIdStore(preferencesStoreProvider.get()),
          at.ixvalor.android.login.FirebaseTokenProviderFactory.newInstance(subscribeSchedulerProvider.get()),
          new app.crypto.PublicKeyProvider(keyStoreProvider), new at.ixvalor.android.core.common.crypto.AndroidRsaKeyPairGenerator(context()),
          new app.biometric.Base64Converter(), new app.core2.BugsnagErrorReporter(), DEVICE_KEY_ALIAS);
    }

    /** After login: the customer's profile for this device, stored name and country, flags, push profile, Modirum setup, session. */
    at.ixvalor.android.login.LoginUser loginUser() {
      // Applies login-time flags into the same RemoteConfigCache as remoteConfigUpdater(), over
      // its own CountryConfigStore; the customer info API uses the session-token adapter.
      return new at.ixvalor.android.login.LoginUser(
          app.remoteconfig.ConfigApplierFactory.create(app.remoteconfig.CountryConfigStoreFactory.create(
              at.ixvalor.android.common.internal.di.modules.AppModule.Companion.provideCache(
                  new app.remoteconfig.GsonFileSerializer(gsonProvider.get()), new app.files.FileChecker(), context()),
              UserInfoStoreFactory.newInstance(preferencesStoreProvider.get())), remoteConfigCacheProvider.get()),
          customerInMemorySessionProvider.get(),
          at.ixvalor.android.login.CustomerInfoServiceFactory.newInstance(
              app.login.di.CustomerInfoServiceFactory.provideCustomerInfoService(authenticatedRestAdapterProvider.get())),
          userInfoStore(), deviceProvider(), new at.ixvalor.android.login.UpdateExternalPartnerService(),
          new at.ixvalor.android.login.LoginUser.EnqueueBackgroundWorkService(context()), combinedSchedulerProvider());
    }

    /**
     * The Retrofit 1 form of the main backend API without a session (login and its challenges, SCA setup, biometric token
     * refresh, registration; Scan2Pay sends the token itself): same base URL and client.
     */
    final Provider<retrofit.RestAdapter> restAdapterProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.MainRestAdapterFactory.provideMainRestAdapter(
            at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(gsonProvider.get()),
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            retrofitErrorHandler(),
            () -> at.ixvalor.android.common.internal.di.modules.RetrofitClientFactory.provideRetrofitClient(okHttpClientProvider.get())));

    /** The Retrofit 1 API with the session's token (the log-in's customer profile, tax id and terms steps; QuaraNex link). */
    final Provider<retrofit.RestAdapter> authenticatedRestAdapterProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.SecondaryRestAdapterProvider.provideSecondaryRestAdapter(
            at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(gsonProvider.get()),
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            retrofitErrorHandler(),
            () -> at.ixvalor.android.common.internal.di.modules.RetrofitClientProvider.provideRetrofitClient(authenticatedOkHttpClientProvider.get())));

    /** The Retrofit 1 API of the logged-in customer: token and user name (limit upgrade workflow, CalmeFen). */
    final Provider<retrofit.RestAdapter> tertiaryRestAdapterProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.TertiaryRestAdapterProvider.provideTertiaryRestAdapter(
            at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(gsonProvider.get()),
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            retrofitErrorHandler(),
            () -> at.ixvalor.android.common.internal.di.modules.SecondaryRetrofitClientProvider.provideSecondaryClient(tertiaryOkHttpClientProvider.get())));

    /**
     * New per call with an ErrorMapper over an empty map; each of the three RestAdapters and the
     * config loader gets its own instance.
     */
    app.net.retrofit.RetrofitErrorHandler retrofitErrorHandler() {
      return new app.net.retrofit.RetrofitErrorHandler(new app.error.NetworkErrorConverter(new app.error.ErrorMapper(Collections.emptyMap())));
    }

    // [area:startup]
    /** The session's in-memory parts (access token, refresh token, WebView cookies); each forgets its state when the session ends. */
    final Provider<auth.SessionStore> sessionStoreProvider = DoubleCheck.provider(auth.SessionStore::new);

    /**
     * Scoped token store shared by the refresh interceptor, the success transformer, the cipher
     * authenticators and the session listeners.
     */
    final Provider<auth.TokenStore> tokenStoreProvider = DoubleCheck.provider(auth.TokenStore::new);

    /**
     * Scoped cookie listener; the success transformer, the session handlers, the session listeners
     * and MyShopViewModel all receive this one instance.
     */
    final Provider<app.helpers.CookieSessionListener> cookieSessionListenerProvider = DoubleCheck.provider(
        app.helpers.CookieSessionListener::new);

    /** The dashboard promotions by type; their targeting flag is the data-consent targeting switch. */
    final Provider<Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type,
        at.ixvalor.android.feature.dashboard.promotion.PromotionService>> promotionServicesProvider = DoubleCheck.provider(() -> {
          // Built once per process at the first get(): both services read the default preferences,
          // the customer session and the targeting key.
          android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(
              context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
          // The targeting key is the string resource StringResources.styleI, read from the
          // application context.
          String targetingKey = context().getString(StringResources.styleI);
          Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type,
              at.ixvalor.android.feature.dashboard.promotion.PromotionService> services = new LinkedHashMap<>();
          services.put(at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type.IBAN_DASHBOARD,
              dashboard.promotion.factory.DashboardPromotionFactory.providePromotion(preferences,
                  customerInMemorySessionProvider.get(), new at.ixvalor.android.core.common.util.LocaleProvider(), targetingKey));
          services.put(at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type.MY_IXVALOR_DASHBOARD,
              dashboard.promotion.factory.DashboardPromotionFallbackFactory.provideFallbackPromotion(preferences,
                  customerInMemorySessionProvider.get(), new at.ixvalor.android.core.common.util.LocaleProvider(), targetingKey));
          // The map instance is shared: CheckoutViewModel's session handler, PromotionViewModel
          // and the session notifier all hold the same one.
          return services;
        });

    /** Tells every session part that the session ended (the application's sessionManager, SessionLogout). */
    final Provider<at.ixvalor.android.core.common.session.SessionListenerNotifier> sessionListenerNotifierProvider =
        DoubleCheck.provider(() -> new at.ixvalor.android.core.common.session.SessionListenerNotifier(
            at.ixvalor.android.common.internal.di.modules.SessionListenerSetFactory.provideSessionListeners(
                sessionStoreProvider.get(), tokenStoreProvider.get(), customerInMemorySessionProvider.get(),
                cookieSessionListenerProvider.get(), promotionServicesProvider.get())));

    /**
     * A new SessionLogout per call over the shared notifier, so every logout reaches the same
     * session listeners.
     */
    at.ixvalor.android.core.common.SessionLogout sessionLogout() {
      return new at.ixvalor.android.core.common.SessionLogout(sessionListenerNotifierProvider.get());
    }

    /** Counts the app starts (run at app start). */
    app.usecase.UseCase appStartsInteractor() {
      // One AppStartsPreferences is both the reader and the writer, so the interactor writes the
      // count back to where it read it; the first start reads 0 and stores 1.
      appstarts.AppStartsPreferences appStarts = new appstarts.AppStartsPreferences(preferencesStoreProvider.get());
      return at.ixvalor.android.common.internal.di.modules.AppModule.Companion.provideAppStartsInteractor(
          appStarts, appStarts, subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /** Reports each app start to analytics (run at app start): the event App / Start / the application id. */
    app.usecase.UseCase appStartTracker() {
      // Built per call; the package name comes from AppInfoHolder at the time of the call.
      return at.ixvalor.android.common.internal.di.modules.AnalyticsTrackerFactory.provideAnalyticsTracker(
          new analytics.AnalyticsConfig("App", "Start", at.ixvalor.android.common.internal.di.modules.AppInfo.AppInfoHolder.getPackageName()),
          analyticsTrackerProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /** Fraud profiling at app start (ThreatMetrix): a new session id, stored for the requests that send it. */
    app.usecase.UseCase fraudAssessmentService() {
      // The generator gets the profiling engine, a fraud-session provider over the default
      // preferences, and a clock.
      at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator generator =
          new at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator(
              at.ixvalor.android.common.internal.di.modules.FraudAssessmentEngineFactory.provideFraudAssessmentEngine(
                  context(), new at.ixvalor.android.core.common.fraudassessment.ThreatMetrixProfiler()),
              at.ixvalor.android.common.internal.di.modules.FraudSessionProviderFactory.provideFraudSessionProvider(
                  at.ixvalor.android.common.internal.di.modules.FraudAssessmentRequestProvider.provideFraudAssessmentRequest(
                      context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode())),
              new at.ixvalor.android.core.common.fraudassessment.Clock());
      // The service runs on the shared subscribe scheduler with a new observe scheduler.
      return new at.ixvalor.android.core.common.fraudassessment.FraudAssessmentService(
          at.ixvalor.android.common.internal.di.modules.FraudAssessmentProviderFactory.provideFraudAssessmentProvider(generator),
          subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /** dagger-android injector of DeepLinkHandlerActivity (a plain Activity): its router, bound to the activity. */
    app.deeplink.di.DeepLinkHandlerSubcomponent deepLinkHandlerSubcomponent() {
      // Returns a lambda that builds the router for each activity passed in; one SessionLogout is
      // shared by the registration navigator and the presenter of that activity.
      return activity -> {
        at.ixvalor.android.core.common.SessionLogout logout = sessionLogout();
        at.ixvalor.android.deeplink.DeepLinkHandlerBinder.injectRouter(activity,
            app.deeplink.di.DeepLinkHandlerProvider.provideDeepLinkHandler(activity, new registration.RegistrationNavigator(logout),
                app.deeplink.di.DeepLinkPresenterProvider.providePresenter(logout,
                    at.ixvalor.android.core.common.SessionInfoFactory.create(preferencesStoreProvider.get()),
                    subscribeSchedulerProvider.get(), observeSchedulerProvider()),
                activity));
      };
    }
    // [area:host]
    /** The injector of the CalmeFen code views, which find this component through their context (ComponentFinder). */
    @Override
    public app.factory.ActivitySubcomponent build(app.factory.ActivityModule module) {
      // A new anonymous subcomponent per call; the module supplies the encoder and formatter each
      // time a view is injected.
      return new app.factory.ActivitySubcomponent() {
        @Override
        public void inject(at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView view) {
          // The barcode view gets both the encoder and the code formatter; the QR view below only
          // the encoder.
          app.calmefen.inject.CalmeFenBarcodeViewInjector.setEncoder(view, module.provideEncoder());
          app.calmefen.inject.CalmeFenBarcodeViewInjector.setListener(view, module.provideCodeFormatter());
        }

        @Override
        public void inject(at.ixvalor.android.calmefen.ui.component.CalmeFenQrCodeView view) {
          app.calmefen.inject.CalmeFenQrCodeViewInjector.setEncoder(view, module.provideEncoder());
        }
      };
    }

    /**
     * Same work as injectApplication; both interfaces of the component reach it.
     */
    @Override
    public void inject(ApplicationComponent application) {
      injectApplication(application);
    }
    // [area:fraga]
    // [area:fragb]
    /** The ThreatMetrix session id sent with orders, transfers and top-ups (a stored or fallback id when profiling gives none). */
    final Provider<at.ixvalor.android.core.common.fraudassessment.SessionIdSource> sessionIdSourceProvider = DoubleCheck.provider(() -> {
      // The requester combines the session id generator, fraud preferences, an analytics logger
      // and a clock; the result runs on combined schedulers.
      at.ixvalor.android.common.internal.di.modules.FraudAssessmentModule.Companion fraud =
          at.ixvalor.android.common.internal.di.modules.FraudAssessmentModule.Companion;
      return at.ixvalor.android.common.internal.di.modules.FraudAssessmentProvider.provideFraudAssessment(
          new at.ixvalor.android.core.common.fraudassessment.SessionIdRequester(
              fraud.provideSessionIdGenerator(context(), new at.ixvalor.android.core.common.fraudassessment.ThreatMetrixProfiler()),
              fraud.provideFraudPreferences(fraud.provideSharedPreferencesUtil(context(),
                  PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode())),
              fraud.provideFraudAssessmentLogger(analyticsTrackerProvider.get()),
              new at.ixvalor.android.core.common.fraudassessment.Clock()),
          new app.scheduling.CombinedSchedulerProvider(subscribeSchedulerProvider.get(), observeSchedulerProvider()));
    });

    /**
     * Accessor of the scoped instance, used by ViewModelC so all screens share one session id
     * source.
     */
    at.ixvalor.android.core.common.fraudassessment.SessionIdSource sessionIdSource() {
      return sessionIdSourceProvider.get();
    }

    /**
     * Accessor of the scoped promotion map for ViewModelC.
     */
    Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type, at.ixvalor.android.feature.dashboard.promotion.PromotionService> promotionServices() {
      return promotionServicesProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * A new builder per request; the retained component it builds is kept for an activity across
     * configuration changes.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }
  }

  /**
   * Builds an ActivityRetainedC; savedStateHandleHolder(...) must be called before build().
   */
  static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    private final SingletonC singletonC;

    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once with a NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws an IllegalStateException when savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedC(singletonC, savedStateHandleHolder);
    }
  }

  /** Bindings that live as long as an activity across configuration changes. */
  public static final class ActivityRetainedC extends BaseViewModel implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final SavedStateHandleHolder savedStateHandleHolder;

    /**
     * One lifecycle per retained component, made at the first request and reused.
     */
    final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every ActivityC built here shares this retained component and the singleton.
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

  /**
   * Builds an ActivityC for one activity; activity(...) must be called before build().
   */
  static final class ActivityCBuilder implements ActivityComponentBuilder {

    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    private Activity activity;

    ActivityCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
      // Throws an IllegalStateException when activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(singletonC, activityRetainedC, activity);
    }
  }

  /** Bindings of one activity; injects the Hilt activities. */
  public static final class ActivityC extends BaseFragmentHost implements
      LauncherActivityInjector,
      at.ixvalor.android.welcome.WelcomeActivityInjector,
      at.ixvalor.android.content.ui.activity.InformationActivityInjector,
      at.ixvalor.android.scan2pay.Scan2PayActivityComponent,
      at.ixvalor.android.modirum.auth.IbanModirumAuthActivityInjector,
      at.ixvalor.android.main.MainActivityInjector,
      at.ixvalor.android.login.LoginActivityComponent,
      at.ixvalor.android.calmefen.ui.activity.feedback.FeedbackActivityInjector,
      // [area:login]
      // [area:startup]
      // [area:host]
      // [area:fraga]
      // [area:fragb]
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    /**
     * The activity this component serves; FragmentC reads the authentication layout id from it.
     */
    final Activity activity;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    /**
     * Joins the view-model key set with a builder of ViewModelC under this activity's retained
     * component; fragments delegate here, so activity and fragment view models come from the same
     * maps.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(hiltViewModelKeys(),
          new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Every FragmentC built here shares this activity component.
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      // Only the login flow is injected, with a UserInfoStore over the shared preferences.
      LoginInjectionHelper.injectLoginFlow(launcherActivity, singletonC.userInfoStore());
    }

    /**
     * MainActivity: dispatcher for its dagger-android fragments, the retained GalriRio, the shared
     * IBAN delivery state and customer session, an Alerter on the activity, and the startup tasks.
     */
    @Override
    public void injectMainActivity(at.ixvalor.android.main.MainActivity mainActivity) {
      at.ixvalor.android.main.MainActivityMembersInjector.injectAndroidInjector(mainActivity, singletonC.dispatchingAndroidInjector());
      at.ixvalor.android.main.MainActivityMembersInjector.injectGalriRio(mainActivity, app.galririo.GalriRioKtKt.obtainGalriRio(mainActivity));
      at.ixvalor.android.main.MainActivityMembersInjector.injectIbanDeliveryState(mainActivity, singletonC.ibanDeliveryStateProvider.get());
      // The Alerter host is the activity, so its banners attach to the activity's content view.
      at.ixvalor.android.main.MainActivityMembersInjector.injectAlerter(mainActivity,
          new app.text.Alerter(mainActivity, singletonC.errorMessageFormatter(), singletonC.stringResourceUtil()));
      at.ixvalor.android.main.MainActivityMembersInjector.injectSession(mainActivity, singletonC.customerInMemorySessionProvider.get());
      at.ixvalor.android.main.MainActivityMembersInjector.injectStartupManager(mainActivity, startupManager());
      at.ixvalor.android.main.MainActivityMembersInjector.injectAnalyticsTracker(mainActivity, singletonC.analyticsTrackerProvider.get());
    }

    /** The tasks MainActivity runs at start for the logged-in customer: feedback prompt, in-app token verification. */
    at.ixvalor.android.main.startup.StartupManager startupManager() {
      // Tasks pair a customer matcher with a startup task in a LinkedHashSet; AllMatchesSelector
      // selects every matching task, unlike the first-match selectors used for pushes.
      java.util.Set<Map.Entry<app.priority.PriorityMatcher<at.ixvalor.android.core.common.session.Customer>, at.ixvalor.android.main.startup.StartupTask>> tasks =
          new java.util.LinkedHashSet<>();
      tasks.add(at.ixvalor.android.main.startup.FeedbackStartupFactory.createFeedbackEntry(
          new at.ixvalor.android.main.startup.FeedbackStartupTask(singletonC.feedbackChooser())));
      tasks.add(at.ixvalor.android.main.startup.InAppVerificationStartupFactory.createInAppVerificationEntry(
          new at.ixvalor.android.main.startup.InAppVerificationStartupTask(singletonC.googlePayTokenService())));
      // The manager also takes the customer session and a BugsnagErrorReporter.
      return new at.ixvalor.android.main.startup.StartupManager(new app.selector.AllMatchesSelector<>(tasks),
          singletonC.customerInMemorySessionProvider.get(), new app.core2.BugsnagErrorReporter());
    }

    @Override
    public void injectLoginActivity(at.ixvalor.android.login.LoginActivity loginActivity) {
      // Only the dispatcher, for the login fragments in the dagger-android map.
      app.ui.base.BaseActivityInjector.injectAndroidInjector(loginActivity, singletonC.dispatchingAndroidInjector());
    }

    @Override
    public void injectWelcomeActivity(at.ixvalor.android.welcome.WelcomeActivity welcomeActivity) {
      // WelcomeActivity has no injected members; its fragment is injected by FragmentC.
    }

    @Override
    public void injectInformationActivity(at.ixvalor.android.content.ui.activity.InformationActivity informationActivity) {
      // InformationActivity has no injected members; its InfoActivityFragment is injected by FragmentC.
    }

    @Override
    public void inject(at.ixvalor.android.scan2pay.Scan2PayActivity scan2PayActivity) {
      at.ixvalor.android.scan2pay.Scan2PayActivityMembersInjector.injectAndroidInjector(scan2PayActivity,
          singletonC.dispatchingAndroidInjector());
    }

    /**
     * The androidInjector field is written directly, without a helper.
     */
    @Override
    public void inject(at.ixvalor.android.modirum.auth.IbanModirumAuthActivity ibanModirumAuthActivity) {
      ibanModirumAuthActivity.androidInjector = singletonC.dispatchingAndroidInjector();
    }

    @Override
    public void inject(at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackActivity activity) {
      // CalmeFenTopUpFeedbackActivity has no injected members; its fragment's view model comes from ViewModelC.
    }

    // [area:login]
    // [area:startup]
    // [area:host]
    // The activities BaseFragmentHost lists: SCA push verification, Google Pay app-to-app verification, Google Payments
    // account linking, Mastercard payment authorization, PIN top-up (legacy) and Scan2Pay payment.
    @Override
    public void inject(at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationActivity verificationActivity) {
      // Its fragments (verification, declined) are injected through the activity's dagger-android injector.
      app.ui.base.BaseActivityInjector.injectAndroidInjector(verificationActivity, singletonC.dispatchingAndroidInjector());
    }

    @Override
    public void inject(at.ixvalor.android.googlepay.AppToAppVerificationActivity appToAppVerificationActivity) {
      // App-to-app verification: dispatcher and the in-memory customer session.
      at.ixvalor.android.googlepay.AppToAppVerificationActivityInjections.setDispatchingAndroidInjector(appToAppVerificationActivity,
          singletonC.dispatchingAndroidInjector());
      at.ixvalor.android.googlepay.AppToAppVerificationActivityInjections.setSession(appToAppVerificationActivity,
          singletonC.customerInMemorySessionProvider.get());
    }

    @Override
    public void inject(at.ixvalor.android.quaranex.QuaraNexLinkAccountActivity quaraNexLinkAccountActivity) {
      // QuaraNex linking activity: payment util, dispatcher and a payments tracker over the shared
      // analytics tracker.
      at.ixvalor.android.quaranex.QuaraNexActivityInjections.setSecondaryService(quaraNexLinkAccountActivity, new payment.PscPaymentUtil());
      at.ixvalor.android.quaranex.QuaraNexActivityInjections.setDispatchingAndroidInjector(quaraNexLinkAccountActivity,
          singletonC.dispatchingAndroidInjector());
      at.ixvalor.android.quaranex.QuaraNexActivityInjections.setTracker(quaraNexLinkAccountActivity,
          new tracking.AnalyticsGooglePaymentsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectMasterCardActivity(
        at.ixvalor.android.mastercard.paymentauthorization.MasterCardPaymentAuthorizationActivity masterCardPaymentAuthorizationActivity) {
      // Only the dispatcher, for AuthorizationFragment in the map.
      app.ui.base.BaseActivityInjector.injectAndroidInjector(masterCardPaymentAuthorizationActivity, singletonC.dispatchingAndroidInjector());
    }

    @Override
    public void injectActivity(at.ixvalor.android.pintopup.PinTopUpActivity pinTopUpActivity) {
      // Only the dispatcher, for the PIN top-up fragments it hosts.
      app.ui.base.BaseActivityInjector.injectAndroidInjector(pinTopUpActivity, singletonC.dispatchingAndroidInjector());
    }

    @Override
    public void inject(at.ixvalor.android.scan2pay.PaymentActivity paymentActivity) {
      // Only the dispatcher, for the payment fragments it hosts.
      at.ixvalor.android.scan2pay.PaymentActivityMembersInjector.injectAndroidInjector(paymentActivity, singletonC.dispatchingAndroidInjector());
    }
    // [area:fraga]
    // [area:fragb]
  }

  /**
   * Builds a FragmentC; fragment(...) must be called before build().
   */
  static final class FragmentCBuilder implements FragmentComponentBuilder {

    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    private final ActivityC activityC;

    private Fragment fragment;

    FragmentCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      // Throws an IllegalStateException when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /** Bindings of one fragment; injects the Hilt fragments. */
  public static final class FragmentC extends BaseFragment implements
      at.ixvalor.android.content.ui.fragment.InfoActivityFragmentInjector,
      at.ixvalor.android.welcome.WelcomeFragmentInjector,
      at.ixvalor.android.authentication.form.AuthenticationFragmentInjector,
      at.ixvalor.android.authentication.form.FooterFragmentCallback,
      at.ixvalor.android.feature.dashboard.DashboardInjector,
      at.ixvalor.android.core.ui.stringpicker.ItemSelectorCallbacks,
      at.ixvalor.android.core.ui.status.StatusFragmentComponent,
      at.ixvalor.android.core.ui.components.topup.TopUpFragmentComponent,
      at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MyIxvalorTopUpInjector,
      at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeInjector,
      at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinInjector,
      at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesFragmentInjector,
      at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesFragmentInjector,
      at.ixvalor.android.feature.account.security.googlepayment.GooglePaymentFragmentInjector,
      at.ixvalor.android.feature.googlepay.provisioning.ProvisioningEntryPoint,
      at.ixvalor.android.feature.googlepay.inappverification.InAppVerificationEntryPoint,
      at.ixvalor.android.feature.googlepay.apptoappverification.AppToAppVerificationEntryPoint,
      at.ixvalor.android.notifications.NotificationsFragmentInjector,
      at.ixvalor.android.myshop.MyShopFragmentInjector,
      at.ixvalor.android.feedback.HappyComponent,
      at.ixvalor.android.scanpin.ScanPinFragmentInjector,
      at.ixvalor.android.scan2pay.AuthenticationCallbackFragmentComponent,
      at.ixvalor.android.modirum.auth.AuthFragmentInjector,
      at.ixvalor.android.calmefen.ui.activity.feedback.FeedbackFragmentInjector,
      app.injection.FragmentInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity.DebitCardSecurityInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.ReportCardIssueInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.OrderCardDeliveryAddressInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.RenewCardEditDeliveryAddressInjector,
      // [area:login]
      // [area:startup]
      // [area:host]
      // [area:fraga]
      at.ixvalor.android.feature.account.AccountFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.AccountDetailsFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.deleteaccount.AccountDeletionSuccessInjector,
      at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceWebFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.AccountLockedStatusFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragmentInjector,
      at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesFragmentInjector,
      at.ixvalor.android.feature.account.notifications.NotificationsPreferencesFragmentInjector,
      at.ixvalor.android.feature.account.security.SecurityPrivacyFragmentInjector,
      at.ixvalor.android.feature.account.security.changepassword.ChangePasswordFragmentInjector,
      at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesInjector,
      at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceInjector,
      support.SupportCenterFragmentComponent,
      at.ixvalor.android.feature.dashboard.iban.IbanDashboardFragmentInjector,
      at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsFragmentInjector,
      at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuFragmentInjector,
      at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryFragmentInjector,
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardInjector,
      at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryInjector,
      at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorInjector,
      at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsInjector,
      app.dashboard.FragmentComponent,
      at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionHistoryInjector,
      at.ixvalor.android.feature.dashboard.promotion.PromotionInjector,
      at.ixvalor.android.feature.dashboard.shop.ShopDashboardInjector,
      at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryInjector,
      app.activation.MastercardActivationSuccessFragmentInjector,
      at.ixvalor.android.feature.mastercard.order.OrderCardInjector,
      at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoInjector,
      at.ixvalor.android.feedback.FeedbackBottomSheetComponent,
      at.ixvalor.android.quaranex.FooterFragmentComponent,
      at.ixvalor.android.login.changetaxid.ChangeTaxIdManualFragmentInjector,
      at.ixvalor.android.login.changetaxid.ChangeTaxIdSuccessFragmentInjector,
      at.ixvalor.android.login.changetaxid.ChangeTaxIdWebFragmentInjector,
      at.ixvalor.android.login.termsandconditions.TermsAndConditionsFragmentInjector,
      at.ixvalor.android.welcome.WelcomeTopUpFragmentInjector,
      at.ixvalor.android.welcome.epin.WelcomeEpinFragmentComponent,
      // [area:fragb]
      at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsInjector,
      at.ixvalor.android.feature.iban.activatecard.ActivateCardInjector,
      at.ixvalor.android.feature.iban.checkout.CheckoutInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinInjector,
      at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinFragmentComponent,
      at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressFragmentComponent,
      at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressFragmentComponent,
      at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsFragmentComponent,
      at.ixvalor.android.feature.iban.moneytransfer.paymentdetails.PaymentDetailsFragmentInjector,
      at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.RecipientDetailsFragmentInjector,
      at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.ScanQrPaymentInjector,
      at.ixvalor.android.feature.iban.moneytransfer.start.StartFragmentInjector,
      at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryInjector,
      at.ixvalor.android.feature.iban.myplan.MyPlanInjector,
      at.ixvalor.android.feature.iban.recommendplan.choosefrequency.ChooseSpendingFrequencyInjector,
      at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePreferredPaymentInjector,
      at.ixvalor.android.feature.iban.share.ShareQrCodeBottomSheetInjector,
      at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanInjector,
      at.ixvalor.android.feature.iban.topup.IbanTopUpInjector,
      at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpInjector,
      at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTermsAndConditionsInjector,
      at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpInjector,
      at.ixvalor.android.feature.pinshop.RedirectFragmentInjector,
      at.ixvalor.android.feature.pinshop.SuccessFragmentInjector,
      at.ixvalor.android.feature.pinshop.order.PinShopOrderComponent,
      at.ixvalor.android.feature.pinshop.search.ItemsSearchComponent,
      at.ixvalor.android.mypaysafecard.addmoney.MyIxvalorAddMoneyFragmentInjector,
      at.ixvalor.android.mypaysafecard.addmoney.PinShopTopUpFragmentInjector,
      at.ixvalor.android.mypaysafecard.addmoney.calmefen.CalmeFenTopUpFragmentInjector,
      at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragmentInjector,
      at.ixvalor.android.pintopup.PinTopUpFragmentInjector,
      at.ixvalor.android.pintopup.PinTopUpLegacyFragmentInjector,
      at.ixvalor.android.scan2pay.info.PaymentInfoFragmentComponent,
      at.ixvalor.android.scan2pay.pay.PayFragmentInjector,
      at.ixvalor.android.scan2pay.scanner.ScannerFragmentInjector,
      at.ixvalor.android.scan2pay.tos.TosFragmentInjector,
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final ActivityC activityC;

    // The fragment this component was built for; bottomSheetAlerter(), alerter(),
    // globalNavigator() and scaNavigationActions() are all bound to it.
    final Fragment fragment;

    FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use their activity's internal factory factory, so both see the same view-model
      // key set and creators.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectInfoActivityFragment(at.ixvalor.android.content.ui.fragment.InfoActivityFragment infoActivityFragment) {
      // Feedback chooser and page tracker for the info screen.
      at.ixvalor.android.content.ui.fragment.InfoActivityFragmentFieldInjector.injectFeedback(infoActivityFragment, singletonC.feedbackChooser());
      at.ixvalor.android.content.ui.fragment.InfoActivityFragmentFieldInjector.injectTracker(infoActivityFragment,
          new infopage.InformationPageTracker(singletonC.analyticsTrackerProvider.get()));
    }

    /** Bottom sheet alerts shown by this fragment. */
    at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter bottomSheetAlerter() {
      // New per call, bound to this component's fragment field, not to any parameter of the inject
      // methods.
      return new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(fragment, singletonC.errorMessageFormatter());
    }

    /** The string picker has no injected fields; its view model comes from the default factory. */
    @Override
    public void onItemSelectorAttached(at.ixvalor.android.core.ui.stringpicker.ItemSelectorFragment fragment) {
    }

    // The parameter named fragment shadows the field; bottomSheetAlerter() and alerter() still use
    // the field, the fragment this component was built for.
    @Override
    public void injectStatusFragment(at.ixvalor.android.core.ui.status.PscStatusFragment fragment) {
      // The listener slot takes the error formatter.
      at.ixvalor.android.core.ui.status.StatusFragmentInjector.injectListener(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.core.ui.components.topup.TopUpSuccessFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MyIxvalorMastercardTopUpFragment fragment) {
      // The alerter is a new BottomSheetAlerter on this component's fragment.
      at.ixvalor.android.core.ui.components.topup.TopUpFragmentInjector.injectAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void injectEnterActivationCode(at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeFragment fragment) {
      at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeMembersInjector.injectAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void injectRequestPin(at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinFragment fragment) {
      at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinMembersInjector.injectAlerter(fragment, bottomSheetAlerter());
    }

    /** Snackbar-style alerts shown by this fragment. */
    @Override
    public void injectWelcomeFragment(at.ixvalor.android.welcome.WelcomeFragment welcomeFragment) {
      // One tracker instance is shared by the action tracker slot and the Adjust wrapper.
      at.ixvalor.android.welcome.WelcomeActionTracker tracker =
          new at.ixvalor.android.welcome.WelcomeActionTracker(singletonC.analyticsTrackerProvider.get());
      // The callbacks slot takes FeatureDecisions over the remote-config cache.
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setWelcomeCallbacks(welcomeFragment,
          new at.ixvalor.android.welcome.FeatureDecisions(singletonC.remoteConfigCacheProvider.get()));
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setFeedbackController(welcomeFragment, singletonC.feedbackChooser());
      // The session tracker slot takes an Alerter on this fragment.
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setSessionTracker(welcomeFragment, alerter());
      // The state store slot takes a new StringResourceUtil.
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setStateStore(welcomeFragment, singletonC.stringResourceUtil());
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setActionTracker(welcomeFragment, tracker);
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setActionListener(welcomeFragment, new at.ixvalor.android.welcome.AdjustWelcomeTracker(tracker));
    }

    /** The login form: stored user name first, else the session's (DeviceIdProvider). */
    @Override
    public void inject(at.ixvalor.android.authentication.form.AuthenticationFragment authenticationFragment) {
      // The navigator slot takes an Alerter on this fragment.
      at.ixvalor.android.authentication.form.AuthenticationFragmentSetters.setNavigator(authenticationFragment, alerter());
      // The view model factory slot takes a presenter over the device id provider.
      at.ixvalor.android.authentication.form.AuthenticationFragmentSetters.setViewModelFactory(authenticationFragment,
          new at.ixvalor.android.authentication.form.AuthenticationPresenter(
              at.ixvalor.android.common.internal.di.modules.DeviceIdProviderFactory.provideDeviceIdProvider(singletonC.context())));
      // The container layout id depends on the hosting activity, read from activityC.activity.
      at.ixvalor.android.authentication.form.AuthenticationFragmentSetters.setContainerId(authenticationFragment,
          app.authentication.di.AuthenticationLayoutModule.Companion.getAuthenticationLayoutRes(activityC.activity));
    }

    @Override
    public void injectFooter(at.ixvalor.android.authentication.form.DefaultAuthenticationFormFooterFragment footerFragment) {
      at.ixvalor.android.authentication.form.FooterFragmentInjector.injectPresenter(footerFragment,
          new at.ixvalor.android.authentication.form.GoogleAnalyticsFormTracker(singletonC.analyticsTrackerProvider.get()));
    }

    /** The app's navigator for the screens shown in MainActivity (account, IBAN, dashboard, PIN shop callbacks). */
    at.ixvalor.android.navigation.GlobalNavigator globalNavigator() {
      // New per call; asking for the flag client starts its initialization if no one has yet.
      return new at.ixvalor.android.navigation.GlobalNavigator(fragment, singletonC.featureFlagClientProvider.get());
    }

    @Override
    public void injectMyDashboardFragment(at.ixvalor.android.feature.dashboard.MyDashboardFragment myDashboardFragment) {
      // The listener slot takes DashboardFeatures over the remote-config cache.
      at.ixvalor.android.feature.dashboard.DashboardFragmentSetters.setListener(myDashboardFragment,
          new at.ixvalor.android.feature.dashboard.DashboardFeatures(singletonC.remoteConfigCacheProvider.get()));
      at.ixvalor.android.feature.dashboard.DashboardFragmentSetters.setPresenter(myDashboardFragment, globalNavigator());
      // The navigator slot takes a badge handler over a new pscObviNorService().
      at.ixvalor.android.feature.dashboard.DashboardFragmentSetters.setNavigator(myDashboardFragment,
          new at.ixvalor.android.notifications.NotificationBadgeHandler(singletonC.context(),
              singletonC.pscObviNorService()));
    }

    // Snackbar alerts on this component's fragment; Alerter uses requireView(), so banners need
    // the fragment's view.
    app.text.Alerter alerter() {
      return new app.text.Alerter(fragment, singletonC.errorMessageFormatter(), singletonC.stringResourceUtil());
    }

    @Override
    public void injectMastercardNotificationPreferencesFragment(
        at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesFragment fragment) {
      // An Alerter on this fragment goes into the alerter slot.
      at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesInjection.injectAlerter(fragment, alerter());
    }

    @Override
    public void injectMarketingPreferencesFragment(
        at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesFragment fragment) {
      at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesInjection.injectAlerter(fragment, alerter());
    }

    @Override
    public void injectDeauthorizeDialogFragment(
        at.ixvalor.android.feature.account.security.googlepayment.DeauthorizeDialogFragment fragment) {
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.googlepay.provisioning.ProvisioningFragment fragment) {
      // A TapAndPay client over the application context.
      at.ixvalor.android.feature.googlepay.provisioning.ProvisioningFragmentInjector.injectTapAndPayInFragment(fragment,
          new at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient(singletonC.context()));
    }

    @Override
    public void injectFragment(app.injection.SuccessFragment2 fragment) {
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.googlepay.inappverification.InAppVerificationFragment fragment) {
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.googlepay.apptoappverification.AppToAppVerificationFragment fragment) {
    }

    @Override
    public void injectNotificationsFragment(at.ixvalor.android.notifications.NotificationsFragment fragment) {
    }

    @Override
    public void injectMyShopFragment(at.ixvalor.android.myshop.MyShopFragment fragment) {
      // The preferences slot takes a LocaleResolver.
      at.ixvalor.android.myshop.MyShopFragmentInjections.setPreferences(fragment, new locale.LocaleResolver(singletonC.context()));
    }

    @Override
    public void inject(at.ixvalor.android.feedback.HappyFragment fragment) {
      // The tracker wraps the shared analytics tracker.
      at.ixvalor.android.feedback.HappyInjections.injectTracker(fragment,
          new app.feedback.AppstoreFeedbackTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectScanPinFragment(at.ixvalor.android.scanpin.ScanPinFragment fragment) {
      // A new ScanPinPresenter per injection.
      at.ixvalor.android.scanpin.ScanPinFragmentSetters.setController(fragment, new at.ixvalor.android.scanpin.ScanPinPresenter());
      at.ixvalor.android.scanpin.ScanPinFragmentSetters.setAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void inject(at.ixvalor.android.scan2pay.AuthenticationCallbackFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.modirum.auth.AuthFragment fragment) {
      // Assigned directly on the fragment's field.
      fragment.bottomSheetAlerter = bottomSheetAlerter();
    }

    @Override
    public void injectFragment(at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackFragment fragment) {
    }

    // iban debit cards: security menu, report issue, terminate, replacement card (iban)
    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity.DebitCardSecurityFragment fragment) {
      // The listener slot takes a card details tracker over the shared analytics tracker.
      at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity.DebitCardSecurityMembersInjector.injectListener(fragment,
          new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.ReportCardIssueFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardFragment fragment) {
      // Errors appear in a bottom sheet on this fragment.
      at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardMembersInjector.injectAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.OrderCardDeliveryAddressFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.RenewCardEditDeliveryAddressFragment fragment) {
    }

    // [area:login]
    // [area:startup]
    // [area:host]
    // [area:fraga]
    // account: the account hub, its details, personal data, security and notification screens
    @Override
    public void inject(at.ixvalor.android.feature.account.AccountFragment fragment) {
      // The factory slot takes the global navigator, the navigator slot a VersionProvider.
      at.ixvalor.android.feature.account.AccountFragmentSetters.injectFactory(fragment, globalNavigator());
      at.ixvalor.android.feature.account.AccountFragmentSetters.injectNavigator(fragment, new app.selector.VersionProvider(singletonC.context()));
    }

    @Override
    public void inject(at.ixvalor.android.feature.account.accountdetails.AccountDetailsFragment fragment) {
      // Alerter and global navigator are set in this order.
      at.ixvalor.android.feature.account.accountdetails.AccountDetailsFragmentSetters.injectAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.account.accountdetails.AccountDetailsFragmentSetters.injectFactory(fragment, globalNavigator());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.account.accountdetails.deleteaccount.AccountDeletionSuccessFragment fragment) {
      // The first service slot takes a SessionLogout over the shared notifier.
      at.ixvalor.android.feature.account.accountdetails.deleteaccount.AccountDeletionSuccessFragmentInjections.setFirstService(fragment, singletonC.sessionLogout());
      at.ixvalor.android.feature.account.accountdetails.deleteaccount.AccountDeletionSuccessFragmentInjections.setSecondService(fragment, globalNavigator());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsFragment fragment) {
      // Alerter and error formatter for the personal details screen.
      at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsFragmentInjections.setBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsFragmentInjections.setUtilities(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.WebPageFragment fragment) {
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsFragment fragment) {
      // Alerter, navigator and formatter for the compliance details screen.
      at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsFragmentInjections.setBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsFragmentInjections.setSecondService(fragment, globalNavigator());
      at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsFragmentInjections.setUtilities(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void inject(at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.AccountLockedStatusFragment fragment) {
      // The account component slot takes the global navigator.
      at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.AccountLockedStatusFragmentFieldInjector.injectAccountComponent(fragment, globalNavigator());
    }

    @Override
    public void inject(at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragment fragment) {
      // Alerter and formatter for phone verification.
      at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragmentFieldInjector.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragmentFieldInjector.injectCommonUtils(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void inject(at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesFragment fragment) {
      // The alert of a failed load or save is the activity's, so it stays when the screen closes after it.
      at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesFragmentFieldInjector.injectBottomSheetAlerter(fragment,
          app.ui.alert.ActivityBottomSheetAlerterProvider.Companion.create(fragment.requireActivity(), singletonC.errorMessageFormatter()));
      // The account component slot takes the global navigator.
      at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesFragmentFieldInjector.injectAccountComponent(fragment, globalNavigator());
    }

    @Override
    public void inject(at.ixvalor.android.feature.account.notifications.NotificationsPreferencesFragment fragment) {
    }

    @Override
    public void injectSecurityPrivacyFragment(at.ixvalor.android.feature.account.security.SecurityPrivacyFragment fragment) {
      // Alerter and account router for security and privacy.
      at.ixvalor.android.feature.account.security.SecurityPrivacyInjection.injectAlerter(fragment, alerter());
      at.ixvalor.android.feature.account.security.SecurityPrivacyInjection.injectAccountRouter(fragment, globalNavigator());
    }

    @Override
    public void injectChangePasswordFragment(at.ixvalor.android.feature.account.security.changepassword.ChangePasswordFragment fragment) {
      // Errors appear in a bottom sheet on this fragment.
      at.ixvalor.android.feature.account.security.changepassword.ChangePasswordInjection.injectAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void injectTrustedDevicesFragment(at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesFragment fragment) {
    }

    @Override
    public void injectSetupNewDeviceFragment(at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceFragment fragment) {
      // The account info slot takes the global navigator.
      at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceFragmentBinder.setAccountInfo(fragment, globalNavigator());
    }

    @Override
    public void inject(supportcenter.SupportCenterFragment fragment) {
      // Assigned directly on the fragment's navigator field.
      fragment.navigator = globalNavigator();
    }

    // dashboard: the product tabs, their transaction histories and details, promotions
    @Override
    public void injectFragment(at.ixvalor.android.feature.dashboard.iban.IbanDashboardFragment fragment) {
      // The view model factory slot takes the global navigator.
      at.ixvalor.android.feature.dashboard.iban.IbanDashboardFragmentFieldSetters.injectViewModelFactory(fragment, globalNavigator());
      // The presenter slot takes the IBAN dashboard tracker.
      at.ixvalor.android.feature.dashboard.iban.IbanDashboardFragmentFieldSetters.injectPresenter(fragment,
          new at.ixvalor.android.feature.dashboard.iban.IbanDashboardTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsFragment fragment) {
      // Alerter and formatter for the transaction details screen.
      at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsFragmentFieldSetters.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsFragmentFieldSetters.injectUtils(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuBottomSheetDialogFragment fragment) {
      // Navigator and menu tracker for the details menu sheet.
      at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuFragmentFieldSetters.injectViewModelFactory(fragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuFragmentFieldSetters.injectDetailsFactory(fragment,
          new at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.DefaultTransactionDetailsMenuTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryFragment fragment) {
      // Navigator and formatter for the IBAN transaction history.
      at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryFragmentFieldSetters.injectViewModelFactory(fragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryFragmentFieldSetters.injectUtils(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectMasterCardDashboard(at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragment fragment) {
      // One analytics tracker is shared by the five tracker wrappers below.
      analytics.AnalyticsTracker tracker = singletonC.analyticsTrackerProvider.get();
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setConfig(fragment,
          new app.analytics.adjust.AdjustTopUpTracker(new app.analytics.adjust.AnalyticsTopUpTracking(tracker)));
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setPresenter(fragment, new app.analytics.adjust.OrderingTracker(tracker));
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setRepository(fragment, new app.analytics.adjust.ActivationTracker(tracker));
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setApiService(fragment, new app.analytics.adjust.TopUpTracker(tracker));
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setPreferences(fragment,
          new app.analytics.adjust.AdjustUpgradeTracker(new app.analytics.adjust.AnalyticsUpgradeTracking(tracker)));
      // The session manager slot takes the in-memory customer session.
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setSessionManager(fragment, singletonC.customerInMemorySessionProvider.get());
      // The analytics tracker slot takes an Alerter on this fragment.
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setAnalyticsTracker(fragment, alerter());
      at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragmentFields.setDashboardNavigator(fragment, globalNavigator());
    }

    @Override
    public void injectTransactionHistory(at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryFragment fragment) {
      // Navigator and formatter for the card transaction history.
      at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryFragmentFields.setDashboardNavigator(fragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryFragmentFields.setFormatter(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectMyIxvalor(at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardFragment fragment) {
      // The view model slot takes a PaymentFeatureGate over the remote-config cache.
      at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorFragmentFields.setViewModel(fragment,
          new at.ixvalor.android.feature.dashboard.mypaysafecard.PaymentFeatureGate(singletonC.remoteConfigCacheProvider.get()));
      at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorFragmentFields.setDashboardNavigator(fragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorFragmentFields.setPreferences(fragment,
          new at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectBalanceDetailsFragment(at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsFragment fragment) {
    }

    @Override
    public void injectFragment(app.dashboard.DashboardFragment fragment) {
      // The state slot takes DashboardFeatureDecisions over the remote-config cache.
      app.dashboard.InjectionHelper.injectState(fragment, new app.dashboard.DashboardFeatureDecisions(singletonC.remoteConfigCacheProvider.get()));
      app.dashboard.InjectionHelper.injectPresenter(fragment, globalNavigator());
    }

    @Override
    public void injectTransactionHistoryFragment(at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.PscTransactionHistoryFragment fragment) {
      // Navigator and formatter for the transaction history.
      at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionHistoryFieldInjector.setDashboard(fragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionHistoryFieldInjector.setCommonUtils(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectPromotionFragment(at.ixvalor.android.feature.dashboard.promotion.PromotionFragment fragment) {
      // The dashboard slot takes the global navigator.
      at.ixvalor.android.feature.dashboard.promotion.PromotionFieldInjector.setDashboard(fragment, globalNavigator());
    }

    @Override
    public void injectShopDashboardFragment(at.ixvalor.android.feature.dashboard.shop.ShopDashboardFragment fragment) {
      // The dashboard slot takes the global navigator.
      at.ixvalor.android.feature.dashboard.shop.ShopDashboardFieldInjector.setDashboard(fragment, globalNavigator());
    }

    @Override
    public void injectShopTransactionHistoryFragment(at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryFragment fragment) {
      // Navigator and formatter for the shop history.
      at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryFieldInjector.setDashboard(fragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryFieldInjector.setCommonUtils(fragment, singletonC.errorMessageFormatter());
    }

    // mastercard: activation success, card order and its info screen
    @Override
    public void inject(at.ixvalor.android.feature.mastercard.activation.MastercardActivationSuccessFragment fragment) {
      // The customer profile slot takes an AnalyticsEventTracker.
      app.activation.ActivationFragmentInjector.injectCustomerProfile(fragment, new tracking.AnalyticsEventTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.feature.mastercard.order.OrderCardFragment fragment) {
      // Alerter and navigator for ordering a card.
      at.ixvalor.android.feature.mastercard.order.OrderCardFragmentInjectors.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.mastercard.order.OrderCardFragmentInjectors.injectCallbacks(fragment, globalNavigator());
    }

    @Override
    public void inject(at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoFragment fragment) {
      // The alerter slot takes an AnalyticsEventTracker.
      at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoFragmentInjectors.injectAlerter(fragment, new tracking.AnalyticsEventTracker(singletonC.analyticsTrackerProvider.get()));
    }

    // feedback sheet, QuaraNex login footer, change-tax-id and terms screens, welcome top-up and e-PIN
    @Override
    public void inject(at.ixvalor.android.feedback.FeedbackBottomSheetDialogFragment fragment) {
      // The tracker wraps the shared analytics tracker.
      at.ixvalor.android.feedback.FeedbackBottomSheetInjections.injectTracker(fragment, new app.feedback.AnalyticsFeedbackTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.quaranex.QuaraNexAuthenticationFormFooterFragment fragment) {
      // The footer handler slot takes a payments tracker.
      at.ixvalor.android.quaranex.FooterFragmentInjections.setFooterHandler(fragment, new tracking.AnalyticsGooglePaymentsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.login.changetaxid.ChangeTaxIdManualFragment fragment) {
      // Errors appear in a bottom sheet on this fragment.
      at.ixvalor.android.login.changetaxid.ChangeTaxIdManualFragmentAlerterInjector.injectAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void inject(at.ixvalor.android.login.changetaxid.ChangeTaxIdSuccessFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.login.changetaxid.ChangeTaxIdWebFragment fragment) {
      // The tracker comes from ChangeTaxIdTrackerModule.
      at.ixvalor.android.login.changetaxid.ChangeTaxIdWebFragmentTrackerInjector.injectTracker(fragment,
          at.ixvalor.android.login.changetaxid.ChangeTaxIdTrackerModule.provideChangeTaxIdTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.login.termsandconditions.TermsAndConditionsFragment fragment) {
      // The analytics slot takes an Alerter on this fragment.
      at.ixvalor.android.login.termsandconditions.TermsAndConditionsFragmentAnalyticsInjector.injectAnalytics(fragment, alerter());
    }

    @Override
    public void injectWelcomeTopUpFragment(at.ixvalor.android.welcome.WelcomeTopUpFragment fragment) {
      // Alerter and close tracker for the welcome top-up.
      at.ixvalor.android.welcome.WelcomeTopUpFragmentSetters.setAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.welcome.WelcomeTopUpFragmentSetters.setCloseListener(fragment,
          new at.ixvalor.android.welcome.WelcomeTopUpCloseTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectWelcomeEpinFragment(at.ixvalor.android.welcome.epin.WelcomeEpinFragment fragment) {
      // Alerter and navigator slot for the welcome e-PIN screen.
      at.ixvalor.android.welcome.epin.WelcomeEpinFragmentFields.setBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.welcome.epin.WelcomeEpinFragmentFields.setWelcomeNavigator(fragment,
          new at.ixvalor.android.welcome.WelcomeActionTracker(singletonC.analyticsTrackerProvider.get()));
    }
    // [area:fragb]
    /** The strong-customer-authentication steps of this fragment's screen (SCA challenge, setup, result). */
    app.sca.ScaNavigationActions scaNavigationActions() {
      // SCA navigation bound to this fragment through FragmentNavigationModule; new per call.
      return app.authentication.di.FragmentNavigationModule.Companion.provideNavigator(fragment);
    }

    at.ixvalor.android.feature.iban.IbanTracker ibanTracker() {
      // Same type as ViewModelC.ibanTracker(); each call makes a new OrderTrackingEventsImpl.
      return new at.ixvalor.android.feature.iban.OrderTrackingEventsImpl(singletonC.analyticsTrackerProvider.get());
    }

    app.payment.sepa.MoneyTransferTracker moneyTransferTracker() {
      // A new transfer tracker per call.
      return new app.payment.sepa.TransferAnalyticsTracker(singletonC.analyticsTrackerProvider.get());
    }

    format.AmountFormatter amountFormatter() {
      // New per call over a fresh DecimalFormatter.
      return new format.AmountFormatter(new format.DecimalFormatter());
    }

    // iban: account details, card activation, checkout, debit cards, PIN change and view
    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsFragment fragment) {
      // The account details dependency slot takes an Alerter on this fragment.
      at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsFragmentBinder.injectAccountDetailsDependency(fragment, alerter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.activatecard.IbanCardActivationFragment fragment) {
      // Alerter and SCA navigation for card activation.
      at.ixvalor.android.feature.iban.activatecard.ActivateCardFragmentBinder.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.iban.activatecard.ActivateCardFragmentBinder.injectDialogHelper(fragment, scaNavigationActions());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.checkout.CheckoutFragment fragment) {
      // Checkout gets an Alerter, a bottom-sheet alerter, the global navigator, SCA navigation and
      // the IBAN tracker, each new.
      at.ixvalor.android.feature.iban.checkout.CheckoutFragmentBinder.injectNavigationHelper(fragment, alerter());
      at.ixvalor.android.feature.iban.checkout.CheckoutFragmentBinder.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.iban.checkout.CheckoutFragmentBinder.injectIbanCheckoutConfig(fragment, globalNavigator());
      at.ixvalor.android.feature.iban.checkout.CheckoutFragmentBinder.injectDialogHelper(fragment, scaNavigationActions());
      at.ixvalor.android.feature.iban.checkout.CheckoutFragmentBinder.injectIbanCardDetailsState(fragment, ibanTracker());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsFragment fragment) {
      // Debit cards get an Alerter, a bottom-sheet alerter, SCA navigation and a card details
      // tracker.
      at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsFragmentBinder.injectNavigationHelper(fragment, alerter());
      at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsFragmentBinder.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsFragmentBinder.injectDialogHelper(fragment, scaNavigationActions());
      at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsFragmentBinder.injectDetailsViewModel(fragment,
          new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinFragment fragment) {
      // SCA navigation and a card details tracker for the PIN change.
      at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinMembersInjector.injectPinNavigator(fragment, scaNavigationActions());
      at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinMembersInjector.injectPinListener(fragment,
          new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinFragment fragment) {
      // SCA navigation, an Alerter and a card details tracker for viewing the PIN.
      at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinFragmentInjections.injectScaNavigationActions(fragment, scaNavigationActions());
      at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinFragmentInjections.injectAlerter(fragment, alerter());
      at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinFragmentInjections.injectTracker(fragment,
          new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    // iban order and my plan: address, delivery options, plans, spending questions
    @Override
    public void inject(at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressFragment fragment) {
      // Formatter and IBAN tracker for the delivery address.
      at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressFragmentInjections.injectRestApiErrorMessageUtil(fragment, singletonC.errorMessageFormatter());
      at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressFragmentInjections.injectTracker(fragment, ibanTracker());
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsFragment fragment) {
      // The tracker slot takes the IBAN tracker.
      at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsFragmentInjections.injectTracker(fragment, ibanTracker());
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.myplan.MyPlanFragment fragment) {
      // The plan dependency slot takes the global navigator.
      at.ixvalor.android.feature.iban.myplan.MyPlanFragmentFields.injectPlanDependency(fragment, globalNavigator());
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.recommendplan.choosefrequency.ChooseSpendingFrequencyFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePreferredPaymentFragment fragment) {
    }

    @Override
    public void injectChooseSubscriptionPlan(at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanFragment fragment) {
      // Navigator and IBAN tracker for the plan choice.
      at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanMembersInjector.injectMenuNavigator(fragment, globalNavigator());
      at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanMembersInjector.injectFactory(fragment, ibanTracker());
    }

    @Override
    public void injectShareQrCodeBottomSheet(at.ixvalor.android.feature.iban.share.ShareQrCodeBottomSheetDialogFragment fragment) {
      // A new QR encoder per injection.
      at.ixvalor.android.feature.iban.share.ShareQrCodeBottomSheetMembersInjector.injectEncoder(fragment,
          app.encoder.qr.QrEncoderProvider.Companion.createEncoder());
      // The factory slot takes a share tracker.
      at.ixvalor.android.feature.iban.share.ShareQrCodeBottomSheetMembersInjector.injectFactory(fragment,
          new at.ixvalor.android.feature.iban.share.ShareQrCodeTrackerImpl(singletonC.analyticsTrackerProvider.get()));
    }

    // iban money transfer
    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.moneytransfer.paymentdetails.MoneyTransferPaymentDetailsFragment fragment) {
      // Navigator and transfer tracker for the payment details.
      at.ixvalor.android.feature.iban.moneytransfer.paymentdetails.PaymentDetailsFragmentInjections.injectIbanFlowCallbacks(fragment, globalNavigator());
      at.ixvalor.android.feature.iban.moneytransfer.paymentdetails.PaymentDetailsFragmentInjections.injectMoneyTransferTracker(fragment, moneyTransferTracker());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.MoneyTransferRecipientDetailsFragment fragment) {
      // Errors appear in a bottom sheet on this fragment.
      at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.RecipientDetailsFragmentInjections.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.ScanQrPaymentFragment fragment) {
      // Errors appear in a bottom sheet on this fragment.
      at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.ScanQrPaymentInjections.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.feature.iban.moneytransfer.start.MoneyTransferStartFragment fragment) {
      // Transfer tracker and alerter for the start of a transfer.
      at.ixvalor.android.feature.iban.moneytransfer.start.StartFragmentInjections.injectMoneyTransferTracker(fragment, moneyTransferTracker());
      at.ixvalor.android.feature.iban.moneytransfer.start.StartFragmentInjections.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryFragment fragment) {
      // The summary dependency slot takes SCA navigation.
      at.ixvalor.android.feature.iban.moneytransfer.summary.SummaryFragmentFields.injectSummaryDependency(fragment, scaNavigationActions());
    }

    // iban top-up: options, my ixvalor balance, paysafecash
    @Override
    public void injectIbanTopUp(at.ixvalor.android.feature.iban.topup.IbanTopUpFragment fragment) {
      // The navigator slot takes the global navigator.
      at.ixvalor.android.feature.iban.topup.IbanTopUpMembersInjector.injectNavigator(fragment, globalNavigator());
    }

    @Override
    public void injectMyIxvalorIbanTopUp(at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpFragment fragment) {
    }

    @Override
    public void injectTermsAndConditions(at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTermsAndConditionsFragment fragment) {
    }

    @Override
    public void injectTopUp(at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpFragment fragment) {
      // The alerter slot takes a shared-preferences storage of the top-up terms with a default
      // dispatcher provider.
      at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpMembersInjector.injectAlerter(fragment,
          new at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpSharedPrefsStorage(singletonC.preferencesStoreProvider.get(),
              new at.ixvalor.android.core.common.DefaultDispatcherProvider()));
    }

    // pin shop: order, bank search, redirect to the payment page, success
    @Override
    public void inject(at.ixvalor.android.feature.pinshop.RedirectFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.pinshop.SuccessFragment fragment) {
      // Alerter and navigator for the PIN shop success screen.
      at.ixvalor.android.feature.pinshop.SuccessFragmentInjectors.injectBottomSheetAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.pinshop.SuccessFragmentInjectors.injectCallbacks(fragment, globalNavigator());
    }

    @Override
    public void inject(at.ixvalor.android.feature.pinshop.order.PinShopOrderFragment fragment) {
      // Alerter and navigator for the PIN shop order.
      at.ixvalor.android.feature.pinshop.order.PinShopOrderInjections.injectAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.feature.pinshop.order.PinShopOrderInjections.injectCallbacks(fragment, globalNavigator());
    }

    @Override
    public void injectItemsSearchFragment(at.ixvalor.android.feature.pinshop.search.ItemsSearchFragment fragment) {
    }

    // my ixvalor add money: PIN top-up card, PIN shop, CalmeFen
    @Override
    public void injectMyIxvalorAddMoneyFragment(at.ixvalor.android.mypaysafecard.addmoney.MyIxvalorAddMoneyFragment fragment) {
      // Assigned directly on the fragment's alerter field.
      fragment.alerter = bottomSheetAlerter();
    }

    @Override
    public void injectPinShopTopUpFragment(at.ixvalor.android.mypaysafecard.addmoney.PinShopTopUpFragment fragment) {
      // The config service field takes the remote-config cache itself.
      fragment.configService = singletonC.remoteConfigCacheProvider.get();
      fragment.navigator = globalNavigator();
    }

    @Override
    public void injectCalmeFenTopUpFragment(at.ixvalor.android.mypaysafecard.addmoney.calmefen.CalmeFenTopUpFragment fragment) {
      // The presenter slot takes FeatureDecisions over the remote-config cache; the navigator slot
      // an Adjust tracker.
      at.ixvalor.android.mypaysafecard.addmoney.calmefen.CalmeFenFragmentInjections.setPresenter(fragment,
          new at.ixvalor.android.mypaysafecard.addmoney.calmefen.FeatureDecisions(singletonC.remoteConfigCacheProvider.get()));
      at.ixvalor.android.mypaysafecard.addmoney.calmefen.CalmeFenFragmentInjections.setNavigator(fragment,
          new app.analytics.AdjustIxvalorTracker(new app.analytics.IxvalorTracker(singletonC.analyticsTrackerProvider.get())));
    }

    @Override
    public void injectPinTopUpCardFragment(at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragment fragment) {
      // Errors appear in a bottom sheet on this fragment.
      at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragmentInjections.setBottomSheetAlerter(fragment, bottomSheetAlerter());
    }

    // pin top-up (my PINs)
    @Override
    public void injectFragment(at.ixvalor.android.pintopup.PinTopUpFragment fragment) {
      // The analytics slot takes the remote-config cache itself.
      at.ixvalor.android.pintopup.PinTopUpFragmentFieldInjector.injectAnalytics(fragment, singletonC.remoteConfigCacheProvider.get());
      at.ixvalor.android.pintopup.PinTopUpFragmentFieldInjector.injectNavigator(fragment, globalNavigator());
      at.ixvalor.android.pintopup.PinTopUpFragmentFieldInjector.injectListener(fragment,
          new at.ixvalor.android.pintopup.PinTopUpCloseTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectLegacyFragment(at.ixvalor.android.pintopup.PinTopUpLegacyFragment fragment) {
      // The listener slot takes a close tracker.
      at.ixvalor.android.pintopup.PinTopUpLegacyFragmentFieldInjector.injectListener(fragment,
          new at.ixvalor.android.pintopup.PinTopUpCloseTracker(singletonC.analyticsTrackerProvider.get()));
    }

    // scan2pay: scanner, payment info, pay, terms of service
    @Override
    public void inject(at.ixvalor.android.scan2pay.info.PaymentInfoFragment fragment) {
      // Alerter, formatter and model mapper for the payment info screen.
      at.ixvalor.android.scan2pay.info.PaymentInfoFragmentMembersInjector.injectAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.scan2pay.info.PaymentInfoFragmentMembersInjector.injectRestApiErrorMessageUtil(fragment, singletonC.errorMessageFormatter());
      at.ixvalor.android.scan2pay.info.PaymentInfoFragmentMembersInjector.injectPaymentInfoModelMapper(fragment,
          new at.ixvalor.android.scan2pay.info.PaymentInfoModelMapper(amountFormatter()));
    }

    @Override
    public void inject(at.ixvalor.android.scan2pay.pay.PayFragment fragment) {
      // Formatter, alerter and model mapper for the pay screen.
      at.ixvalor.android.scan2pay.pay.PayFragmentMembersInjector.injectUtil(fragment, singletonC.errorMessageFormatter());
      at.ixvalor.android.scan2pay.pay.PayFragmentMembersInjector.injectAlerter(fragment, bottomSheetAlerter());
      at.ixvalor.android.scan2pay.pay.PayFragmentMembersInjector.injectFactory(fragment,
          new at.ixvalor.android.scan2pay.pay.PaymentInfoModelMapper(amountFormatter()));
    }

    @Override
    public void inject(at.ixvalor.android.scan2pay.scanner.ScannerFragment fragment) {
      // Formatter and an Alerter for the scanner.
      at.ixvalor.android.scan2pay.scanner.ScannerFragmentMembersInjector.injectUtil(fragment, singletonC.errorMessageFormatter());
      at.ixvalor.android.scan2pay.scanner.ScannerFragmentMembersInjector.injectNavigator(fragment, alerter());
    }

    @Override
    public void injectTosFragment(at.ixvalor.android.scan2pay.tos.TosFragment fragment) {
    }
  }

  /**
   * Builds a ViewModelC for one view model; savedStateHandle and viewModelLifecycle must both be
   * set.
   */
  static final class ViewModelCBuilder implements ViewModelComponentBuilder {

    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects null at once with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Throws an IllegalStateException when viewModelLifecycle was never set.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelC(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * The @HiltViewModel classes, each mapped to true; ViewModelC.getHiltViewModelMap provides one
   * entry for each.
   */
  static Map<Class<?>, Boolean> hiltViewModelKeys() {
    // Adding a view model means a key here and a creator in ViewModelC: the four assisted ones
    // (AuthViewModel, CalmeFenTopUpFeedbackViewModel, DebitCardViewPinViewModel,
    // PromotionViewModel) in getHiltViewModelAssistedMap, all others in getHiltViewModelMap.
    Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
    keys.put(at.ixvalor.android.feature.googlepay.provisioning.ProvisioningViewModel.class, true);
    keys.put(at.ixvalor.android.feature.googlepay.baseverification.VerificationViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.MyDashboardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.iban.IbanDashboardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.shop.ShopDashboardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.PscTransactionHistoryViewModel.class, true);
    keys.put(at.ixvalor.android.modirum.auth.AuthViewModel.class, true);
    keys.put(at.ixvalor.android.notifications.NotificationsViewModel.class, true);
    keys.put(at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel.class, true);
    // [area:login]
    keys.put(at.ixvalor.android.authentication.form.AuthenticationViewModel.class, true);
    // [area:startup]
    // [area:host]
    // [area:fraga]
    keys.put(at.ixvalor.android.feature.account.LogoutViewModel.class, true);
    // Two classes named LogoutViewModel in different packages; each needs its own key.
    keys.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.LogoutViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.accountdetails.AccountDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.notifications.MastercardFeatureViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.security.changepassword.ChangePasswordViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.security.SecurityPrivacyViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesViewModel.class, true);
    keys.put(at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceViewModel.class, true);
    keys.put(at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.class, true);
    keys.put(at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoViewModel.class, true);
    keys.put(at.ixvalor.android.welcome.epin.WelcomeEpinViewModel.class, true);
    // [area:fragb]
    keys.put(at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.activatecard.IbanCardActivationViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.checkout.CheckoutViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.moneytransfer.start.MoneyTransferStartViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.myplan.MyPlanViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.recommendplan.choosefrequency.ChooseFrequencyViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePaymentViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.share.ShareQrCodeViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.topup.IbanTopUpViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTermsConditionsViewModel.class, true);
    keys.put(at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.class, true);
    // [area:promo] the dashboard promotion card (assisted: its type from the fragment's tag)
    keys.put(at.ixvalor.android.feature.dashboard.promotion.PromotionViewModel.class, true);
    keys.put(at.ixvalor.android.feature.pinshop.SuccessViewModel.class, true);
    keys.put(at.ixvalor.android.feature.pinshop.order.OrderViewModel.class, true);
    keys.put(at.ixvalor.android.feature.pinshop.search.ItemsSearchViewModel.class, true);
    keys.put(at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardViewModel.class, true);
    keys.put(at.ixvalor.android.scan2pay.tos.TosViewModel.class, true);
    keys.put(at.ixvalor.android.scan2pay.scanner.ScannerFragmentViewModel.class, true);
    keys.put(at.ixvalor.android.scan2pay.info.PaymentInfoViewModel.class, true);
    keys.put(at.ixvalor.android.scan2pay.pay.PayViewModel.class, true);
    keys.put(at.ixvalor.android.login.changetaxid.ChangeTaxIdManualFragmentViewModel.class, true);
    keys.put(at.ixvalor.android.login.termsandconditions.TermsAndConditionsViewModel.class, true);
    // [area:shops]
    keys.put(at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MastercardTopUpViewModel.class, true);
    keys.put(at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel.class, true);
    keys.put(at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinViewModel.class, true);
    keys.put(at.ixvalor.android.myshop.MyShopViewModel.class, true);
    // A new map per call; ActivityC asks for it whenever it builds the internal factory factory.
    return keys;
  }

  /** Bindings of one Hilt view model; creates the @HiltViewModel classes. */
  public static final class ViewModelC extends BaseService implements
      dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    /**
     * Handle of the view model being created; creators that restore arguments or state pass it on.
     */
    final SavedStateHandle savedStateHandle;

    final ViewModelLifecycle viewModelLifecycle;

    ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedC, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Rebuilt for each ViewModelC, so for each view model created; only the creator of the
     * requested class is invoked, the others cost only lambda allocations.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> viewModels = new LinkedHashMap<>();
      // googlepay: card provisioning and in-app token verification (wallet through TapAndPay, tokens through the backend)
      viewModels.put(at.ixvalor.android.feature.googlepay.provisioning.ProvisioningViewModel.class, () -> {
        // One TapAndPay client for both the tokenization service and the view model.
        at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient client =
            new at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient(singletonC.context());
        return new at.ixvalor.android.feature.googlepay.provisioning.ProvisioningViewModel(
            new at.ixvalor.android.feature.googlepay.provisioning.service.PushTokenizationService(
                app.injection.GooglePayModule.Companion.provideGooglePayTokenApi(singletonC.retrofitProvider.get()), client, singletonC.context()),
            singletonC.customerInMemorySessionProvider.get(), savedStateHandle);
      });
      // notifications: pending Modirum payment approvals of the session's customer
      viewModels.put(at.ixvalor.android.notifications.NotificationsViewModel.class, () -> new at.ixvalor.android.notifications.NotificationsViewModel(
          singletonC.customerInMemorySessionProvider.get(),
          singletonC.pscObviNorService()));
      // One client, token API and storage serve the activation service, the token service and the
      // view model itself.
      viewModels.put(at.ixvalor.android.feature.googlepay.baseverification.VerificationViewModel.class, () -> {
        at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient client =
            new at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient(singletonC.context());
        app.googlepay.api.TokenApi tokenApi = app.injection.GooglePayModule.Companion.provideGooglePayApi(singletonC.retrofitProvider.get());
        at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage storage =
            new at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage(PreferencesModule.Companion.provideSharedPreferences(
                singletonC.context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode()));
        return new at.ixvalor.android.feature.googlepay.baseverification.VerificationViewModel(
            new at.ixvalor.android.feature.googlepay.baseverification.service.TokenActivationService(tokenApi, client),
            new at.ixvalor.android.feature.googlepay.service.GooglePayTokenService(client, tokenApi, storage),
            storage, savedStateHandle);
      });
      // dashboard (MainActivity's start destination): tabs from the session's customer and the remote flags
      viewModels.put(at.ixvalor.android.feature.dashboard.MyDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.MyDashboardViewModel(
          singletonC.customerInMemorySessionProvider.get(),
          new at.ixvalor.android.feature.dashboard.DashboardFeatures(singletonC.remoteConfigCacheProvider.get()), savedStateHandle));
      // Card dashboard: card API from the main Retrofit, customer session and list mapper.
      viewModels.put(at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel(
          dashboard.DashboardApiModule.provideMasterCardApi(singletonC.retrofitProvider.get()),
          singletonC.customerInMemorySessionProvider.get(), singletonC.transactionListItemMapper()));
      // the other dashboard tabs, balance details and the transaction histories: APIs from the graph's Retrofit
      viewModels.put(at.ixvalor.android.feature.dashboard.iban.IbanDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.iban.IbanDashboardViewModel(
          at.ixvalor.android.feature.dashboard.iban.IbanServiceModule_ProvideIbanApiFactory.provideIbanApi(singletonC.retrofitProvider.get()), ibanTransactionsApi(),
          singletonC.customerInMemorySessionProvider.get(), singletonC.transactionListItemMapper(), singletonC.ibanLocalProductStateProvider.get()));
      // Also reads the stored user info and the remote-config cache.
      viewModels.put(at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardViewModel(
          myIxvalorService(), singletonC.customerInMemorySessionProvider.get(), singletonC.transactionListItemMapper(),
          UserInfoStoreFactory.newInstance(singletonC.preferencesStoreProvider.get()), singletonC.remoteConfigCacheProvider.get()));
      // The shop transactions API wraps a new service from the main Retrofit.
      viewModels.put(at.ixvalor.android.feature.dashboard.shop.ShopDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.shop.ShopDashboardViewModel(
          singletonC.remoteConfigCacheProvider.get(), singletonC.transactionListItemMapper(), singletonC.customerInMemorySessionProvider.get(),
          new at.ixvalor.android.feature.dashboard.shop.ShopTransactionsApi(shopTransactionsService())));
      // Balance details: customer session, service, bonus items API and locale.
      viewModels.put(at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsViewModel.class, () -> new at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsViewModel(
          singletonC.customerInMemorySessionProvider.get(), myIxvalorService(),
          at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BonusItemsApiModule.provideBonusItemsApi(singletonC.retrofitProvider.get()),
          new at.ixvalor.android.core.common.util.LocaleProvider()));
      // History view models take a Clock and a transformer over a new list item mapper.
      viewModels.put(at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryViewModel.class, () -> new at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryViewModel(
          new at.ixvalor.android.core.common.util.Clock(), transactionListTransformer(), ibanTransactionsApi()));
      viewModels.put(at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryViewModel.class, () -> new at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryViewModel(
          at.ixvalor.android.feature.dashboard.shop.ShopTransactionsRepositoryModule.provideTransactionsRepository(shopTransactionsService()),
          new at.ixvalor.android.core.common.util.Clock(), transactionListTransformer()));
      // A fresh TransactionHistoryModule is the receiver of the three provider calls.
      viewModels.put(at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryViewModel.class, () -> {
        at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryModule module = new at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryModule();
        return new at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryViewModel(new at.ixvalor.android.core.common.util.Clock(),
            at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.CommonDashboardProvider.provideDashboardCommon(module,
                at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryApiProvider.provideApiService(module, singletonC.retrofitProvider.get())),
            at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryRepositoryProvider.provideRepository(module, singletonC.transactionListItemMapper()));
      });
      // Same pattern with this package's own TransactionHistoryModule.
      viewModels.put(at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.PscTransactionHistoryViewModel.class, () -> {
        at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionHistoryModule module = new at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionHistoryModule();
        return new at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.PscTransactionHistoryViewModel(new at.ixvalor.android.core.common.util.Clock(),
            at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionRepositoryModule.provideTransactionRepository(module,
                at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionApiModule.provideTransactionService(module, singletonC.retrofitProvider.get())),
            at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.TransactionUseCaseModule.provideTransactionUseCase(module, singletonC.transactionListItemMapper()));
      });
      // iban debit cards: terminate a card, order its replacement (iban)
      viewModels.put(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardViewModel.class, () -> new at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardViewModel(
          savedStateHandle, debitCardsDetailsService()));
      // Also gets the card delivery API to order a replacement.
      viewModels.put(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusViewModel.class, () -> new at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusViewModel(
          savedStateHandle, debitCardsDetailsService(),
          at.ixvalor.android.feature.iban.CardDeliveryApiHolder.Companion.createCardDeliveryApi(singletonC.retrofitProvider.get())));
      // iban debit cards: card list (Google Pay state through TapAndPay) and PIN change (iban)
      viewModels.put(at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel.class, () -> {
        // The client serves both the provisioning availability and the token service.
        at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient client =
            new at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient(singletonC.context());
        return new at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel(savedStateHandle, debitCardsDetailsService(),
            new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()),
            new at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService(
                new at.ixvalor.android.feature.googlepay.service.GooglePayAvailabilityChecker((android.app.Application) singletonC.context()), client),
            new at.ixvalor.android.feature.googlepay.service.GooglePayTokenService(client,
                app.injection.GooglePayModule.Companion.provideGooglePayApi(singletonC.retrofitProvider.get()),
                new at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage(PreferencesModule.Companion.provideSharedPreferences(
                    singletonC.context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode()))));
      });
      viewModels.put(at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel.class, () -> {
        // One Retrofit for the three change-PIN APIs.
        retrofit2.Retrofit retrofit = singletonC.retrofitProvider.get();
        return new at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel(new at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinServiceInternal(
                new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
                new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher(),
                at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangePinApiProvider.provideChangePinApi(retrofit),
                at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangePinExternalApiProvider.provideChangePinExternalApi(retrofit),
                at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangePinServiceProvider.provideChangePinService(retrofit)),
            new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()), savedStateHandle);
      });
      // [area:login]
      // login form: password login, biometric login with the prompt's cipher, the biometric prompt when set up
      viewModels.put(at.ixvalor.android.authentication.form.AuthenticationViewModel.class, () -> {
        // Login form: the locals below are made once per view model and shared by the password and
        // biometric paths.
        storage.AuthenticationStorage storage = new storage.PreferencesAuthenticationStorage(singletonC.preferencesStoreProvider.get());
        app.scheduling.CombinedSchedulerProvider schedulers = singletonC.combinedSchedulerProvider();
        at.ixvalor.android.core.common.crypto.KeyStoreProvider keyStoreProvider = new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider();
        encoding.CipherEncoder encoder = new app.biometric.Base64Converter();
        at.ixvalor.android.authentication.shared.CustomerNumberExtractor customerNumberExtractor =
            new at.ixvalor.android.authentication.shared.CustomerNumberExtractor(singletonC.gsonProvider.get());
        // The same success transformer completes both password and biometric logins.
        at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer successTransformer =
            singletonC.authenticationSuccessTransformer(storage, keyStoreProvider, encoder);
        // Both the authentication service and the refresh token service use the sessionless
        // adapter.
        retrofit.RestAdapter restAdapter = singletonC.restAdapterProvider.get();
        return new at.ixvalor.android.authentication.form.AuthenticationViewModel(
            at.ixvalor.android.authentication.form.AuthenticationFlowProvider.create(successTransformer,
                at.ixvalor.android.authentication.form.RequestFactoryProvider.create(storage, singletonC.sessionIdSourceProvider.get()),
                at.ixvalor.android.authentication.form.AuthenticationRestApiFactory.create(
                    app.authentication.di.AuthenticationServiceFactory.provideAuthenticationService(restAdapter),
                    at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(singletonC.gsonProvider.get()),
                    customerNumberExtractor),
                storage, schedulers),
            at.ixvalor.android.authentication.biometrics.BiometricAuthenticationUseCaseFactory.create(
                at.ixvalor.android.authentication.biometrics.BiometricAuthServiceFactory.create(
                    app.authentication.di.RefreshTokenServiceFactory.provideRefreshTokenService(restAdapter), customerNumberExtractor),
                new at.ixvalor.android.authentication.AuthenticationStorageImpl(singletonC.context(), singletonC.preferencesStoreProvider.get(),
                    new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
                    at.ixvalor.android.core.common.SessionInfoFactory.create(singletonC.preferencesStoreProvider.get())),
                new at.ixvalor.android.core.common.authentication.biometrics.crypto.CipherDecryptor(encoder), successTransformer, schedulers),
            new at.ixvalor.android.authentication.biometrics.StartBiometricAuthentication(
                app.security.KeyStoreProviderModule.provideKeyStore(keyStoreProvider), storage, encoder, keyStoreProvider, schedulers));
      });
      // [area:startup]
      // [area:host]
      // [area:fraga]
      // account: logout, details, personal data, phone verification, security (APIs from the graph's Retrofit)
      viewModels.put(at.ixvalor.android.feature.account.LogoutViewModel.class, () -> new at.ixvalor.android.feature.account.LogoutViewModel(singletonC.sessionLogout()));
      // Both logout view models take a new SessionLogout over the shared notifier.
      viewModels.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.LogoutViewModel.class, () ->
          new at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.LogoutViewModel(singletonC.sessionLogout()));
      // The cast holds because analyticsTrackerProvider builds a GoogleAnalyticsTracker.
      viewModels.put(at.ixvalor.android.feature.account.accountdetails.AccountDetailsViewModel.class, () -> new at.ixvalor.android.feature.account.accountdetails.AccountDetailsViewModel(
          singletonC.customerInMemorySessionProvider.get(), singletonC.remoteConfigCacheProvider.get(),
          new at.ixvalor.android.feature.account.UpgradeTracker((analytics.GoogleAnalyticsTracker) singletonC.analyticsTrackerProvider.get()), profileApi()));
      // The profile API comes from profileApi(), new per call.
      viewModels.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsViewModel.class, () -> new at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsViewModel(
          singletonC.customerInMemorySessionProvider.get(), profileApi(),
          new at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsTracker(singletonC.analyticsTrackerProvider.get()),
          new at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesMapper()));
      viewModels.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsViewModel.class, () -> new at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsViewModel(
          new at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsTracker(singletonC.analyticsTrackerProvider.get()), profileApi(),
          new app.profile.ComplianceDetailsMapper()));
      // Also takes a Clock from the verifyphone package.
      viewModels.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberViewModel.class, () -> new at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberViewModel(
          profileApi(), savedStateHandle, new at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.Clock()));
      viewModels.put(at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesViewModel.class, () -> new at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesViewModel(
          profileApi(), new at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesMapper()));
      viewModels.put(at.ixvalor.android.feature.account.notifications.MastercardFeatureViewModel.class, () -> new at.ixvalor.android.feature.account.notifications.MastercardFeatureViewModel(
          new at.ixvalor.android.feature.account.notifications.MastercardFeature(singletonC.remoteConfigCacheProvider.get())));
      // Also takes a PasswordValidator and a tracker.
      viewModels.put(at.ixvalor.android.feature.account.security.changepassword.ChangePasswordViewModel.class, () -> new at.ixvalor.android.feature.account.security.changepassword.ChangePasswordViewModel(
          profileApi(), new at.ixvalor.android.feature.account.security.changepassword.PasswordValidator(),
          new at.ixvalor.android.feature.account.security.changepassword.ChangePasswordTracker(singletonC.analyticsTrackerProvider.get())));
      // Security API from the main Retrofit.
      viewModels.put(at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesViewModel.class, () -> new at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesViewModel(
          singletonC.customerInMemorySessionProvider.get(), new at.ixvalor.android.feature.account.security.trusteddevices.DeviceUiMapper(),
          at.ixvalor.android.feature.account.security.SecurityApiModule.provideSecurityApi(singletonC.retrofitProvider.get())));
      // account: security & privacy (biometric login, Google Pay link, gambling block), marketing and card-alert preferences,
      // setting up this phone as the new device
      viewModels.put(at.ixvalor.android.feature.account.security.SecurityPrivacyViewModel.class, () -> {
        // One Retrofit and one linked-accounts API shared by the status fetcher and the view
        // model.
        retrofit2.Retrofit retrofit = singletonC.retrofitProvider.get();
        at.ixvalor.android.feature.account.security.googlepayment.GoogleLinkedAccountsApi googleLinkedAccountsApi =
            at.ixvalor.android.feature.account.security.GoogleLinkedAccountsApiModule.provideGoogleLinkedAccountsApi(retrofit);
        return new at.ixvalor.android.feature.account.security.SecurityPrivacyViewModel(singletonC.biometricAvailability(), singletonC.authenticationStorage(),
            app.biometrics.CipherAuthenticatorFactory.create(singletonC.tokenStoreProvider.get(), new storage.PreferencesAuthenticationStorage(singletonC.preferencesStoreProvider.get()),
                new at.ixvalor.android.core.common.authentication.biometrics.crypto.CipherEncryptor(new app.biometric.Base64Converter()), singletonC.combinedSchedulerProvider()),
            app.security.CipherFactory.Companion.createCipherProvider(new at.ixvalor.android.core.common.crypto.AndroidKeyStoreProvider()),
            singletonC.remoteConfigCacheProvider.get(),
            new at.ixvalor.android.feature.account.security.googlepayment.FetchAccountAssociationStatus(googleLinkedAccountsApi,
                new app.account.association.AssociationStatusResolver(new app.account.association.AssociationFilters())),
            googleLinkedAccountsApi, at.ixvalor.android.feature.account.security.SecurityApiModule.provideSecurityApi(retrofit),
            new at.ixvalor.android.feature.account.security.BugsnagErrorReporter(), new at.ixvalor.android.feature.account.security.GamblingBlockStatusMapper());
      });
      // Both notification preference view models use the same API from the main Retrofit.
      viewModels.put(at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesViewModel.class, () -> new at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesViewModel(
          singletonC.customerInMemorySessionProvider.get(),
          at.ixvalor.android.feature.account.notifications.NotificationPreferencesModule.provideNotificationPreferencesApi(singletonC.retrofitProvider.get())));
      viewModels.put(at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesViewModel.class, () -> new at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesViewModel(
          singletonC.customerInMemorySessionProvider.get(),
          at.ixvalor.android.feature.account.notifications.NotificationPreferencesModule.provideNotificationPreferencesApi(singletonC.retrofitProvider.get())));
      // Setting up a new device: session logout, authentication storage, security API and
      // dispatcher provider.
      viewModels.put(at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceViewModel.class, () -> new at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceViewModel(
          singletonC.sessionLogout(), new storage.PreferencesAuthenticationStorage(singletonC.preferencesStoreProvider.get()),
          at.ixvalor.android.feature.account.security.SecurityApiModule.provideSecurityApi(singletonC.retrofitProvider.get()),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider()));
      // dashboard: IBAN transaction details (statement PDF through the IBAN transactions service)
      viewModels.put(at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsViewModel.class, () -> new at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsViewModel(
          savedStateHandle, new at.ixvalor.android.feature.dashboard.iban.transactiondetails.PdfDownloadService(
              new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher(),
              at.ixvalor.android.feature.dashboard.iban.IbanTransactionsServiceModule_ProvideIbanTransactionsRetrofitServiceFactory.provideIbanTransactionsRetrofitService(
                  singletonC.retrofitProvider.get()), singletonC.context())));
      // mastercard order: info (eligibility) and the order itself
      viewModels.put(at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.class, () -> new at.ixvalor.android.feature.mastercard.order.OrderCardViewModel(
          at.ixvalor.android.feature.mastercard.order.OrderCardApiProvider.createApi(singletonC.retrofitProvider.get()),
          new app.analytics.events.AnalyticsSuccessTracking(singletonC.analyticsTrackerProvider.get()), savedStateHandle));
      // Also takes an error mapper over the shared Gson.
      viewModels.put(at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoViewModel.class, () -> new at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoViewModel(
          at.ixvalor.android.feature.mastercard.order.OrderCardApiProvider.createApi(singletonC.retrofitProvider.get()),
          new at.ixvalor.android.feature.mastercard.order.info.OrderCardErrorMapper(new at.ixvalor.android.core.common.gson.GsonMapConverter(singletonC.gsonProvider.get())),
          singletonC.customerInMemorySessionProvider.get()));
      // welcome e-PIN shop: products of the stored country, in the device language
      viewModels.put(at.ixvalor.android.welcome.epin.WelcomeEpinViewModel.class, () -> new at.ixvalor.android.welcome.epin.WelcomeEpinViewModel(
          app.welcome.epin.EpinWelcomeProvider.provideEpinWelcome(singletonC.openRetrofitProvider.get()), new countries.CountriesMapperUtil(),
          savedStateHandle, at.ixvalor.android.login.UserInfoStoreFactory.newInstance(singletonC.preferencesStoreProvider.get()),
          new at.ixvalor.android.core.common.util.LocaleProvider()));
      // [area:fragb]
      // iban account details, QR share, card activation
      viewModels.put(at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsViewModel.class, () -> new at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsViewModel(
          at.ixvalor.android.feature.iban.accountdetails.AccountDetailsModule.Companion.createApi(singletonC.retrofitProvider.get())));
      // Same account details API as IbanAccountDetailsViewModel, created anew.
      viewModels.put(at.ixvalor.android.feature.iban.share.ShareQrCodeViewModel.class, () -> new at.ixvalor.android.feature.iban.share.ShareQrCodeViewModel(
          at.ixvalor.android.feature.iban.accountdetails.AccountDetailsModule.Companion.createApi(singletonC.retrofitProvider.get())));
      // Card activation: API, handle and device public id store.
      viewModels.put(at.ixvalor.android.feature.iban.activatecard.IbanCardActivationViewModel.class, () -> new at.ixvalor.android.feature.iban.activatecard.IbanCardActivationViewModel(
          at.ixvalor.android.feature.iban.activatecard.ActivateCardApiFactory.Default.create(singletonC.retrofitProvider.get()), savedStateHandle,
          new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get())));
      // iban order and my plan: plans, address, delivery options, checkout (order state shared through IbanDeliveryState)
      viewModels.put(at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanViewModel.class, () -> new at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanViewModel(
          singletonC.ibanDeliveryStateProvider.get(), cardDeliveryApi(), ibanTracker(), savedStateHandle, singletonC.customerInMemorySessionProvider.get()));
      // The order state is the scoped IbanDeliveryState, so address, options and checkout see the
      // choices made on earlier screens.
      viewModels.put(at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressViewModel.class, () -> new at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressViewModel(
          singletonC.customerInMemorySessionProvider.get(), singletonC.ibanDeliveryStateProvider.get(), cardDeliveryApi(),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher(), ibanTracker()));
      viewModels.put(at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressViewModel.class, () -> new at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressViewModel(
          singletonC.ibanDeliveryStateProvider.get(), cardDeliveryApi()));
      viewModels.put(at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsViewModel.class, () -> new at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsViewModel(
          singletonC.ibanDeliveryStateProvider.get(), ibanTracker(), singletonC.customerInMemorySessionProvider.get()));
      // Checkout's session handler gets the shared promotion map, and the order goes through
      // CheckoutService with the session id source and the device public id store.
      viewModels.put(at.ixvalor.android.feature.iban.checkout.CheckoutViewModel.class, () -> new at.ixvalor.android.feature.iban.checkout.CheckoutViewModel(
          singletonC.ibanDeliveryStateProvider.get(),
          new at.ixvalor.android.iban.IbanCustomerSessionHandler(singletonC.promotionServices(), singletonC.context()),
          singletonC.ibanLocalProductStateProvider.get(), ibanTracker(), singletonC.customerInMemorySessionProvider.get(),
          new at.ixvalor.android.feature.iban.checkout.CheckoutService(cardDeliveryApi(), singletonC.sessionIdSource(),
              new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
              new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher())));
      // My plan also shares the delivery state.
      viewModels.put(at.ixvalor.android.feature.iban.myplan.MyPlanViewModel.class, () -> new at.ixvalor.android.feature.iban.myplan.MyPlanViewModel(
          at.ixvalor.android.feature.iban.myplan.MyPlanServiceProvider.provideMyPlanService(singletonC.retrofitProvider.get()), singletonC.ibanDeliveryStateProvider.get()));
      viewModels.put(at.ixvalor.android.feature.iban.recommendplan.choosefrequency.ChooseFrequencyViewModel.class, () -> new at.ixvalor.android.feature.iban.recommendplan.choosefrequency.ChooseFrequencyViewModel(
          new at.ixvalor.android.feature.iban.OrderTrackingEventsImpl(singletonC.analyticsTrackerProvider.get())));
      viewModels.put(at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePaymentViewModel.class, () -> new at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePaymentViewModel(
          new at.ixvalor.android.feature.iban.OrderTrackingEventsImpl(singletonC.analyticsTrackerProvider.get())));
      // iban money transfer: balance and transfer through the graph's Retrofit, device id and ThreatMetrix session id as headers
      viewModels.put(at.ixvalor.android.feature.iban.moneytransfer.start.MoneyTransferStartViewModel.class, () -> new at.ixvalor.android.feature.iban.moneytransfer.start.MoneyTransferStartViewModel(
          app.payment.sepa.SepaTransferApiProvider.Companion.provideService(singletonC.retrofitProvider.get()), accountBalanceApi(),
          singletonC.customerInMemorySessionProvider.get(), new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher(), savedStateHandle));
      viewModels.put(at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryViewModel.class, () -> new at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryViewModel(
          new at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferService(singletonC.sessionIdSource(),
              app.payment.sepa.SepaTransferApiProvider.Companion.provideService(singletonC.retrofitProvider.get()),
              new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
              new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher()),
          savedStateHandle, new app.payment.sepa.TransferAnalyticsTracker(singletonC.analyticsTrackerProvider.get())));
      // iban top-up: options, from the my-ixvalor balance, paysafecash terms
      viewModels.put(at.ixvalor.android.feature.iban.topup.IbanTopUpViewModel.class, () -> new at.ixvalor.android.feature.iban.topup.IbanTopUpViewModel(
          ibanTopUpApi(), accountBalanceApi(), ibanTopUpAnalytics(), new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher()));
      // Top-up from the balance: the client takes the session id source and both APIs.
      viewModels.put(at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpViewModel.class, () -> new at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpViewModel(
          singletonC.customerInMemorySessionProvider.get(),
          new at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpClient(singletonC.sessionIdSource(), ibanTopUpApi(), accountBalanceApi()),
          ibanTopUpAnalytics()));
      // The terms view model reads assets and the locale.
      viewModels.put(at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTermsConditionsViewModel.class, () -> new at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTermsConditionsViewModel(
          new at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpSharedPrefsStorage(singletonC.preferencesStoreProvider.get(),
              new at.ixvalor.android.core.common.DefaultDispatcherProvider()),
          new at.ixvalor.android.core.common.util.AssetReader(singletonC.context()), new locale.LocaleResolver(singletonC.context()),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider()));
      // pin shop: order (payment methods, banks), bank search (and the welcome e-PIN's country search), success
      viewModels.put(at.ixvalor.android.feature.pinshop.order.OrderViewModel.class, () -> new at.ixvalor.android.feature.pinshop.order.OrderViewModel(
          pinShopApi(), singletonC.sessionIdSource(), savedStateHandle, singletonC.customerInMemorySessionProvider.get(),
          singletonC.featureFlagClientProvider.get(), new at.ixvalor.android.core.common.util.LocaleProvider(), singletonC.remoteConfigCacheProvider.get()));
      viewModels.put(at.ixvalor.android.feature.pinshop.SuccessViewModel.class, () -> new at.ixvalor.android.feature.pinshop.SuccessViewModel(
          pinShopApi(), singletonC.customerInMemorySessionProvider.get(), savedStateHandle));
      // The search view model picks a provider by search type class: PIN shop banks, welcome e-PIN
      // banks (sessionless Retrofit) or countries.
      viewModels.put(at.ixvalor.android.feature.pinshop.search.ItemsSearchViewModel.class, () -> {
        Map<Class<? extends at.ixvalor.android.feature.pinshop.search.SearchType>, at.ixvalor.android.feature.pinshop.search.SearchDataProvider> providers =
            new LinkedHashMap<>();
        providers.put(at.ixvalor.android.feature.pinshop.search.SearchType.Bank.class, new at.ixvalor.android.feature.pinshop.order.BanksProvider(pinShopApi()));
        providers.put(at.ixvalor.android.feature.pinshop.search.SearchType.BankWelcome.class, new at.ixvalor.android.welcome.epin.BanksWelcomeProvider(
            app.welcome.epin.EpinWelcomeProvider.provideEpinWelcome(singletonC.openRetrofitProvider.get())));
        providers.put(at.ixvalor.android.feature.pinshop.search.SearchType.Country.class, new at.ixvalor.android.welcome.countriessearch.CountriesProvider(
            new countries.CountriesMapperUtil(), new at.ixvalor.android.core.common.util.LocaleProvider()));
        return new at.ixvalor.android.feature.pinshop.search.ItemsSearchViewModel(savedStateHandle, providers);
      });
      // my ixvalor PIN top-up card: PIN balance check (no session: also the welcome screen's, before a login) and top-up
      // (the session's token alone: also in a Scan2Pay payment opened from a link, whose log-in sets no customer)
      viewModels.put(at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardViewModel.class, () -> new at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardViewModel(
          new app.analytics.TopUpTracker(singletonC.analyticsTrackerProvider.get()), singletonC.sessionIdSource(),
          at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpServices.ServiceFactory.createPinCardApi(singletonC.openRetrofitProvider.get()),
          at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpServices.ServiceFactory.createTopUpRestApi(singletonC.authenticatedRetrofitProvider.get()),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher(), singletonC.remoteConfigCacheProvider.get()));
      // scan2pay terms of service (accepted flag in the preferences)
      viewModels.put(at.ixvalor.android.scan2pay.tos.TosViewModel.class, () -> new at.ixvalor.android.scan2pay.tos.TosViewModel(
          new at.ixvalor.android.scan2pay.TermsAcceptanceStore(
              at.ixvalor.android.core.common.SessionInfoFactory.create(singletonC.preferencesStoreProvider.get()), singletonC.preferencesStoreProvider.get())));
      // scan2pay: scanned code validation, payment info, pay (Retrofit 1 APIs, access token from the session)
      viewModels.put(at.ixvalor.android.scan2pay.scanner.ScannerFragmentViewModel.class, () -> new at.ixvalor.android.scan2pay.scanner.ScannerFragmentViewModel(
          new at.ixvalor.android.scan2pay.scanner.PaymentTransactionValidator(schedulers(),
              app.scan2pay.PaymentValidationApiModule.proxyProvidePaymentValidationApi(singletonC.restAdapterProvider.get())),
          new tracking.AnalyticsEventTracker(singletonC.analyticsTrackerProvider.get())));
      // Payment info: API, terms store and handle.
      viewModels.put(at.ixvalor.android.scan2pay.info.PaymentInfoViewModel.class, () -> new at.ixvalor.android.scan2pay.info.PaymentInfoViewModel(
          new at.ixvalor.android.scan2pay.info.GetPaymentInfo(schedulers(),
              app.scan2pay.PaymentInfoApiModule.proxyProvidePaymentInfoApi(singletonC.restAdapterProvider.get())),
          new at.ixvalor.android.scan2pay.TermsAcceptanceStore(
              at.ixvalor.android.core.common.SessionInfoFactory.create(singletonC.preferencesStoreProvider.get()), singletonC.preferencesStoreProvider.get()),
          savedStateHandle));
      // GetCustomerPayment and PayUseCase both take the scoped session store; PayUseCase also the
      // session id source.
      viewModels.put(at.ixvalor.android.scan2pay.pay.PayViewModel.class, () -> new at.ixvalor.android.scan2pay.pay.PayViewModel(
          new at.ixvalor.android.scan2pay.pay.GetCustomerPayment(schedulers(),
              app.scan2pay.CustomerPaymentInfoApiModule.proxyProvideCustomerPaymentInfoApi(singletonC.restAdapterProvider.get()),
              singletonC.sessionStoreProvider.get()),
          new at.ixvalor.android.scan2pay.pay.PayUseCase(app.scan2pay.PaymentApiModule.proxyProvidePaymentApi(singletonC.restAdapterProvider.get()),
              singletonC.sessionIdSourceProvider.get(), singletonC.sessionStoreProvider.get(), schedulers()),
          savedStateHandle));
      // login steps: tax id update, terms and conditions acceptance (Retrofit 1 APIs)
      viewModels.put(at.ixvalor.android.login.changetaxid.ChangeTaxIdManualFragmentViewModel.class, () -> new at.ixvalor.android.login.changetaxid.ChangeTaxIdManualFragmentViewModel(
          new at.ixvalor.android.login.changetaxid.UpdateTaxIdTransformer(schedulers(),
              at.ixvalor.android.login.changetaxid.TaxIdApiModule.provideTaxIdApi(singletonC.authenticatedRestAdapterProvider.get()))));
      // Terms acceptance through the session-token adapter.
      viewModels.put(at.ixvalor.android.login.termsandconditions.TermsAndConditionsViewModel.class, () -> new at.ixvalor.android.login.termsandconditions.TermsAndConditionsViewModel(
          new at.ixvalor.android.login.termsandconditions.AcceptTermsAndConditions(schedulers(),
              at.ixvalor.android.login.termsandconditions.TermsAndConditionsApiModule2.provideTermsAndConditionsApi(singletonC.authenticatedRestAdapterProvider.get()))));
      // [area:shops] Mastercard top-up from the e-wallet, card activation and its PIN by SMS
      viewModels.put(at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MastercardTopUpViewModel.class, () -> new at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MastercardTopUpViewModel(
          singletonC.customerInMemorySessionProvider.get(),
          new at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MyIxvalorMastercardTopUpClient(singletonC.sessionIdSource(),
              singletonC.retrofitProvider.get().create(at.ixvalor.android.feature.mastercard.topup.MasterCardTopUpApi.class),
              singletonC.retrofitProvider.get().create(at.ixvalor.android.feature.mastercard.topup.MasterCardBalanceApi.class)),
          new tracking.AnalyticsEventTracker(singletonC.analyticsTrackerProvider.get())));
      // Activation code entry: activate API and tracker.
      viewModels.put(at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel.class, () -> new at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel(
          app.activation.ActivateCardProvider.provideActivateCardApi(singletonC.retrofitProvider.get()),
          new tracking.AnalyticsEventTracker(singletonC.analyticsTrackerProvider.get())));
      // PIN request: customer session, activate API, profile API and tracker.
      viewModels.put(at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinViewModel.class, () -> new at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinViewModel(
          singletonC.customerInMemorySessionProvider.get(), app.activation.ActivateCardProvider.provideActivateCardApi(singletonC.retrofitProvider.get()),
          app.activation.CustomerProfileProvider.provideCustomerProfileApi(singletonC.retrofitProvider.get()),
          new tracking.AnalyticsEventTracker(singletonC.analyticsTrackerProvider.get())));
      // web PIN shop and gift card shop: fresh access token (and its cookie) before the shop page loads
      viewModels.put(at.ixvalor.android.myshop.MyShopViewModel.class, () -> new at.ixvalor.android.myshop.MyShopViewModel(
          at.ixvalor.android.common.internal.di.modules.AuthenticationServiceFactory.provideAuthenticationService(
              at.ixvalor.android.common.internal.di.modules.NetworkModule.providers.provideSessionHandlers(
                  singletonC.sessionStoreProvider.get(), singletonC.cookieSessionListenerProvider.get()),
              singletonC.tokenStoreProvider.get(), at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
              at.ixvalor.android.common.internal.di.modules.GsonConverterProvider.provideGsonConverter(singletonC.gsonProvider.get()),
              () -> at.ixvalor.android.common.internal.di.modules.RetrofitClientFactory.provideRetrofitClient(singletonC.okHttpClientProvider.get())),
          singletonC.cookieSessionListenerProvider.get(), savedStateHandle, new at.ixvalor.android.core.common.DefaultDispatcherProvider(),
          singletonC.customerInMemorySessionProvider.get()));
      // Returned as a new map.
      return viewModels;
    }

    /** IBAN debit cards: card list, status changes and card details (secured URL) through the graph's Retrofit. */
    at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService debitCardsDetailsService() {
      // One Retrofit for both card APIs.
      retrofit2.Retrofit retrofit = singletonC.retrofitProvider.get();
      return new at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsServiceInternal(
          at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsApiModule.provideDebitCardsDetailsApi(retrofit),
          at.ixvalor.android.feature.iban.debitcardsdetails.cards.ExternalCardDetailsApiModule.provideExternalCardDetailsApi(retrofit),
          new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher());
    }

    at.ixvalor.android.feature.dashboard.iban.IbanTransactionsApi ibanTransactionsApi() {
      // The IBAN transactions API wraps the IBAN transactions service from the main Retrofit.
      return at.ixvalor.android.feature.dashboard.iban.IbanTransactionsApiModule_ProvideIbanTransactionsApiFactory.provideIbanTransactionsApi(
          at.ixvalor.android.feature.dashboard.iban.IbanTransactionsServiceModule_ProvideIbanTransactionsRetrofitServiceFactory.provideIbanTransactionsRetrofitService(
              singletonC.retrofitProvider.get()));
    }

    at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorService myIxvalorService() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorApiProvider.provideApiService(singletonC.retrofitProvider.get());
    }

    at.ixvalor.android.feature.dashboard.shop.ShopTransactionsRetrofitService shopTransactionsService() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.dashboard.shop.ShopTransactionsServiceModule.provideTransactionsService(singletonC.retrofitProvider.get());
    }

    app.dashboard.transactions.TransactionListTransformer transactionListTransformer() {
      // Wraps a new list item mapper.
      return new app.dashboard.transactions.TransactionListTransformer(singletonC.transactionListItemMapper());
    }

    // [area:login]
    // [area:startup]
    // [area:host]
    // [area:fraga]
    at.ixvalor.android.feature.account.ProfileApi profileApi() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.account.ProfileApiProvider.provideProfileApi(singletonC.retrofitProvider.get());
    }
    // [area:fragb]
    at.ixvalor.android.feature.iban.IbanTracker ibanTracker() {
      // Same as FragmentC.ibanTracker, for the view models.
      return new at.ixvalor.android.feature.iban.OrderTrackingEventsImpl(singletonC.analyticsTrackerProvider.get());
    }

    at.ixvalor.android.feature.iban.CardDeliveryApi cardDeliveryApi() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.iban.CardDeliveryApiHolder.Companion.createCardDeliveryApi(singletonC.retrofitProvider.get());
    }

    at.ixvalor.android.feature.iban.AccountBalanceApi accountBalanceApi() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.iban.AccountBalanceApiHolder.Companion.createAccountBalanceApi(singletonC.retrofitProvider.get());
    }

    at.ixvalor.android.feature.iban.topup.IbanTopUpApi ibanTopUpApi() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.iban.topup.IbanTopUpApiProvider.Companion.createApi(singletonC.retrofitProvider.get());
    }

    at.ixvalor.android.feature.iban.topup.IbanTopUpAnalytics ibanTopUpAnalytics() {
      // New per call over the shared analytics tracker.
      return new at.ixvalor.android.feature.iban.topup.IbanTopUpAnalyticsTracker(singletonC.analyticsTrackerProvider.get());
    }

    at.ixvalor.android.feature.pinshop.PinShopApi pinShopApi() {
      // New per call from the main Retrofit.
      return at.ixvalor.android.feature.pinshop.PinShopApiProvider.createApi(singletonC.retrofitProvider.get());
    }

    app.scheduling.CombinedSchedulerProvider schedulers() {
      // Delegates to the singleton so view models use the shared subscribe scheduler.
      return singletonC.combinedSchedulerProvider();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Assisted creators: each value is the view model's own factory interface, which the screen
      // calls with its arguments.
      Map<Class<?>, Object> factories = new LinkedHashMap<>();
      // Modirum payment approval: the auth message and the login method come from the screen
      factories.put(at.ixvalor.android.modirum.auth.AuthViewModel.class,
          (at.ixvalor.android.modirum.auth.AuthViewModel.AuthViewModelFactory) (authMessage, authMethod) ->
              new at.ixvalor.android.modirum.auth.AuthViewModel(authMessage,
                  singletonC.pscObviNorService(),
                  new app.intent.NotificationPoster(singletonC.context()), authMethod));
      // CalmeFen top-up feedback: status code and point of sale from the push
      factories.put(at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackViewModel.class,
          (at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackViewModel.ViewModelFactory) args ->
              new at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackViewModel(args,
                  at.ixvalor.android.calmefen.ui.activity.feedback.FeedbackApiModule.Companion.provides(singletonC.retrofitProvider.get())));
      // [area:fragb] debit card PIN view: whether an authentication result is pending and the card id come from the screen
      factories.put(at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.class,
          (at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewModelFactory) (authenticationResultPending, cardId) -> {
            // The Retrofit is fetched when the screen calls the factory, not when the map is
            // built.
            retrofit2.Retrofit retrofit = singletonC.retrofitProvider.get();
            return new at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel(authenticationResultPending, cardId,
                singletonC.customerInMemorySessionProvider.get(),
                new at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.ViewPinServiceInternal(
                    at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.PinDetailsApiProvider.provide(retrofit),
                    at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.PinDetailsExternalApiProvider.provide(retrofit),
                    new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
                    new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher()));
          });
      // [area:promo] dashboard promotion card: the type comes from the fragment's tag
      factories.put(at.ixvalor.android.feature.dashboard.promotion.PromotionViewModel.class,
          (at.ixvalor.android.feature.dashboard.promotion.PromotionViewModel.PromotionViewModelFactory) type -> {
            // Each PromotionViewModel gets the shared service map, the flag client and a tracker
            // per type; type is passed through as the screen gives it.
            Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type,
                at.ixvalor.android.feature.dashboard.promotion.PromotionService> services = singletonC.promotionServices();
            // Asking for the flag client starts its initialization if no one has yet.
            featureflags.FeatureFlagClient featureFlags = singletonC.featureFlagClientProvider.get();
            at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker analytics =
                new at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker(singletonC.analyticsTrackerProvider.get());
            Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type,
                at.ixvalor.android.feature.dashboard.promotion.PromotionTracker> trackers = new LinkedHashMap<>();
            trackers.put(at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type.IBAN_DASHBOARD,
                dashboard.promotion.factory.AttributesPromotionFactory.provideAttributesPromotion(analytics, services, featureFlags));
            trackers.put(at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type.MY_IXVALOR_DASHBOARD,
                dashboard.promotion.factory.AttributesPromotionFallbackFactory.provideFallbackAttributesPromotion(analytics, services, featureFlags));
            // The trackers map is new per view model; the services map is the scoped one.
            return new at.ixvalor.android.feature.dashboard.promotion.PromotionViewModel(services, trackers, featureFlags, type);
          });
      // Returned as a new map.
      return factories;
    }
  }
}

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
  /** Optimizely SDK key: system property ixvalor.optimizely.sdk.key (none set: no datafile, every flag off). */
  static final String FEATURE_FLAG_SDK_KEY = System.getProperty("ixvalor.optimizely.sdk.key", "");


  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonC(applicationContextModule);
    }
  }

  /** Application-wide bindings; one instance per process. */
  public static final class SingletonC implements
      ApplicationInjector,
      dagger.hilt.components.SingletonComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {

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

    final Provider<analytics.AnalyticsTracker> analyticsTrackerProvider = DoubleCheck.provider(
        analytics.GoogleAnalyticsTracker::new);

    /** The IBAN product state guard shared by the IBAN dashboard and the IBAN checkout. */
    final Provider<at.ixvalor.android.core.common.FlagHolder> ibanLocalProductStateProvider = DoubleCheck.provider(
        at.ixvalor.android.core.common.FlagHolder::new);

    /** The app's Gson (transaction subtypes by their "type" field, dates). */
    final Provider<com.google.gson.Gson> gsonProvider = DoubleCheck.provider(
        at.ixvalor.android.common.internal.di.modules.GsonProvider::provideGson);

    /** The backend HTTP client (pinned, logging per CertificatePins); created on the first call. */
    final Provider<okhttp3.OkHttpClient> okHttpClientProvider = DoubleCheck.provider(
        at.ixvalor.android.common.internal.di.modules.DefaultOkHttpClientFactory::provideDefaultOkHttpClient);

    /** The main backend API (base URL: NetworkModule's setting) that the feature API factories take. */
    final Provider<retrofit2.Retrofit> retrofitProvider = DoubleCheck.provider(
        () -> at.ixvalor.android.common.internal.di.modules.MainRetrofitFactory.provideMainRetrofit(
            at.ixvalor.android.common.internal.di.modules.MainEndpointFactory.provideMainEndpoint(),
            okHttpClientProvider::get, gsonProvider.get()));

    SingletonC(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    app.core2.SchedulerProvider observeSchedulerProvider() {
      return new app.core2.SchedulerProvider();
    }

    resources.StringResourceUtil stringResourceUtil() {
      return new resources.StringResourceUtil(context());
    }

    at.ixvalor.android.core.common.util.ErrorMessageFormatter errorMessageFormatter() {
      // The country comes from the user info store (code saved at login).
      return new at.ixvalor.android.core.common.util.ErrorMessageFormatter(context(),
          UserInfoStoreFactory.newInstance(preferencesStoreProvider.get()));
    }

    /** The feedback prompt decision (chooser shown yet?), for WelcomeFragment, InfoActivityFragment, FeedbackStartupTask. */
    at.ixvalor.android.feedback.FeedbackChooser feedbackChooser() {
      app.update.FeedbackChooserPreferences preferences = new app.update.FeedbackChooserPreferences(preferencesStoreProvider.get());
      return new at.ixvalor.android.feedback.FeedbackChooser(new at.ixvalor.android.feedback.ChooseFeedbackUseCase(
          preferences, preferences, subscribeSchedulerProvider.get(), observeSchedulerProvider()));
    }

    /** Turns transactions into dashboard list rows (dates in the device's format). */
    app.dashboard.transactions.TransactionListItemMapper transactionListItemMapper() {
      return new app.dashboard.transactions.TransactionListItemMapper(new resources.DateTimeFormatter(context()));
    }

    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    UserInfoStore userInfoStore() {
      return UserInfoStoreFactory.newInstance(preferencesStoreProvider.get());
    }

    /** dagger-android injector factories, by the class they inject; one entry per such class in the build. */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
      factories.put(at.ixvalor.android.common.push.PscFirebaseMessagingService.class,
          () -> service -> instance -> at.ixvalor.android.common.push.PscFirebaseMessagingServiceInjector.injectDelegate(
              (at.ixvalor.android.common.push.PscFirebaseMessagingService) instance, pushMessageHandlerSelector()));
      factories.put(at.ixvalor.android.deeplink.DeepLinkHandlerActivity.class, () -> activity -> instance ->
          deepLinkHandlerSubcomponent().inject((at.ixvalor.android.deeplink.DeepLinkHandlerActivity) instance));
      return factories;
    }

    /**
     * The handler of each Firebase push, first match by priority. Not in yet (their classes are not in the
     * build): the CalmeFen top-up result and IBAN handlers. Pushes no handler claims go to Marketing Cloud,
     * which ignores what is not its own.
     */
    app.selector.FirstMatchSelector<app.intent.MessageHandler2, app.intent.PushMessage> pushMessageHandlerSelector() {
      app.push.PushMessageForwarder forwarder = new app.push.PushMessageForwarder();
      java.util.Set<Map.Entry<app.priority.PriorityMatcher<app.intent.PushMessage>, app.intent.MessageHandler2>> entries =
          new java.util.LinkedHashSet<>();
      entries.add(app.push.ProviderEntryFactory.createEntry(forwarder));
      // Modirum (ObviNor) payment approval requests
      entries.add(welberel.WelbeRelRegistry.Factory.createHandlerEntry(
          new welberel.WelbeRelHandler(new app.intent.NotificationPoster(context()), context())));
      return new app.selector.FirstMatchSelector<>(entries, forwarder);
    }

    /** Applies the stored data-consent flags to Google Analytics, Adjust and crash reporting at app start. */
    app.workflow.status.StatusUpdater statusUpdater() {
      android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(
          context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
      return new app.workflow.status.StatusUpdater(
          at.ixvalor.android.dataconsent.DataConsentPreferencesStoreProvider.create(context(), preferences, preferences.edit()),
          new at.ixvalor.android.dataconsent.AnalyticsConsentApplier(context()),
          new app.scheduling.CombinedSchedulerProvider(subscribeSchedulerProvider.get(), observeSchedulerProvider()));
    }

    /**
     * Marketing Cloud push (run at app start by the PushInitializer): notifications are built by the first
     * matching builder (not in yet: IBAN and CalmeFen builders), displayed ones are logged (not in yet: the
     * CalmeFen top-up listener).
     */
    at.ixvalor.android.common.push.PushInitializer pushInitializer() {
      app.push.ChainedNotificationBuilder notificationBuilder = app.push.ChainedNotificationBuilderFactory.create(
          new app.selector.FirstMatchSelector<>(
              Collections.singleton(app.push.marketing.MarketingPushFactory.INSTANCE.createPushEntry(
                  new app.push.marketing.MarketingNotificationBuilder())),
              app.push.DefaultNotificationBuilderFactory.create()));
      at.ixvalor.android.common.push.PushManager pushManager =
          new at.ixvalor.android.common.push.salesforce.SalesforceMarketingCloudPushManager(
              (android.app.Application) context(),
              app.push.MarketingCloudConfigFactory.createConfig(context(), notificationBuilder),
              new locale.LocaleResolver(context()),
              new app.selector.FirstMatchSelector<>(Collections.emptySet(), app.push.LoggingDisplayedListenerFactory.create()));
      return at.ixvalor.android.common.push.PushInitializerProvider.providePushInitializer(
          pushManager, remoteConfigCacheProvider.get());
    }

    /** Remote feature flags (Optimizely); without a datafile every flag reads as off. */
    final Provider<featureflags.FeatureFlagClient> featureFlagClientProvider = DoubleCheck.provider(
        () -> new featureflags.OptimizelyFeatureFlagClient(
            com.optimizely.ab.android.sdk.OptimizelyManager.builder().withSDKKey(FEATURE_FLAG_SDK_KEY).build(context()),
            customerInMemorySessionProvider.get()));

    /** MainActivity's in-app token verification task and the Google Pay screens share this service. */
    at.ixvalor.android.feature.googlepay.service.GooglePayTokenService googlePayTokenService() {
      return new at.ixvalor.android.feature.googlepay.service.GooglePayTokenService(
          new at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient(context()),
          app.injection.GooglePayModule.Companion.provideGooglePayApi(retrofitProvider.get()),
          new at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage(PreferencesModule.Companion.provideSharedPreferences(
              context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode())));
    }

    /** The ObviNor (Modirum) messages of this device: notifications list, its badge, the approval screen. */
    at.ixvalor.android.modirum.auth.PscObviNorService pscObviNorService() {
      return new at.ixvalor.android.modirum.auth.PscObviNorService(obviNorService(), context(),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher());
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
          Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** Worker creators, by worker class name; one entry per worker in the build. */
    Map<String, javax.inject.Provider<WorkerCreator<? extends ListenableWorker>>> workerCreators() {
      Map<String, javax.inject.Provider<WorkerCreator<? extends ListenableWorker>>> creators = new LinkedHashMap<>();
      creators.put(at.ixvalor.android.modirum.setup.ModirumSetupWorker.class.getName(),
          () -> (WorkerCreator<at.ixvalor.android.modirum.setup.ModirumSetupWorker>) (appContext, parameters) ->
              new at.ixvalor.android.modirum.setup.ModirumSetupWorker(appContext, parameters, modirumSetupService()));
      return creators;
    }

    /** The ObviNor (Modirum) SDK service of the application; null when the SDK cannot start. */
    com.obvinor.obvinor_sdk.ObviNorService obviNorService() {
      return obvinor.ModirumServiceProvider.ModirumServiceFactory.createService((android.app.Application) context());
    }

    /** Modirum enrolment after login (ModirumSetupWorker): registration code from the backend, SDK enrolment. */
    at.ixvalor.android.modirum.setup.ModirumSetupService modirumSetupService() {
      com.obvinor.obvinor_sdk.ObviNorService service = obviNorService();
      return new at.ixvalor.android.modirum.setup.ModirumSetupService(
          new app.core.storage.DevicePublicIdStore(preferencesStoreProvider.get()),
          at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.Companion.provideModirumSetupApi(retrofitProvider.get()),
          at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.Companion.provideModirumEnrollmentService(context(), service),
          at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.Companion.provideWelbeRelNotificationService(service),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider());
    }

    @Override
    public void injectApplication(ApplicationComponent application) {
      InjectionHelper.injectDispatchingAndroidInjector(application, dispatchingAndroidInjector());
      InjectionHelper.injectNotificationManager(application, new NotificationManager(context()));
      InjectionHelper.injectAnalytics(application, WorkerFactoryModule.provideWorkerFactory(workerCreators()));
      InjectionHelper.injectPushHandler(application, pushInitializer());
      InjectionHelper.injectPreferences(application, statusUpdater());
      InjectionHelper.injectFourthComponent(application, appStartsInteractor());
      // Not wired: the second use case, AnalyticsTrackerFactory's tracker (its AnalyticsConfig, AnalyticsSink and
      // module method exist nowhere).
      InjectionHelper.injectThirdComponent(application, fraudAssessmentService());
      InjectionHelper.injectSessionManager(application, sessionListenerNotifierProvider.get());
    }

    // [area:login]
    // [area:startup]
    /** The session's in-memory parts (access token, refresh token, WebView cookies); each forgets its state when the session ends. */
    final Provider<auth.SessionStore> sessionStoreProvider = DoubleCheck.provider(auth.SessionStore::new);

    final Provider<auth.TokenStore> tokenStoreProvider = DoubleCheck.provider(auth.TokenStore::new);

    final Provider<app.helpers.CookieSessionListener> cookieSessionListenerProvider = DoubleCheck.provider(
        app.helpers.CookieSessionListener::new);

    /** The dashboard promotions by type; their targeting flag is the data-consent targeting switch. */
    final Provider<Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type,
        at.ixvalor.android.feature.dashboard.promotion.PromotionService>> promotionServicesProvider = DoubleCheck.provider(() -> {
          android.content.SharedPreferences preferences = PreferencesModule.Companion.provideSharedPreferences(
              context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode());
          String targetingKey = context().getString(StringResources.styleI);
          Map<at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type,
              at.ixvalor.android.feature.dashboard.promotion.PromotionService> services = new LinkedHashMap<>();
          services.put(at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type.IBAN_DASHBOARD,
              dashboard.promotion.factory.DashboardPromotionFactory.providePromotion(preferences,
                  customerInMemorySessionProvider.get(), new at.ixvalor.android.core.common.util.LocaleProvider(), targetingKey));
          services.put(at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes.Type.MY_IXVALOR_DASHBOARD,
              dashboard.promotion.factory.DashboardPromotionFallbackFactory.provideFallbackPromotion(preferences,
                  customerInMemorySessionProvider.get(), new at.ixvalor.android.core.common.util.LocaleProvider(), targetingKey));
          return services;
        });

    /** Tells every session part that the session ended (the application's sessionManager, SessionLogout). */
    final Provider<at.ixvalor.android.core.common.session.SessionListenerNotifier> sessionListenerNotifierProvider =
        DoubleCheck.provider(() -> new at.ixvalor.android.core.common.session.SessionListenerNotifier(
            at.ixvalor.android.common.internal.di.modules.SessionListenerSetFactory.provideSessionListeners(
                sessionStoreProvider.get(), tokenStoreProvider.get(), customerInMemorySessionProvider.get(),
                cookieSessionListenerProvider.get(), promotionServicesProvider.get())));

    at.ixvalor.android.core.common.SessionLogout sessionLogout() {
      return new at.ixvalor.android.core.common.SessionLogout(sessionListenerNotifierProvider.get());
    }

    /** Counts the app starts (run at app start). */
    app.usecase.UseCase appStartsInteractor() {
      appstarts.AppStartsPreferences appStarts = new appstarts.AppStartsPreferences(preferencesStoreProvider.get());
      return at.ixvalor.android.common.internal.di.modules.AppModule.Companion.provideAppStartsInteractor(
          appStarts, appStarts, subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /** Fraud profiling at app start (ThreatMetrix): a new session id, stored for the requests that send it. */
    app.usecase.UseCase fraudAssessmentService() {
      at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator generator =
          new at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator(
              at.ixvalor.android.common.internal.di.modules.FraudAssessmentEngineFactory.provideFraudAssessmentEngine(
                  context(), new at.ixvalor.android.core.common.fraudassessment.ThreatMetrixProfiler()),
              at.ixvalor.android.common.internal.di.modules.FraudSessionProviderFactory.provideFraudSessionProvider(
                  at.ixvalor.android.common.internal.di.modules.FraudAssessmentRequestProvider.provideFraudAssessmentRequest(
                      context(), PreferencesModule.Companion.getDefaultPreferencesName(), PreferencesModule.Companion.getDefaultPreferencesMode())),
              new at.ixvalor.android.core.common.fraudassessment.Clock());
      return new at.ixvalor.android.core.common.fraudassessment.FraudAssessmentService(
          at.ixvalor.android.common.internal.di.modules.FraudAssessmentProviderFactory.provideFraudAssessmentProvider(generator),
          subscribeSchedulerProvider.get(), observeSchedulerProvider());
    }

    /** dagger-android injector of DeepLinkHandlerActivity (a plain Activity): its router, bound to the activity. */
    app.deeplink.di.DeepLinkHandlerSubcomponent deepLinkHandlerSubcomponent() {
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
    // [area:fraga]
    // [area:fragb]

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }
  }

  static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    private final SingletonC singletonC;

    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedC(singletonC, savedStateHandleHolder);
    }
  }

  /** Bindings that live as long as an activity across configuration changes. */
  public static final class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final SavedStateHandleHolder savedStateHandleHolder;

    final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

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
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(singletonC, activityRetainedC, activity);
    }
  }

  /** Bindings of one activity; injects the Hilt activities. */
  public static final class ActivityC implements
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

    final Activity activity;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(hiltViewModelKeys(),
          new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      LoginInjectionHelper.injectLoginFlow(launcherActivity, singletonC.userInfoStore());
    }

    @Override
    public void injectMainActivity(at.ixvalor.android.main.MainActivity mainActivity) {
      at.ixvalor.android.main.MainActivityMembersInjector.injectAndroidInjector(mainActivity, singletonC.dispatchingAndroidInjector());
      at.ixvalor.android.main.MainActivityMembersInjector.injectGalriRio(mainActivity, app.galririo.GalriRioKtKt.obtainGalriRio(mainActivity));
      at.ixvalor.android.main.MainActivityMembersInjector.injectIbanDeliveryState(mainActivity, singletonC.ibanDeliveryStateProvider.get());
      at.ixvalor.android.main.MainActivityMembersInjector.injectAlerter(mainActivity,
          new app.text.Alerter(mainActivity, singletonC.errorMessageFormatter(), singletonC.stringResourceUtil()));
      at.ixvalor.android.main.MainActivityMembersInjector.injectSession(mainActivity, singletonC.customerInMemorySessionProvider.get());
      at.ixvalor.android.main.MainActivityMembersInjector.injectStartupManager(mainActivity, startupManager());
      at.ixvalor.android.main.MainActivityMembersInjector.injectAnalyticsTracker(mainActivity, singletonC.analyticsTrackerProvider.get());
    }

    /** The tasks MainActivity runs at start for the logged-in customer: feedback prompt, in-app token verification. */
    at.ixvalor.android.main.startup.StartupManager startupManager() {
      java.util.Set<Map.Entry<app.priority.PriorityMatcher<at.ixvalor.android.core.common.session.Customer>, at.ixvalor.android.main.startup.StartupTask>> tasks =
          new java.util.LinkedHashSet<>();
      tasks.add(at.ixvalor.android.main.startup.FeedbackStartupFactory.createFeedbackEntry(
          new at.ixvalor.android.main.startup.FeedbackStartupTask(singletonC.feedbackChooser())));
      tasks.add(at.ixvalor.android.main.startup.InAppVerificationStartupFactory.createInAppVerificationEntry(
          new at.ixvalor.android.main.startup.InAppVerificationStartupTask(singletonC.googlePayTokenService())));
      return new at.ixvalor.android.main.startup.StartupManager(new app.selector.AllMatchesSelector<>(tasks),
          singletonC.customerInMemorySessionProvider.get(), new app.core2.BugsnagErrorReporter());
    }

    @Override
    public void injectLoginActivity(at.ixvalor.android.login.LoginActivity loginActivity) {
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
    // [area:fraga]
    // [area:fragb]
  }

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
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /** Bindings of one fragment; injects the Hilt fragments. */
  public static final class FragmentC implements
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
      // [area:fragb]
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final ActivityC activityC;

    final Fragment fragment;

    FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectInfoActivityFragment(at.ixvalor.android.content.ui.fragment.InfoActivityFragment infoActivityFragment) {
      at.ixvalor.android.content.ui.fragment.InfoActivityFragmentFieldInjector.injectFeedback(infoActivityFragment, singletonC.feedbackChooser());
      at.ixvalor.android.content.ui.fragment.InfoActivityFragmentFieldInjector.injectTracker(infoActivityFragment,
          new infopage.InformationPageTracker(singletonC.analyticsTrackerProvider.get()));
    }

    /** Bottom sheet alerts shown by this fragment. */
    at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter bottomSheetAlerter() {
      return new at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter(fragment, singletonC.errorMessageFormatter());
    }

    /** The string picker has no injected fields; its view model comes from the default factory. */
    @Override
    public void onItemSelectorAttached(at.ixvalor.android.core.ui.stringpicker.ItemSelectorFragment fragment) {
    }

    @Override
    public void injectStatusFragment(at.ixvalor.android.core.ui.status.PscStatusFragment fragment) {
      at.ixvalor.android.core.ui.status.StatusFragmentInjector.injectListener(fragment, singletonC.errorMessageFormatter());
    }

    @Override
    public void injectFragment(at.ixvalor.android.core.ui.components.topup.TopUpSuccessFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MyIxvalorMastercardTopUpFragment fragment) {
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
      at.ixvalor.android.welcome.WelcomeActionTracker tracker =
          new at.ixvalor.android.welcome.WelcomeActionTracker(singletonC.analyticsTrackerProvider.get());
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setWelcomeCallbacks(welcomeFragment,
          new at.ixvalor.android.welcome.FeatureDecisions(singletonC.remoteConfigCacheProvider.get()));
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setFeedbackController(welcomeFragment, singletonC.feedbackChooser());
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setSessionTracker(welcomeFragment, alerter());
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setStateStore(welcomeFragment, singletonC.stringResourceUtil());
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setActionTracker(welcomeFragment, tracker);
      at.ixvalor.android.welcome.WelcomeFragmentSetters.setActionListener(welcomeFragment, new at.ixvalor.android.welcome.AdjustWelcomeTracker(tracker));
    }

    /** The login form: stored user name first, else the session's (DeviceIdProvider). */
    @Override
    public void inject(at.ixvalor.android.authentication.form.AuthenticationFragment authenticationFragment) {
      at.ixvalor.android.authentication.form.AuthenticationFragmentSetters.setNavigator(authenticationFragment, alerter());
      at.ixvalor.android.authentication.form.AuthenticationFragmentSetters.setViewModelFactory(authenticationFragment,
          new at.ixvalor.android.authentication.form.AuthenticationPresenter(new at.ixvalor.android.authentication.form.DeviceIdProvider(
              at.ixvalor.android.core.common.SessionInfoFactory.create(singletonC.preferencesStoreProvider.get()),
              new storage.PreferencesAuthenticationStorage(singletonC.preferencesStoreProvider.get()))));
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
      return new at.ixvalor.android.navigation.GlobalNavigator(fragment, singletonC.featureFlagClientProvider.get());
    }

    @Override
    public void injectMyDashboardFragment(at.ixvalor.android.feature.dashboard.MyDashboardFragment myDashboardFragment) {
      at.ixvalor.android.feature.dashboard.DashboardFragmentSetters.setListener(myDashboardFragment,
          new at.ixvalor.android.feature.dashboard.DashboardFeatures(singletonC.remoteConfigCacheProvider.get()));
      at.ixvalor.android.feature.dashboard.DashboardFragmentSetters.setPresenter(myDashboardFragment, globalNavigator());
      at.ixvalor.android.feature.dashboard.DashboardFragmentSetters.setNavigator(myDashboardFragment,
          new at.ixvalor.android.notifications.NotificationBadgeHandler(singletonC.context(),
              singletonC.pscObviNorService()));
    }

    app.text.Alerter alerter() {
      return new app.text.Alerter(fragment, singletonC.errorMessageFormatter(), singletonC.stringResourceUtil());
    }

    @Override
    public void injectMastercardNotificationPreferencesFragment(
        at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesFragment fragment) {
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
      at.ixvalor.android.myshop.MyShopFragmentInjections.setPreferences(fragment, new locale.LocaleResolver(singletonC.context()));
    }

    @Override
    public void inject(at.ixvalor.android.feedback.HappyFragment fragment) {
      at.ixvalor.android.feedback.HappyInjections.injectTracker(fragment,
          new app.feedback.AppstoreFeedbackTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void injectScanPinFragment(at.ixvalor.android.scanpin.ScanPinFragment fragment) {
      at.ixvalor.android.scanpin.ScanPinFragmentSetters.setController(fragment, new at.ixvalor.android.scanpin.ScanPinPresenter());
      at.ixvalor.android.scanpin.ScanPinFragmentSetters.setAlerter(fragment, bottomSheetAlerter());
    }

    @Override
    public void inject(at.ixvalor.android.scan2pay.AuthenticationCallbackFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.modirum.auth.AuthFragment fragment) {
      fragment.bottomSheetAlerter = bottomSheetAlerter();
    }

    @Override
    public void injectFragment(at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackFragment fragment) {
    }

    // iban debit cards: security menu, report issue, terminate, replacement card (iban)
    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity.DebitCardSecurityFragment fragment) {
      at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity.DebitCardSecurityMembersInjector.injectListener(fragment,
          new at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker(singletonC.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.ReportCardIssueFragment fragment) {
    }

    @Override
    public void inject(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardFragment fragment) {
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
    // [area:fragb]
  }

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
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelC(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * The @HiltViewModel classes, each mapped to true; ViewModelC.getHiltViewModelMap provides one
   * entry for each.
   */
  static Map<Class<?>, Boolean> hiltViewModelKeys() {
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
    // [area:startup]
    // [area:host]
    // [area:fraga]
    // [area:fragb]
    return keys;
  }

  /** Bindings of one Hilt view model; creates the @HiltViewModel classes. */
  public static final class ViewModelC implements
      dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final SavedStateHandle savedStateHandle;

    final ViewModelLifecycle viewModelLifecycle;

    ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedC, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> viewModels = new LinkedHashMap<>();
      // googlepay: card provisioning and in-app token verification (wallet through TapAndPay, tokens through the backend)
      viewModels.put(at.ixvalor.android.feature.googlepay.provisioning.ProvisioningViewModel.class, () -> {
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
      viewModels.put(at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel(
          dashboard.DashboardApiModule.provideMasterCardApi(singletonC.retrofitProvider.get()),
          singletonC.customerInMemorySessionProvider.get(), singletonC.transactionListItemMapper()));
      // the other dashboard tabs, balance details and the transaction histories: APIs from the graph's Retrofit
      viewModels.put(at.ixvalor.android.feature.dashboard.iban.IbanDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.iban.IbanDashboardViewModel(
          at.ixvalor.android.feature.dashboard.iban.IbanServiceModule_ProvideIbanApiFactory.provideIbanApi(singletonC.retrofitProvider.get()), ibanTransactionsApi(),
          singletonC.customerInMemorySessionProvider.get(), singletonC.transactionListItemMapper(), singletonC.ibanLocalProductStateProvider.get()));
      viewModels.put(at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardViewModel(
          myIxvalorService(), singletonC.customerInMemorySessionProvider.get(), singletonC.transactionListItemMapper(),
          UserInfoStoreFactory.newInstance(singletonC.preferencesStoreProvider.get()), singletonC.remoteConfigCacheProvider.get()));
      viewModels.put(at.ixvalor.android.feature.dashboard.shop.ShopDashboardViewModel.class, () -> new at.ixvalor.android.feature.dashboard.shop.ShopDashboardViewModel(
          singletonC.remoteConfigCacheProvider.get(), singletonC.transactionListItemMapper(), singletonC.customerInMemorySessionProvider.get(),
          new at.ixvalor.android.feature.dashboard.shop.ShopTransactionsApi(shopTransactionsService())));
      viewModels.put(at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsViewModel.class, () -> new at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsViewModel(
          singletonC.customerInMemorySessionProvider.get(), myIxvalorService(),
          at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BonusItemsApiModule.provideBonusItemsApi(singletonC.retrofitProvider.get()),
          new at.ixvalor.android.core.common.util.LocaleProvider()));
      viewModels.put(at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryViewModel.class, () -> new at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryViewModel(
          new at.ixvalor.android.core.common.util.Clock(), transactionListTransformer(), ibanTransactionsApi()));
      viewModels.put(at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryViewModel.class, () -> new at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryViewModel(
          at.ixvalor.android.feature.dashboard.shop.ShopTransactionsRepositoryModule.provideTransactionsRepository(shopTransactionsService()),
          new at.ixvalor.android.core.common.util.Clock(), transactionListTransformer()));
      viewModels.put(at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryViewModel.class, () -> {
        at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryModule module = new at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryModule();
        return new at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryViewModel(new at.ixvalor.android.core.common.util.Clock(),
            at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.CommonDashboardProvider.provideDashboardCommon(module,
                at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryApiProvider.provideApiService(module, singletonC.retrofitProvider.get())),
            at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.TransactionHistoryRepositoryProvider.provideRepository(module, singletonC.transactionListItemMapper()));
      });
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
      viewModels.put(at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusViewModel.class, () -> new at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusViewModel(
          savedStateHandle, debitCardsDetailsService(),
          at.ixvalor.android.feature.iban.CardDeliveryApiHolder.Companion.createCardDeliveryApi(singletonC.retrofitProvider.get())));
      // iban debit cards: card list (Google Pay state through TapAndPay) and PIN change (iban)
      viewModels.put(at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel.class, () -> {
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
      // [area:startup]
      // [area:host]
      // [area:fraga]
      // [area:fragb]
      return viewModels;
    }

    /** IBAN debit cards: card list, status changes and card details (secured URL) through the graph's Retrofit. */
    at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService debitCardsDetailsService() {
      retrofit2.Retrofit retrofit = singletonC.retrofitProvider.get();
      return new at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsServiceInternal(
          at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsApiModule.provideDebitCardsDetailsApi(retrofit),
          at.ixvalor.android.feature.iban.debitcardsdetails.cards.ExternalCardDetailsApiModule.provideExternalCardDetailsApi(retrofit),
          new app.core.storage.DevicePublicIdStore(singletonC.preferencesStoreProvider.get()),
          new at.ixvalor.android.core.common.DefaultDispatcherProvider().getDispatcher());
    }

    at.ixvalor.android.feature.dashboard.iban.IbanTransactionsApi ibanTransactionsApi() {
      return at.ixvalor.android.feature.dashboard.iban.IbanTransactionsApiModule_ProvideIbanTransactionsApiFactory.provideIbanTransactionsApi(
          at.ixvalor.android.feature.dashboard.iban.IbanTransactionsServiceModule_ProvideIbanTransactionsRetrofitServiceFactory.provideIbanTransactionsRetrofitService(
              singletonC.retrofitProvider.get()));
    }

    at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorService myIxvalorService() {
      return at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorApiProvider.provideApiService(singletonC.retrofitProvider.get());
    }

    at.ixvalor.android.feature.dashboard.shop.ShopTransactionsRetrofitService shopTransactionsService() {
      return at.ixvalor.android.feature.dashboard.shop.ShopTransactionsServiceModule.provideTransactionsService(singletonC.retrofitProvider.get());
    }

    app.dashboard.transactions.TransactionListTransformer transactionListTransformer() {
      return new app.dashboard.transactions.TransactionListTransformer(singletonC.transactionListItemMapper());
    }

    // [area:login]
    // [area:startup]
    // [area:host]
    // [area:fraga]
    // [area:fragb]

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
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
      return factories;
    }
  }
}

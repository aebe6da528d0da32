/*
 * Describes ApplicationModule to the Dagger 1 runtime. It hands the base ModuleAdapter the
 * member-injection keys, the classes whose static fields get filled, and the module flags, then
 * fills a map from type-name keys to Binding objects. Each nested binding holds the adapter's
 * module instance and answers get() by calling the matching provider method on it. The two
 * bindings whose provider takes a parameter resolve it in steps: attach() asks the Linker for the
 * binding under the parameter's key, getDependencies() reports it for graph checks, and only then
 * can get() pass the resolved value on. Bindings built with the singleton flag set are cached by
 * the linker, so their provider methods run once per graph.
 */
package com.tordabex.walsworth;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.tordabex.walsworth.auth.AuthenticationProvider;
import com.tordabex.walsworth.configuration.SettingsService;
import com.tordabex.walsworth.content.overlays.AnimatorSetFactory;
import com.tordabex.walsworth.library.operation.DownloadManager;
import com.tordabex.walsworth.persistence.ApplicationOpenHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Adapter for {@link ApplicationModule}: lists its injection targets and registers its provider bindings.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /** Members-injection keys of the module's injects. */
  private static final String[] INJECTS = new String[] {
      "members/com.tordabex.walsworth.utils.ActivityLifecycleService",
      "members/com.tordabex.walsworth.utils.AlertUtils",
      "members/com.tordabex.walsworth.analytics.AnalyticsAppStartCloseMonitor",
      "members/com.tordabex.walsworth.jsapi.AnalyticsApi",
      "members/com.tordabex.walsworth.analytics.AnalyticsFolioController",
      "members/com.tordabex.walsworth.analytics.AnalyticsOverlayTrackingMonitor",
      "members/com.tordabex.walsworth.persistence.ApplicationOpenHelper",
      "members/com.tordabex.walsworth.model.Article",
      "members/com.tordabex.walsworth.folioview.controller.ArticleContentViewController",
      "members/com.tordabex.walsworth.folioview.view.ArticleInfoView",
      "members/com.tordabex.walsworth.library.operation.ArticleParse",
      "members/com.tordabex.walsworth.folioview.controller.ArticleViewController",
      "members/com.tordabex.walsworth.content.AssetView",
      "members/com.tordabex.walsworth.auth.AuthenticationFragment",
      "members/com.tordabex.walsworth.auth.AuthenticationHandler",
      "members/com.tordabex.walsworth.auth.AuthenticationHandlerFactory",
      "members/com.tordabex.walsworth.auth.AuthProgressDialogFactory",
      "members/com.tordabex.walsworth.content.overlays.BackgroundAudioService",
      "members/com.tordabex.walsworth.utils.concurrent.BackgroundExecutor",
      "members/com.tordabex.walsworth.image.BitmapFactory",
      "members/com.tordabex.walsworth.image.BitmapPool",
      "members/com.tordabex.walsworth.utils.BitmapUtils",
      "members/com.tordabex.walsworth.content.overlays.ButtonOverlayView",
      "members/com.tordabex.walsworth.configuration.SettingsService",
      "members/com.tordabex.walsworth.content.ContentFactory",
      "members/com.tordabex.walsworth.content.delegates.ContentLifecycleDelegateFactory",
      "members/com.tordabex.walsworth.folioview.model.ContentViewModel",
      "members/com.tordabex.walsworth.library.CoverGridView",
      "members/com.tordabex.walsworth.library.CoverView",
      "members/com.tordabex.walsworth.content.overlays.CrossfadeOverlayView",
      "members/com.tordabex.walsworth.content.CrossfadeView",
      "members/com.tordabex.walsworth.content.overlays.CustomVideoControls",
      "members/com.tordabex.walsworth.content.overlays.CustomVideoView",
      "members/com.tordabex.walsworth.jsapi.DeviceApi",
      "members/com.tordabex.walsworth.jsapi.ConfigurationApi",
      "members/com.tordabex.walsworth.utils.DeviceUtils",
      "members/com.tordabex.walsworth.jsapi.DialogApi",
      "members/com.tordabex.walsworth.entitlement.DirectEntitlementParser",
      "members/com.tordabex.walsworth.entitlement.DirectEntitlementService",
      "members/com.tordabex.walsworth.distribution.DistributionService",
      "members/com.tordabex.walsworth.webview.DpsAbstractWebView",
      "members/com.tordabex.walsworth.webview.DpsWebViewClient",
      "members/com.tordabex.walsworth.webview.DpsWebViewGestureListener",
      "members/com.tordabex.walsworth.webview.DpsWebViewJavascriptInterface",
      "members/com.tordabex.walsworth.library.EntitlementBannerView",
      "members/com.tordabex.walsworth.entitlement.EntitlementService",
      "members/com.tordabex.walsworth.entitlement.EntitlementXmlParser",
      "members/com.tordabex.walsworth.utils.ExternalIntentHandler",
      "members/com.tordabex.walsworth.utils.FileUtils",
      "members/com.tordabex.walsworth.model.Folio",
      "members/com.tordabex.walsworth.folioview.FolioActivity",
      "members/com.tordabex.walsworth.library.operation.FolioArchive",
      "members/com.tordabex.walsworth.utils.FolioDescriptorUtils",
      "members/com.tordabex.walsworth.model.FolioFactory",
      "members/com.tordabex.walsworth.jsapi.FolioDataApi",
      "members/com.tordabex.walsworth.library.operation.FolioDownload",
      "members/com.tordabex.walsworth.library.FolioOpenController",
      "members/com.tordabex.walsworth.library.operation.FolioParse",
      "members/com.tordabex.walsworth.library.preview.FolioPreviewProvider",
      "members/com.tordabex.walsworth.library.preview.FolioPreviewProviderDependencyFactory",
      "members/com.tordabex.walsworth.library.operation.FolioPurchase",
      "members/com.tordabex.walsworth.library.operation.FolioUpdate",
      "members/com.tordabex.walsworth.folioview.controller.FolioViewController",
      "members/com.tordabex.walsworth.folioview.model.FolioViewModel",
      "members/com.tordabex.walsworth.folioview.controller.FolioViewUtils",
      "members/com.tordabex.walsworth.foliomodel.parser.FolioXmlReader",
      "members/com.tordabex.walsworth.library.operation.GetFolioInfo",
      "members/com.tordabex.walsworth.content.overlays.FullscreenCustomVideoControls",
      "members/com.tordabex.walsworth.content.overlays.FullscreenVideoActivity",
      "members/com.tordabex.walsworth.HtmlLibraryFragment",
      "members/com.tordabex.walsworth.library.HtmlLibraryView",
      "members/com.tordabex.walsworth.content.HtmlAssetView",
      "members/com.tordabex.walsworth.net.HttpUrlConnectionFactory",
      "members/com.tordabex.walsworth.utils.HttpUtils",
      "members/com.tordabex.walsworth.content.overlays.ImageOverlayView",
      "members/com.tordabex.walsworth.content.overlays.ImagePanOverlayView",
      "members/com.tordabex.walsworth.content.overlays.ImageSequenceOverlayView",
      "members/com.tordabex.walsworth.webview.JavascriptEventToViewerGesture",
      "members/com.tordabex.walsworth.jsapi.JsApiMediator",
      "members/com.tordabex.walsworth.utils.JsonUtils",
      "members/com.tordabex.walsworth.LibraryActivity",
      "members/com.tordabex.walsworth.jsapi.LibraryApi",
      "members/com.tordabex.walsworth.jsapi.LibraryApiMediator",
      "members/com.tordabex.walsworth.library.model.LibraryModel",
      "members/com.tordabex.walsworth.library.operation.LibraryUpdate",
      "members/com.tordabex.walsworth.library.model.LibraryViewModel",
      "members/com.tordabex.walsworth.library.operation.LoadPreview",
      "members/com.tordabex.walsworth.logging.LoggingService",
      "members/com.tordabex.walsworth.content.MediaPlaybackManager",
      "members/com.tordabex.walsworth.utils.MediaUtils",
      "members/com.tordabex.walsworth.content.MemoryManager",
      "members/com.tordabex.walsworth.persistence.ModelObjectCache",
      "members/com.tordabex.walsworth.content.overlays.MultiStateOverlayView",
      "members/com.tordabex.walsworth.NativeLibraryFragment",
      "members/com.tordabex.walsworth.folioview.controller.NavigationController",
      "members/com.tordabex.walsworth.utils.NetworkUtils",
      "members/com.tordabex.walsworth.utils.NotificationHelper",
      "members/com.tordabex.walsworth.analytics.OmnitureTracker",
      "members/com.tordabex.walsworth.library.operation.OperationFactory",
      "members/com.tordabex.walsworth.library.operation.OperationManager",
      "members/com.tordabex.walsworth.model.OtherFolioPart",
      "members/com.tordabex.walsworth.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask",
      "members/com.tordabex.walsworth.content.overlays.binding.OverlayActionTasks$ParallelActionTask",
      "members/com.tordabex.walsworth.content.overlays.binding.OverlayBindingActionService",
      "members/com.tordabex.walsworth.analytics.overlays.OverlayStartTracker",
      "members/com.tordabex.walsworth.analytics.overlays.OverlayTracker",
      "members/com.tordabex.walsworth.library.operation.PartDownload",
      "members/com.tordabex.walsworth.pdf.PdfManager",
      "members/com.tordabex.walsworth.persistence.PersistenceManager",
      "members/com.tordabex.walsworth.library.operation.PersistenceUtils",
      "members/com.tordabex.walsworth.library.PreviewCachingStrategyFactory",
      "members/com.tordabex.walsworth.utils.PreferencesService",
      "members/com.tordabex.walsworth.purchasing.PurchasingServiceFactory",
      "members/com.tordabex.walsworth.jsapi.ReadingApi",
      "members/com.tordabex.walsworth.jsapi.ReadingApiMediator",
      "members/com.tordabex.walsworth.library.operation.RegisterReceipt",
      "members/com.tordabex.walsworth.content.RendererFactory",
      "members/com.tordabex.walsworth.utils.RenditionUtils",
      "members/com.tordabex.walsworth.content.overlays.ScrollableFrameOverlayView",
      "members/com.tordabex.walsworth.utils.factories.ScrollerFactory",
      "members/com.tordabex.walsworth.folioview.view.ScrollView2D",
      "members/com.tordabex.walsworth.placeholder.SdcardBrowserActivity",
      "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder",
      "members/com.tordabex.walsworth.model.Section",
      "members/com.tordabex.walsworth.library.operation.SectionDownload",
      "members/com.tordabex.walsworth.library.operation.SectionUpdate",
      "members/com.tordabex.walsworth.library.settings.SettingsActivity",
      "members/com.tordabex.walsworth.jsapi.SettingsApi",
      "members/com.tordabex.walsworth.library.settings.SettingsFragment",
      "members/com.tordabex.walsworth.utils.SharedPreferencesFactory",
      "members/com.tordabex.walsworth.signal.SignalFactory",
      "members/com.tordabex.walsworth.library.operation.SignIn",
      "members/com.tordabex.walsworth.library.operation.SignOut",
      "members/com.tordabex.walsworth.utils.StorageLocation",
      "members/com.tordabex.walsworth.utils.StorageLocationFactory",
      "members/com.tordabex.walsworth.library.settings.StorageSelectorFragment",
      "members/com.nostra13.universalimageloader.utils.StorageUtils",
      "members/com.tordabex.walsworth.webview.InAppBrowserFragment",
      "members/com.tordabex.walsworth.content.overlays.SlideshowAnimator",
      "members/com.tordabex.walsworth.library.operation.StackDownloadManager",
      "members/com.tordabex.walsworth.utils.factories.StreamFactory",
      "members/com.tordabex.walsworth.model.Subscription",
      "members/com.tordabex.walsworth.library.operation.Subscribe",
      "members/com.tordabex.walsworth.jsapi.TransactionApi",
      "members/com.tordabex.walsworth.utils.concurrent.ThreadUtils",
      "members/com.tordabex.walsworth.folioview.toc.TocListAdapter",
      "members/com.tordabex.walsworth.folioview.toc.TocListView",
      "members/com.tordabex.walsworth.folioview.toc.TocListItemView",
      "members/com.tordabex.walsworth.analytics.TrackerService",
      "members/com.tordabex.walsworth.analytics.TrackerServiceUtils",
      "members/android.support.v4.util.TimeUtils",
      "members/com.tordabex.walsworth.persistence.UpgradeHelper",
      "members/com.tordabex.walsworth.analytics.overlays.VideoOverlayTracker",
      "members/com.tordabex.walsworth.content.overlays.VideoOverlayView",
      "members/com.tordabex.walsworth.folioview.model.VideoOverlayViewModel",
      "members/com.tordabex.walsworth.folioview.controller.ViewControllerFactory",
      "members/com.adobe.dps.sdk.ViewerSdkService",
      "members/com.tordabex.walsworth.utils.factories.ViewFactory",
      "members/com.tordabex.walsworth.library.operation.ViewFolio",
      "members/com.tordabex.walsworth.content.overlays.web.WebOverlayView",
      "members/com.tordabex.walsworth.WebViewActivity",
      "members/com.tordabex.walsworth.web.WebViewUtils",
  };

  /** Classes whose static members the module injects. */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
      com.tordabex.walsworth.image.BitmapFactory.class,
      com.tordabex.walsworth.folioview.controller.FolioViewUtils.class,
      com.tordabex.walsworth.library.operation.BaseFolioDownload.class,
      com.tordabex.walsworth.library.operation.BaseSectionDownload.class,
      com.tordabex.walsworth.library.operation.FolioArchive.class,
      com.tordabex.walsworth.model.Article.class,
      com.tordabex.walsworth.model.Folio.class,
      com.tordabex.walsworth.pdf.MuPdfLibrary.class,
      com.tordabex.walsworth.model.OtherFolioPart.class,
      com.tordabex.walsworth.model.Section.class,
      com.tordabex.walsworth.signal.collection.SignalingHashMap.class,
      com.tordabex.walsworth.signal.collection.SignalingArrayList.class,
      com.tordabex.walsworth.model.Subscription.class,
      com.adobe.reader.ARApp.class,
  };

  /**
   * Empty, so no other modules are pulled in through this adapter; every binding it contributes is
   * one of those put in getBindings.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  /**
   * The flags keep their Dagger meanings. Overrides false means these bindings may not replace
   * bindings of the same key from other modules. Complete true makes the graph check fail when a
   * dependency of these bindings has no binding. Library true stops bindings that no injection
   * point uses from being reported.
   */
  public ApplicationModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/,
        true /*library*/);
  }

  /**
   * Called when the graph is built from the adapter without a supplied module instance; the
   * no-argument constructor leaves the application reference unset, so providers that return it
   * give null and those that call into it throw.
   */
  @Override protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Keys are fully qualified type names with no qualifier. Each key must match the key its binding
   * passes to its super constructor and the key other bindings request, such as the Context key
   * requested by the open-helper binding. Twelve entries are put, one per provider method of the
   * module; since this is a plain map put, a key put twice keeps only the later binding.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Application, MainApplication and Context are three separate keys that all end in the same
    // application object returned by the module.
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("com.tordabex.walsworth.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Lets injected classes receive the graph itself, as read from the application by
    // provideGraph.
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.put("com.tordabex.walsworth.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("com.tordabex.walsworth.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("com.tordabex.walsworth.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.put("com.tordabex.walsworth.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * Binding for Application with no dependencies. The singleton flag passed to super is false, so
   * the linker does not cache it and each request calls provideApplication again; that method only
   * returns a field.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Arguments are the provide key, a null members key because this binding does no member
      // injection, the singleton flag, and the text used to name the requester in error messages.
      super("android.app.Application", null, false, "com.tordabex.walsworth.ApplicationModule.provideApplication()");
      this.module = module;
      // Marks the binding as coming from a library module, so it is not reported when nothing in
      // the graph asks for it.
      setLibrary(true);
    }

    @Override public Application get() {
      return module.provideApplication();
    }
  }
  /**
   * Same pattern as the Application binding, under the concrete MainApplication key so injection
   * points typed as the subclass resolve.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      super("com.tordabex.walsworth.MainApplication", null, false, "com.tordabex.walsworth.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public MainApplication get() {
      return module.provideMainApplication();
    }
  }
  /**
   * Not a singleton, but each call returns the same application held by the module, so every
   * Context injection receives the application rather than an activity.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      super("android.content.Context", null, false, "com.tordabex.walsworth.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
  /**
   * Binding for the object graph; not cached, so each get() reads the graph from the application
   * again through provideGraph.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      super("dagger.ObjectGraph", null, false, "com.tordabex.walsworth.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ObjectGraph get() {
      return module.provideGraph();
    }
  }
  /**
   * Binding for Resources, fetched from the application on each get() because the binding is not a
   * singleton.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      super("android.content.res.Resources", null, false, "com.tordabex.walsworth.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Resources get() {
      return module.provideResources();
    }
  }
  /**
   * Singleton binding with one dependency, the Context; the linker caches the helper, so
   * OpenHelperManager is asked for it only once per graph.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    private final ApplicationModule module;
    /**
     * Stays null until attach runs; get() dereferences it, so the linker must attach this binding
     * before any request for the helper.
     */
    private Binding<Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      // The third argument is true, which marks the binding as a singleton for the linker.
      super("com.tordabex.walsworth.persistence.ApplicationOpenHelper", null, true, "com.tordabex.walsworth.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Looks up the binding under the Context key, which getBindings in this same adapter
      // registers, and names ApplicationModule as the requester for error messages. The cast is
      // unchecked because the linker hands back an untyped binding.
      appContext = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    /**
     * Adds the Context binding to the set the graph walks when it validates and links, so a
     * missing Context is reported. The members set is left untouched because the helper comes from
     * a provider method rather than member injection here.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appContext);
    }

    @Override public ApplicationOpenHelper get() {
      // Resolves the Context first and passes it on, so the provider receives the application
      // returned by provideContext.
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }
  /**
   * Singleton binding with no dependencies; the module builds the download manager itself from its
   * application field.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      super("com.tordabex.walsworth.library.operation.DownloadManager", null, true, "com.tordabex.walsworth.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public DownloadManager get() {
      return module.provideDownloadManager();
    }
  }
  /**
   * Singleton binding with no dependencies for the animator-set factory.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory> implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      super("com.tordabex.walsworth.content.overlays.AnimatorSetFactory", null, true, "com.tordabex.walsworth.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnimatorSetFactory get() {
      return module.provideAnimatorSetFactory();
    }
  }
  /**
   * Singleton binding for ConnectivityManager; the system service is fetched once and then reused
   * from the linker's cache.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      super("android.net.ConnectivityManager", null, true, "com.tordabex.walsworth.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConnectivityManager get() {
      return module.provideConnectivityManager();
    }
  }
  /**
   * Singleton binding whose provider takes the settings service. Which object it returns is
   * decided inside the module and, being cached, only once per graph.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    private final ApplicationModule module;
    /**
     * Set by attach and null before it, so get() depends on linking having happened.
     */
    private Binding<SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      super("com.tordabex.walsworth.auth.AuthenticationProvider", null, true, "com.tordabex.walsworth.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // No method of this module provides SettingsService, so the linker must resolve this key
      // from outside the provider bindings put in getBindings.
      settingsService = (Binding<SettingsService>) linker.requestBinding("com.tordabex.walsworth.configuration.SettingsService", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the settings-service dependency so graph validation sees it.
      getBindings.add(settingsService);
    }

    @Override public AuthenticationProvider get() {
      // Resolves the settings service and hands it to the provider, which uses it to choose the
      // implementation.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }
  /**
   * Singleton binding for the image loader; caching matters because the provider configures the
   * library's global instance.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "com.tordabex.walsworth.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      return module.provideImageLoader();
    }
  }
  /**
   * Singleton binding for the scheduled executor, so every injection point shares one pool instead
   * of each creating six threads.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      super("java.util.concurrent.ScheduledExecutorService", null, true, "com.tordabex.walsworth.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ScheduledExecutorService get() {
      return module.provideScheduledExecutor();
    }
  }
}

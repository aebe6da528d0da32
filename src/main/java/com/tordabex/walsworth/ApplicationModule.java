/*
 * Supplies application-wide objects to the Dagger 1 graph. It keeps the MainApplication passed to
 * its constructor, hands that same object out as MainApplication, Application and Context, and
 * derives Resources and the object graph from it. Its singleton providers build shared services:
 * the database open helper, a download manager, an animator-set factory, the connectivity service,
 * the image loader, a scheduled executor, and an authentication provider chosen by a setting. The
 * open-helper, authentication-provider and graph providers call back into the graph returned by
 * the application, so they work only once getApplicationGraph returns a graph that can inject and
 * look up objects.
 */
package com.tordabex.walsworth;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.tordabex.walsworth.analytics.AnalyticsAppStartCloseMonitor;
import com.tordabex.walsworth.analytics.AnalyticsFolioController;
import com.tordabex.walsworth.analytics.AnalyticsOverlayTrackingMonitor;
import com.tordabex.walsworth.analytics.OmnitureTracker;
import com.tordabex.walsworth.analytics.TrackerService;
import com.tordabex.walsworth.analytics.TrackerServiceUtils;
import com.tordabex.walsworth.analytics.overlays.OverlayStartTracker;
import com.tordabex.walsworth.analytics.overlays.OverlayTracker;
import com.tordabex.walsworth.analytics.overlays.VideoOverlayTracker;
import com.tordabex.walsworth.auth.AuthProgressDialogFactory;
import com.tordabex.walsworth.auth.AuthenticationFragment;
import com.tordabex.walsworth.auth.AuthenticationHandler;
import com.tordabex.walsworth.auth.AuthenticationHandlerFactory;
import com.tordabex.walsworth.auth.AuthenticationProvider;
import com.tordabex.walsworth.configuration.SettingsService;
import com.tordabex.walsworth.content.AssetView;
import com.tordabex.walsworth.content.ContentFactory;
import com.tordabex.walsworth.content.CrossfadeView;
import com.tordabex.walsworth.content.HtmlAssetView;
import com.tordabex.walsworth.content.MediaPlaybackManager;
import com.tordabex.walsworth.content.MemoryManager;
import com.tordabex.walsworth.content.RendererFactory;
import com.tordabex.walsworth.content.delegates.ContentLifecycleDelegateFactory;
import com.tordabex.walsworth.content.overlays.AnimatorSetFactory;
import com.tordabex.walsworth.content.overlays.BackgroundAudioService;
import com.tordabex.walsworth.content.overlays.ButtonOverlayView;
import com.tordabex.walsworth.content.overlays.CrossfadeOverlayView;
import com.tordabex.walsworth.content.overlays.CustomVideoControls;
import com.tordabex.walsworth.content.overlays.CustomVideoView;
import com.tordabex.walsworth.content.overlays.FullscreenCustomVideoControls;
import com.tordabex.walsworth.content.overlays.FullscreenVideoActivity;
import com.tordabex.walsworth.content.overlays.ImageOverlayView;
import com.tordabex.walsworth.content.overlays.ImagePanOverlayView;
import com.tordabex.walsworth.content.overlays.ImageSequenceOverlayView;
import com.tordabex.walsworth.content.overlays.MultiStateOverlayView;
import com.tordabex.walsworth.content.overlays.ScrollableFrameOverlayView;
import com.tordabex.walsworth.content.overlays.SlideshowAnimator;
import com.tordabex.walsworth.content.overlays.VideoOverlayView;
import com.tordabex.walsworth.content.overlays.binding.OverlayActionTasks;
import com.tordabex.walsworth.content.overlays.binding.OverlayBindingActionService;
import com.tordabex.walsworth.content.overlays.web.WebOverlayView;
import com.tordabex.walsworth.distribution.DistributionService;
import com.tordabex.walsworth.entitlement.DirectEntitlementParser;
import com.tordabex.walsworth.entitlement.DirectEntitlementService;
import com.tordabex.walsworth.entitlement.EntitlementService;
import com.tordabex.walsworth.entitlement.EntitlementXmlParser;
import com.tordabex.walsworth.foliomodel.parser.FolioXmlReader;
import com.tordabex.walsworth.folioview.FolioActivity;
import com.tordabex.walsworth.folioview.controller.ArticleContentViewController;
import com.tordabex.walsworth.folioview.controller.ArticleViewController;
import com.tordabex.walsworth.folioview.controller.FolioViewController;
import com.tordabex.walsworth.folioview.controller.FolioViewUtils;
import com.tordabex.walsworth.folioview.controller.NavigationController;
import com.tordabex.walsworth.folioview.controller.ViewControllerFactory;
import com.tordabex.walsworth.folioview.model.ContentViewModel;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.folioview.model.VideoOverlayViewModel;
import com.tordabex.walsworth.folioview.toc.TocListAdapter;
import com.tordabex.walsworth.folioview.toc.TocListItemView;
import com.tordabex.walsworth.folioview.toc.TocListView;
import com.tordabex.walsworth.folioview.view.ArticleInfoView;
import com.tordabex.walsworth.folioview.view.ScrollView2D;
import com.tordabex.walsworth.image.BitmapFactory;
import com.tordabex.walsworth.image.BitmapPool;
import com.tordabex.walsworth.jsapi.AnalyticsApi;
import com.tordabex.walsworth.jsapi.ConfigurationApi;
import com.tordabex.walsworth.jsapi.DeviceApi;
import com.tordabex.walsworth.jsapi.DialogApi;
import com.tordabex.walsworth.jsapi.FolioDataApi;
import com.tordabex.walsworth.jsapi.JsApiMediator;
import com.tordabex.walsworth.jsapi.LibraryApi;
import com.tordabex.walsworth.jsapi.LibraryApiMediator;
import com.tordabex.walsworth.jsapi.ReadingApi;
import com.tordabex.walsworth.jsapi.ReadingApiMediator;
import com.tordabex.walsworth.jsapi.SettingsApi;
import com.tordabex.walsworth.jsapi.TransactionApi;
import com.tordabex.walsworth.library.CoverGridView;
import com.tordabex.walsworth.library.CoverView;
import com.tordabex.walsworth.library.EntitlementBannerView;
import com.tordabex.walsworth.library.FolioOpenController;
import com.tordabex.walsworth.library.HtmlLibraryView;
import com.tordabex.walsworth.library.PreviewCachingStrategyFactory;
import com.tordabex.walsworth.library.model.LibraryModel;
import com.tordabex.walsworth.library.model.LibraryViewModel;
import com.tordabex.walsworth.library.operation.ArticleParse;
import com.tordabex.walsworth.library.operation.BaseFolioDownload;
import com.tordabex.walsworth.library.operation.BaseSectionDownload;
import com.tordabex.walsworth.library.operation.DownloadManager;
import com.tordabex.walsworth.library.operation.FolioArchive;
import com.tordabex.walsworth.library.operation.FolioDownload;
import com.tordabex.walsworth.library.operation.FolioParse;
import com.tordabex.walsworth.library.operation.FolioPurchase;
import com.tordabex.walsworth.library.operation.FolioUpdate;
import com.tordabex.walsworth.library.operation.GetFolioInfo;
import com.tordabex.walsworth.library.operation.LibraryUpdate;
import com.tordabex.walsworth.library.operation.LoadPreview;
import com.tordabex.walsworth.library.operation.OperationFactory;
import com.tordabex.walsworth.library.operation.OperationManager;
import com.tordabex.walsworth.library.operation.PartDownload;
import com.tordabex.walsworth.library.operation.PersistenceUtils;
import com.tordabex.walsworth.library.operation.RegisterReceipt;
import com.tordabex.walsworth.library.operation.SectionDownload;
import com.tordabex.walsworth.library.operation.SectionUpdate;
import com.tordabex.walsworth.library.operation.SignIn;
import com.tordabex.walsworth.library.operation.SignOut;
import com.tordabex.walsworth.library.operation.StackDownloadManager;
import com.tordabex.walsworth.library.operation.Subscribe;
import com.tordabex.walsworth.library.operation.ViewFolio;
import com.tordabex.walsworth.library.preview.FolioPreviewProvider;
import com.tordabex.walsworth.library.preview.FolioPreviewProviderDependencyFactory;
import com.tordabex.walsworth.library.settings.SettingsActivity;
import com.tordabex.walsworth.library.settings.SettingsFragment;
import com.tordabex.walsworth.library.settings.StorageSelectorFragment;
import com.tordabex.walsworth.logging.LoggingService;
import com.tordabex.walsworth.model.Article;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.model.FolioFactory;
import com.tordabex.walsworth.model.OtherFolioPart;
import com.tordabex.walsworth.model.Section;
import com.tordabex.walsworth.model.Subscription;
import com.tordabex.walsworth.net.HttpUrlConnectionFactory;
import com.tordabex.walsworth.pdf.MuPdfLibrary;
import com.tordabex.walsworth.pdf.PdfManager;
import com.tordabex.walsworth.persistence.ApplicationOpenHelper;
import com.tordabex.walsworth.persistence.ModelObjectCache;
import com.tordabex.walsworth.persistence.PersistenceManager;
import com.tordabex.walsworth.persistence.UpgradeHelper;
import com.tordabex.walsworth.placeholder.SdcardBrowserActivity;
import com.tordabex.walsworth.purchasing.PurchasingServiceFactory;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.signal.collection.SignalingArrayList;
import com.tordabex.walsworth.signal.collection.SignalingHashMap;
import com.tordabex.walsworth.utils.ActivityLifecycleService;
import com.tordabex.walsworth.utils.AlertUtils;
import com.tordabex.walsworth.utils.BitmapUtils;
import com.tordabex.walsworth.utils.DeviceUtils;
import com.tordabex.walsworth.utils.ExternalIntentHandler;
import com.tordabex.walsworth.utils.FileUtils;
import com.tordabex.walsworth.utils.FolioDescriptorUtils;
import com.tordabex.walsworth.utils.HttpUtils;
import com.tordabex.walsworth.utils.JsonUtils;
import com.tordabex.walsworth.utils.MediaUtils;
import com.tordabex.walsworth.utils.NetworkUtils;
import com.tordabex.walsworth.utils.NotificationHelper;
import com.tordabex.walsworth.utils.PreferencesService;
import com.tordabex.walsworth.utils.RenditionUtils;
import com.tordabex.walsworth.utils.SharedPreferencesFactory;
import com.tordabex.walsworth.utils.StorageLocation;
import com.tordabex.walsworth.utils.StorageLocationFactory;
import com.tordabex.walsworth.utils.concurrent.BackgroundExecutor;
import com.tordabex.walsworth.utils.concurrent.ThreadUtils;
import com.tordabex.walsworth.utils.factories.ScrollerFactory;
import com.tordabex.walsworth.utils.factories.StreamFactory;
import com.tordabex.walsworth.utils.factories.ViewFactory;
import com.tordabex.walsworth.web.WebViewUtils;
import com.tordabex.walsworth.webview.DpsAbstractWebView;
import com.tordabex.walsworth.webview.DpsWebViewClient;
import com.tordabex.walsworth.webview.DpsWebViewGestureListener;
import com.tordabex.walsworth.webview.DpsWebViewJavascriptInterface;
import com.tordabex.walsworth.webview.InAppBrowserFragment;
import com.tordabex.walsworth.webview.JavascriptEventToViewerGesture;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * injects lists the types the graph may inject or look up, and staticInjections lists the classes
 * whose static fields are filled when statics are injected. Library true suppresses reports of
 * unused bindings, and complete true makes the graph check fail on any unresolved dependency.
 * ApplicationModule$$ModuleAdapter repeats both lists as hard-coded key strings and classes, so a
 * type added here is known through the adapter only if it is added there too.
 */
@dagger.Module(
	injects={
		ActivityLifecycleService.class, AlertUtils.class, AnalyticsAppStartCloseMonitor.class,
        AnalyticsApi.class, AnalyticsFolioController.class, AnalyticsOverlayTrackingMonitor.class,
        ApplicationOpenHelper.class, Article.class, ArticleContentViewController.class, ArticleInfoView.class,
        ArticleParse.class, ArticleViewController.class, AssetView.class, AuthenticationFragment.class,
        AuthenticationHandler.class, AuthenticationHandlerFactory.class, AuthProgressDialogFactory.class,
        BackgroundAudioService.class, BackgroundExecutor.class, BitmapFactory.class, BitmapPool.class,
        BitmapUtils.class, ButtonOverlayView.class, SettingsService.class, ContentFactory.class,
        ContentLifecycleDelegateFactory.class, ContentViewModel.class, CoverGridView.class, CoverView.class,
        CrossfadeOverlayView.class, CrossfadeView.class, CustomVideoControls.class, CustomVideoView.class,
        DeviceApi.class, ConfigurationApi.class, DeviceUtils.class, DialogApi.class, DirectEntitlementParser.class,
        DirectEntitlementService.class, DistributionService.class, DpsAbstractWebView.class, DpsWebViewClient.class,
        DpsWebViewGestureListener.class, DpsWebViewJavascriptInterface.class, EntitlementBannerView.class,
        EntitlementService.class, EntitlementXmlParser.class, ExternalIntentHandler.class, FileUtils.class, Folio.class,
        FolioActivity.class, FolioArchive.class, FolioDescriptorUtils.class, FolioFactory.class, FolioDataApi.class,
        FolioDownload.class, FolioOpenController.class, FolioParse.class, FolioPreviewProvider.class,
        FolioPreviewProviderDependencyFactory.class, FolioPurchase.class, FolioUpdate.class, FolioViewController.class,
        FolioViewModel.class, FolioViewUtils.class, FolioXmlReader.class, GetFolioInfo.class,
        FullscreenCustomVideoControls.class, FullscreenVideoActivity.class, HtmlLibraryFragment.class,
        HtmlLibraryView.class, HtmlAssetView.class, HttpUrlConnectionFactory.class, HttpUtils.class,
        ImageOverlayView.class, ImagePanOverlayView.class, ImageSequenceOverlayView.class,
        JavascriptEventToViewerGesture.class, JsApiMediator.class, JsonUtils.class, LibraryActivity.class,
        LibraryApi.class, LibraryApiMediator.class, LibraryModel.class, LibraryUpdate.class, LibraryViewModel.class,
        LoadPreview.class, LoggingService.class, MediaPlaybackManager.class, MediaUtils.class, MemoryManager.class,
        ModelObjectCache.class, MultiStateOverlayView.class, NativeLibraryFragment.class, NavigationController.class,
        NetworkUtils.class, NotificationHelper.class, OmnitureTracker.class, OperationFactory.class,
        OperationManager.class, OtherFolioPart.class, OverlayActionTasks.OpenLinkActionTask.class,
        OverlayActionTasks.ParallelActionTask.class, OverlayBindingActionService.class, OverlayStartTracker.class,
        OverlayTracker.class, PartDownload.class, PdfManager.class, PersistenceManager.class, PersistenceUtils.class,
        PreviewCachingStrategyFactory.class, PreferencesService.class, PurchasingServiceFactory.class, ReadingApi.class,
        ReadingApiMediator.class, RegisterReceipt.class, RendererFactory.class, RenditionUtils.class,
        ScrollableFrameOverlayView.class, ScrollerFactory.class, ScrollView2D.class, SdcardBrowserActivity.class,
        ViewerSdkService.SdkBinder.class, Section.class, SectionDownload.class, SectionUpdate.class,
        SettingsActivity.class, SettingsApi.class, SettingsFragment.class, SharedPreferencesFactory.class,
        SignalFactory.class, SignIn.class, SignOut.class, StorageLocation.class, StorageLocationFactory.class,
        StorageSelectorFragment.class, StorageUtils.class, InAppBrowserFragment.class, SlideshowAnimator.class,
        StackDownloadManager.class, StreamFactory.class, Subscription.class, Subscribe.class, TransactionApi.class,
        ThreadUtils.class, TocListAdapter.class, TocListView.class, TocListItemView.class, TrackerService.class,
        TrackerServiceUtils.class, UpgradeHelper.class, VideoOverlayTracker.class, VideoOverlayView.class,
        VideoOverlayViewModel.class, ViewControllerFactory.class, ViewerSdkService.class, ViewFactory.class,
        ViewFolio.class, WebOverlayView.class, WebViewActivity.class, WebViewUtils.class
	},
	staticInjections={
		BitmapFactory.class,
        FolioViewUtils.class,
        BaseFolioDownload.class,
        BaseSectionDownload.class,
        FolioArchive.class,
        Article.class, Folio.class,
        MuPdfLibrary.class,
        OtherFolioPart.class,
        Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class,
        ARApp.class
	},
	library=true,
	complete=true
)
public class ApplicationModule
{
	// The application every provider hands out or calls into; null when the no-argument
	// constructor was used.
	private MainApplication _app;

    // Leaves _app null. Providers that return it then return null, and those that call a method on
    // it throw a NullPointerException.
    public ApplicationModule() { }
	
	// Stores the application every provider reads; this is the only place _app is assigned.
	public ApplicationModule(MainApplication app)
	{
		_app = app;
	}
	
    // None of the three application providers is @Singleton, yet each returns the same stored
    // object, so all injections of MainApplication, Application and Context share one instance.
    @Provides MainApplication provideMainApplication()
    {
    	return _app;
    }
    
	@Provides Application provideApplication()
	{
		return _app;
	}
	
	@Provides Context provideContext()
	{
		return _app;
	}
	
	// Not cached; each call reads the graph from the application, so it returns whatever
	// getApplicationGraph returns at that moment.
	@Provides ObjectGraph provideGraph()
	{
		return _app.getApplicationGraph();
	}

    // Fetched from the application again on each request, since this provider is not @Singleton.
    @Provides Resources provideResources()
    {
        return _app.getResources();
    }
	
	// Builds the ORMLite helper once per graph; the Context parameter is the application returned
	// by provideContext.
	@Provides @Singleton ApplicationOpenHelper providesApplicationOpenHelper(Context context)
    {
    	// Registers the helper class first so that OpenHelperManager creates an
    	// ApplicationOpenHelper; the class must be set before getHelper is first called.
    	OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
    	// OpenHelperManager keeps one shared helper with a usage count that getHelper increments;
    	// as a singleton this provider calls it only once per graph.
    	ApplicationOpenHelper helper = OpenHelperManager.getHelper(context, ApplicationOpenHelper.class);
    	// ORMLite creates the helper, not Dagger, so its injected fields are set only by this
    	// explicit inject through the graph. That is why ApplicationOpenHelper appears in the
    	// injects list.
    	_app.getApplicationGraph().inject(helper);
    	return helper;
    }
    
	// Returns a StackDownloadManager built with the application; injection points see only the
	// DownloadManager type, so the implementation is chosen here alone.
	@Provides @Singleton DownloadManager provideDownloadManager()
	{
		return new StackDownloadManager(_app);
	}

    // Created with its no-argument constructor and shared as one instance per graph.
    @Provides @Singleton
    AnimatorSetFactory provideAnimatorSetFactory()
    {
        return new AnimatorSetFactory();
    }

    @Provides
    @Singleton ConnectivityManager provideConnectivityManager() {
        // Reads the context from MainApplication's static accessor rather than _app;
        // getSystemService returns Object, hence the cast.
        return (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides @Singleton
    AuthenticationProvider provideAuthenticationProvider(SettingsService settingsService) {
        // Picks the implementation from the setting: when isAdobeContentViewer returns true the
        // graph's DistributionService is returned, otherwise its EntitlementService. Because the
        // binding is @Singleton, a setting that changes later does not swap the provider until a
        // new graph is built. The cast throws ClassCastException if the looked-up object does not
        // implement AuthenticationProvider.
        return (AuthenticationProvider) (settingsService.isAdobeContentViewer() ?
                _app.getApplicationGraph().get(DistributionService.class) :
                _app.getApplicationGraph().get(EntitlementService.class));
    }

    @Provides
    @Singleton ImageLoader provideImageLoader() {
        // Uses the static application context, so this provider does not read _app.
        Context context = MainApplication.getAppContext();
        // Display defaults cache each image on disc and not in memory. The configuration below
        // runs loading threads at Thread.NORM_PRIORITY - 2, which is 5 - 2 = 3, and stores files
        // in the app's own cache directory with no size limit. It processes queued tasks LIFO, so
        // the most recently requested image loads first.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(false)
                .build();
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(defaultOptions)
                .discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(context),
                        new Md5FileNameGenerator(){
                            // Overrides file naming so the disc cache key ignores the query
                            // string; the remaining URI is still hashed with MD5 by the
                            // superclass.
                            @Override
                            public String generate(String imageUri) {
                                /* Cache based on the URL without its query string */
                                int queryStart = imageUri.indexOf("?");
                                // indexOf returns -1 when there is no '?', so the whole URI is
                                // hashed. Otherwise the query is cut off: 'cover.jpg?v=2' and
                                // 'cover.jpg?v=3' both become 'cover.jpg' and share one cached
                                // file, so a changed image under the same path is served from the
                                // existing entry.
                                return super.generate(queryStart < 0 ? imageUri : imageUri.substring(0, queryStart));
                            }
                }))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // init configures the library-wide singleton, which must be initialised before it can
        // display images; it runs once per graph because the provider is @Singleton.
        ImageLoader.getInstance().init(config);
        // Returns the same global instance that was just initialised, so code calling
        // ImageLoader.getInstance() directly shares this configuration.
        return ImageLoader.getInstance();
    }

    @Provides
    @Singleton ScheduledExecutorService provideScheduledExecutor() {
        // A pool with six core threads named through ThreadUtils.getNamedThreadFactory with
        // "ScheduledExecutor". As a singleton, all scheduled work injected through this type
        // shares these threads.
        return Executors.newScheduledThreadPool(
                6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
    }

}

/*
 * Builds a fixed graph of provider objects in the RendererComponent constructor and exposes four
 * entry points over it. The constructor pulls shared sources from RendererModule, wraps them in
 * factory objects, groups those into ListenerSet collections and string-keyed maps, and nests the
 * results into larger aggregates that end in rendererProvider and listenerProvider. Methods a and
 * b fetch a value from those two providers, while c and d create a new BannerRenderer or
 * InterstitialRenderer holding the module and this component. Statement order in the constructor
 * is dependency order: each value is created before anything that takes it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzctu;
import com.google.android.gms.internal.ads.zzcwv;
import com.google.android.gms.internal.ads.zzdbh;
import com.google.android.gms.internal.ads.zzdml;
import com.google.android.gms.internal.ads.zzdmq;
import com.google.android.gms.internal.ads.zzdmt;
import com.google.android.gms.internal.ads.zzdmv;
import com.google.android.gms.internal.ads.zzdnd;
import com.google.android.gms.internal.ads.zzdos;
import com.google.android.gms.internal.ads.zzdql;
import com.google.android.gms.internal.ads.zzdyo;
import com.google.android.gms.internal.ads.zzewe;
import com.google.android.gms.internal.ads.zzffr;
import com.google.android.gms.internal.ads.zzfgn;
import com.google.android.gms.internal.ads.zzfmk;
import com.google.android.gms.internal.ads.zzfno;
import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

import java.util.LinkedHashMap;

/**
 * Wires the providers that build renderers and their signals for one ad request.
 */
public final class RendererComponent extends zzdmq {
    /**
     * Field initializers run before the constructor body, so this already refers to the finished
     * instance whenever c or d pass it on. It holds the same reference as this.
     */
    public final RendererComponent self = this;
    /**
     * Kept after construction so that c and d can hand the same RendererModule used for the wiring
     * to every BannerRenderer and InterstitialRenderer they build.
     */
    public final RendererModule module;
    public final zzdml dependencies;
    /**
     * Built once from the constructor's ConfigBuilder and passed to most factories below,
     * including the renderer factories, the mediation and state coordinators, both AdSupplier
     * instances and the final renderer supplier. All of them therefore read one shared
     * ConfigHolder instance.
     */
    public final ConfigHolder rendererConfig;
    /**
     * Made from the module's platform provider and then shared by the first AdSupplier, the
     * signal-source ProviderPair, ViewFactory, the Network renderer and ResponseHolder.
     */
    public final Provider tokenSource;
    public final Provider configProvider;
    /**
     * Assigned early because many later objects read it, mostly through the local alias cookies:
     * the cookie setting target, the request optional, the resource composite, the state
     * coordinator, both renderer consumers, the first-party supplier and loaders, and the cookie
     * item behind consent.
     */
    public final Provider cookieProvider;
    /**
     * Stored in the settings map under "setPrivacyPreservingApiConsent". Like lazyContextProvider
     * and lazyPairProvider, it is made with LazyProvider.of rather than Provider.of.
     */
    public final zzikp privacyConsentProvider;
    /**
     * Has to exist before the impression aggregate is built, since that aggregate takes it as an
     * input. It is also passed to the recursive renderer, ResponseHolder and the final renderer
     * supplier.
     */
    public final Provider signalConfigProvider;
    /**
     * Made from the dependencies argument and used on two paths: wrapped in a ProviderFunction as
     * the addAll member of resourceListeners, and passed directly, through the alias resources,
     * into the renderer aggregate.
     */
    public final ResourceLoader resourceLoader;
    public final ListenerSet resourceListeners;
    /**
     * Backs method b. It is composed from the event holder and a listener set of seven members,
     * five added singly and two through addAll.
     */
    public final Provider listenerProvider;
    /**
     * Combines impression, configSource, the bridge channel, concurrency, handler, a network
     * provider, the app source, the executor and flags. Through the local alias coordinator, it
     * reaches both LoaderHolder and ResponseHolder.
     */
    public final Provider coordinatorProvider;
    /**
     * Must be assigned before lazyPairProvider, which wraps it together with the executor.
     */
    public final zzikp lazyContextProvider;
    public final zzikp lazyPairProvider;
    public final Provider viewProvider;
    public final Provider firstPartySupplier;
    /**
     * Backs method a. It is assigned near the end of the wiring because it needs nearly every
     * aggregate built above.
     */
    public final Provider rendererProvider;
    /**
     * One of eight DeferredProvider wrappers around the same pair provider, each created with its
     * own int argument between 19 and 27. They are separate objects that share one source. A ninth
     * wrapper, signalListener, pairs that source with signalModule instead.
     */
    public final DeferredProvider pairListener;
    /**
     * The ValueHolder fields primaryValue, secondaryValue, fallbackValue, defaultValue and
     * initialValue are built from an int alone. eventValue is built from the event holder.
     */
    public final ValueHolder primaryValue;
    /**
     * One of six TargetProvider wrappers over the shared bridge. bridgeCallback, bridgeTarget,
     * bridgeObserver and bridgeReporter, plus two locals, use arguments 14 through 19, one each.
     */
    public final TargetProvider bridgeTarget;
    public final DeferredProvider pairCallback;
    /**
     * One of fourteen ServiceProvider wrappers made over the same eventHolder in this constructor,
     * each with a different int argument between 0 and 14.
     */
    public final ServiceProvider eventService;
    /**
     * Built from the ConfigBuilder argument alone.
     */
    public final Logger logger;
    public final ServiceProvider eventDispatcher;
    public final TargetProvider bridgeCallback;
    /**
     * adapterListener, adapterObserver and adapterReporter belong to six DeferredProvider wrappers
     * over the shared adapter, which use arguments 6 through 11, one each.
     */
    public final Provider adapterListener;
    public final DeferredProvider pairObserver;
    public final ServiceProvider eventObserver;
    public final TargetProvider bridgeObserver;
    public final Provider adapterObserver;
    public final DeferredProvider pairHandler;
    public final ServiceProvider eventHandler;
    public final ValueHolder secondaryValue;
    public final ValueHolder fallbackValue;
    public final ServiceProvider eventReporter;
    public final Provider bridgeReporter;
    public final Provider rendererTarget;
    public final Provider adapterReporter;
    public final Provider tokenListener;
    public final DeferredProvider signalListener;
    public final ServiceProvider eventMonitor;
    public final ValueHolder eventValue;
    public final Provider visibilityListener;
    public final Provider requestListener;
    /**
     * Holds a list built only through addAll, from one pair wrapper and one event wrapper, which
     * matches ListenerSet.builder(0, 2).
     */
    public final Provider pairEventListeners;
    public final ServiceProvider eventLoader;
    public final EmptyHolder emptyHolder;
    public final ServiceProvider eventForwarder;
    public final MessageProvider messageProvider;
    public final ServiceProvider eventRecorder;
    public final DeferredProvider tripleListener;
    public final ValueHolder defaultValue;
    /**
     * Holds a list with a single member, an event-holder wrapper added through addAll.
     */
    public final Provider eventListeners;
    public final ValueHolder initialValue;

    /**
     * Each argument enters the graph in its own way. signalModule is read only once, to build
     * signalListener, and adComponentModule only feeds the resource composite. requestInfo and
     * responseInfo are wrapped with SingletonProvider.ofNullable, and eventHolder and
     * configBuilder are wrapped many times. Every final field must be assigned exactly once in
     * this body, or the class does not compile.
     */
    public RendererComponent(RendererModule module, zzctu adComponentModule, zzdml dependencies, zzdyo signalModule, EventHolder eventHolder, ConfigBuilder configBuilder, ImpressionSource impressionSource, zzfgn requestInfo, zzffr responseInfo) {
        this.module = module;
        this.dependencies = dependencies;
        // Must come before configProvider, the renderer factory and the other factories below that
        // take rendererConfig.
        this.rendererConfig = new ConfigHolder(configBuilder);
        Provider platform = module.platformProvider;
        this.tokenSource = Provider.of(new ListProvider(platform, 9));
        this.configProvider = Provider.of(new PlatformProvider(this.rendererConfig, 2));
        HandlerProvider handler = module.handlerProvider;
        Provider settings = module.settingsProvider;
        EventSource eventSource = module.eventSource;
        zzdmv defaultFlags = ProviderFunctionHolder.INSTANCE;
        Provider flags = module.flagsProvider;
        // The most widely shared local. It reaches the token provider, the first AdSupplier, the
        // party composite, the mediation coordinator, firstPartyAd, the loader factory and both
        // loader compositions, the first-party renderer and ResponseHolder.
        Provider rendererFactory = Provider.of(new RendererFactory(handler, settings, eventSource, rendererConfig, configProvider, defaultFlags, flags));
        Provider executor = module.executorProvider;
        Provider serviceFactory = Provider.of(new ServiceFactory(executor, eventSource, rendererConfig));
        // The executor is cast to zzikp so that the call matches a BridgeFactory constructor
        // taking that type. The resulting bridge is wrapped many times below, both in
        // TargetProvider and in ChannelProvider.
        Provider bridge = Provider.of(new BridgeFactory((zzikp) executor, serviceFactory, 1));
        TargetProvider bridgeSignal = new TargetProvider(bridge, 18);
        FactoryProvider handlerFactory = new FactoryProvider(handler, 15);
        Provider nullProvider = Provider.of(NullProvider.INSTANCE);
        ConfigSource configSource = module.configSource;
        zzdmt defaultConstants = ConstantsHolder.INSTANCE;
        // Reused by the adapter, the signals and renderer entry composition, the first-party
        // supplier and the loader factory, so all of them share one aggregate over handler,
        // handlerFactory, configSource, the constants holder and nullProvider.
        Provider aggregate = Provider.of(new AggregateProvider(handler, handlerFactory, configSource, defaultConstants, nullProvider));
        // The request info is wrapped with ofNullable rather than the SingletonProvider.of used
        // for this component. The wrapper feeds the adapter here and, later, the request wrapper
        // in the signal-source set.
        SingletonProvider requestInfoProvider = SingletonProvider.ofNullable(requestInfo);
        Provider adapter = Provider.of(new AdapterProvider(aggregate, requestInfoProvider, 1));
        zzfmk flagMarker = FlagSource.INSTANCE;
        Provider adapterSignal = Provider.of(new DeferredProvider(adapter, 11));
        TrackingProvider tracking = module.trackingProvider;
        Provider time = module.timeProvider;
        Provider warmup = module.warmupProvider;
        Provider handlerRenderer = Provider.of(new RendererFactory(handler, rendererConfig, configSource, tracking, time, platform, warmup));
        Provider channel = Provider.of(new ChannelProvider(handlerRenderer, 7));
        Provider debug = module.debugProvider;
        Provider debugFactory = Provider.of(new FactoryProvider(debug, 11));
        Provider network = Provider.of(new NetworkProvider(configBuilder, 1));
        Provider token = Provider.of(new TokenProvider(rendererFactory, settings, network));
        Provider tokenSignal = Provider.of(new DeferredProvider(token, 12));
        Provider empty = module.emptyProvider;
        SingletonProvider instance = module.instanceProvider;
        // The pair of the module's empty and instance providers. It is the source of every
        // DeferredProvider wrapper named after a pair.
        Provider pair = Provider.of(new PairProvider(empty, instance, 5));
        DeferredProvider pairSignal = new DeferredProvider(pair, 23);
        ServiceProvider eventSignal = new ServiceProvider(eventHolder, 11);
        Provider triple = Provider.of(new ProviderTriple(warmup, rendererConfig, configProvider));
        DeferredProvider tripleSignal = new DeferredProvider(triple, 29);
        Provider storage = module.storageProvider;
        PairProvider storagePair = new PairProvider(handler, storage, 7);
        Provider storageSignal = Provider.of(new ProviderFunction(storagePair, 18));
        Provider visibility = module.visibilityProvider;
        Provider visibilityPair = Provider.of(new PairProvider(handler, visibility, 6));
        Provider visibilitySignal = Provider.of(new ItemProvider(visibilityPair, 2));
        // The two ListenerSet.builder arguments equal the calls that follow: 8 add calls and 2
        // addAll calls here. Every builder in this constructor keeps that count, for example 41
        // and 2 for the signal-source set, so adding or removing a member means updating the
        // matching count.
        ListenerSetBuilder signalBuilder = ListenerSet.builder(8, 2);
        signalBuilder.add(bridgeSignal);
        signalBuilder.add(adapterSignal);
        signalBuilder.add(channel);
        signalBuilder.add(debugFactory);
        signalBuilder.add(tokenSignal);
        signalBuilder.addAll(pairSignal);
        signalBuilder.addAll(eventSignal);
        signalBuilder.add(tripleSignal);
        signalBuilder.add(storageSignal);
        signalBuilder.add(visibilitySignal);
        ListenerSet signals = signalBuilder.build();
        // The same signalList is later passed both to the first AdSupplier and into
        // networkSignals, so those two consumers share one list factory over this ten-member set.
        ListProviderFactory signalList = new ListProviderFactory(signals, 11);
        int componentId = ComponentIds.VALUE;
        int moduleId = ModuleIds.VALUE;
        Provider analytics = module.analyticsProvider;
        Provider metrics = module.metricsProvider;
        // This first AdSupplier feeds the final renderer supplier, while firstPartyAd, built
        // further down from different inputs, feeds the loaders.
        AdSupplier adSupplier = new AdSupplier(instance, handler, configSource, rendererConfig, defaultFlags, tokenSource, rendererFactory, analytics, metrics, signalList);
        Provider signalsEntry = Provider.of(SignalsEntry.INSTANCE);
        Provider rendererEntry = Provider.of(RendererEntry.INSTANCE);
        int defaultMapSize = MapProviderFactory.DEFAULT_SIZE;
        // A LinkedHashMap keeps insertion order, so the SIGNALS entry stays ahead of the RENDERER
        // entry. Each key passes through Preconditions.checkNotNull before it is put.
        LinkedHashMap entryMap = MapFactory.newLinkedHashMap(2);
        zzfno signalsKey = zzfno.SIGNALS;
        Preconditions.checkNotNull(signalsKey, "key");
        entryMap.put(signalsKey, signalsEntry);
        zzfno rendererKey = zzfno.RENDERER;
        Preconditions.checkNotNull(rendererKey, "key");
        entryMap.put(rendererKey, rendererEntry);
        MapProviderFactory entries = new MapProviderFactory(entryMap);
        // Merges the shared aggregate with the two-entry map. The ProviderFunction wrapping it is
        // added to the request set through addAll.
        ComposedProvider entryComposed = new ComposedProvider(aggregate, entries, 19);
        Provider entrySignal = Provider.of(new ProviderFunction(entryComposed, 17));
        ListenerSetBuilder partyBuilder = ListenerSet.builder(2, 0);
        partyBuilder.add(FirstPartySource.INSTANCE);
        partyBuilder.add(SecondPartySource.INSTANCE);
        ListenerSet parties = partyBuilder.build();
        Provider partyComposite = Provider.of(new CompositeProvider(rendererFactory, parties, executor, 11));
        Provider partySignal = Provider.of(new DeferredProvider(partyComposite, 16));
        DeferredProvider pairRequestSignal = new DeferredProvider(pair, 27);
        Provider banner = Provider.of(BannerSource.INSTANCE);
        FactoryProvider requestFactory = new FactoryProvider(handler, 19);
        Provider request = module.requestProvider;
        // Builds a chain of three compositions: the request factory with the module's request
        // provider, then with tracking, then with the banner source. requestComposed is reused
        // later inside bannerAggregate.
        ComposedProvider requestComposed = new ComposedProvider(requestFactory, request, 24);
        ComposedProvider trackedRequest = new ComposedProvider(requestComposed, tracking, 26);
        ComposedProvider bannerRequest = new ComposedProvider(banner, trackedRequest, 27);
        Provider bannerSignal = Provider.of(new ProviderFunction(bannerRequest, 19));
        ListenerSetBuilder requestBuilder = ListenerSet.builder(2, 2);
        requestBuilder.addAll(entrySignal);
        requestBuilder.add(partySignal);
        requestBuilder.addAll(pairRequestSignal);
        requestBuilder.add(bannerSignal);
        ListenerSet requestSignals = requestBuilder.build();
        ListProviderFactory requestList = new ListProviderFactory(requestSignals, 24);
        // Combines analytics with the four-member request list. It is shared by requestOptional,
        // signalRequest, the third-party and RTB renderers, ResponseHolder and the final renderer
        // supplier.
        Provider requestHandler = Provider.of(new HandlerFactory(analytics, requestList));
        ApiProvider api = module.apiProvider;
        FactoryProvider apiFactory = new FactoryProvider(api, 7);
        FactoryProvider warmupFactory = new FactoryProvider(warmup, 4);
        // Holds two measurement setting keys. They are merged with the nine keys from
        // settingsBuilder into settingsComposed.
        LinkedHashMap measurementMap = MapFactory.newLinkedHashMap(2);
        measurementMap.put("setAppMeasurementNPA", apiFactory);
        measurementMap.put("setInspectorServerData", warmupFactory);
        MapProviderFactory measurementSettings = new MapProviderFactory(measurementMap);
        // Assigned here, before the cookie target and the cookies alias read it. Moving this
        // assignment below those lines would hand them a null field.
        this.cookieProvider = Provider.of(new ComposedProvider(configBuilder, handler, 9));
        TargetProvider cookieTarget = new TargetProvider(this.cookieProvider, 4);
        Provider browser = module.browserProvider;
        FactoryProvider browserFactory = new FactoryProvider(browser, 6);
        Provider urlOptOut = Provider.of(new FactoryProvider(tracking, 1));
        FactoryProvider verticalOptOut = new FactoryProvider(tracking, 2);
        FactoryProvider consentConfig = new FactoryProvider(handler, 5);
        FactoryProvider inspectorGesture = new FactoryProvider(warmup, 3);
        FactoryProvider testMode = new FactoryProvider(warmup, 8);
        this.privacyConsentProvider = LazyProvider.of(PrivacyConsentFactory.INSTANCE);
        Provider cookies = this.cookieProvider;
        FactoryProvider topicsFactory = new FactoryProvider(handler, 21);
        ProviderFunction topics = new ProviderFunction(topicsFactory, 0);
        // Sized for nine entries, matching the nine put calls that follow.
        MapBuilder settingsBuilder = new MapBuilder(9);
        settingsBuilder.put("setCookie", cookieTarget);
        settingsBuilder.put("setRenderInBrowser", browserFactory);
        settingsBuilder.put("contentUrlOptedOutSetting", urlOptOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topics);
        MapProviderFactory settingsMap = settingsBuilder.build();
        // Joins 2 + 9 = 11 string keys. No key appears in both maps, so no entry from one map
        // meets an entry of the same name in the other.
        ComposedProvider settingsComposed = new ComposedProvider(measurementSettings, settingsMap, 1);
        Provider cache = module.cacheProvider;
        Provider call = module.callProvider;
        TripleProvider visibilityTriple = new TripleProvider(cache, call, visibility, 0);
        // Must stay above the impression aggregate on the next line, which takes this field as one
        // of its five inputs.
        this.signalConfigProvider = Provider.of(new ComposedProvider(configBuilder, configProvider, 8));
        // impression is passed on to the main coordinator, the recursive renderer, the parser
        // network, LoaderHolder and ResponseHolder.
        Provider impression = Provider.of(new AggregateProvider(impressionSource, executor, visibilityTriple, this.signalConfigProvider, metrics));
        Provider eventPair = Provider.of(new PairProvider(handler, eventSource, 12));
        ItemProvider eventItem = new ItemProvider(eventPair, 8);
        Provider adapterDeferred = Provider.of(new DeferredProvider(adapter, 7));
        Provider tokenDeferred = Provider.of(new DeferredProvider(token, 13));
        DeferredProvider pairDeferred = new DeferredProvider(pair, 20);
        ServiceProvider eventServiceSignal = new ServiceProvider(eventHolder, 2);
        ItemProvider tripleItem = new ItemProvider(triple, 0);
        // Pairs the request handler with cookies. The result is later one of the twelve inputs to
        // signalRequest.
        Provider requestOptional = Provider.of(new OptionalProvider(requestHandler, cookies, 11));
        Provider context = module.contextProvider;
        Provider device = module.deviceProvider;
        // From here to the signal-source builder, most locals are single signal sources. Most of
        // them wrap a module source in a HandlerFactory or an InitializerFactory together with
        // analytics.
        ContextProvider contextSignal = new ContextProvider(context, rendererConfig, handler, device);
        HandlerFactory contextHandler = new HandlerFactory(contextSignal, analytics, 0);
        ListProvider handlerList = new ListProvider(handler, 2);
        HandlerFactory handlerListHandler = new HandlerFactory(handlerList, analytics, 10);
        Provider delivery = module.deliveryProvider;
        Provider identity = module.identityProvider;
        TripleProvider deliveryTriple = new TripleProvider(delivery, time, identity, 1);
        HandlerFactory deliveryHandler = new HandlerFactory(deliveryTriple, analytics, 1);
        FactoryProvider localFactory = new FactoryProvider(handler, 28);
        HandlerFactory localHandler = new HandlerFactory(localFactory, analytics, 5);
        SignalFactory signalFactory = module.signalFactory;
        Provider file = module.fileProvider;
        Provider session = module.sessionProvider;
        TripleProvider fileTriple = new TripleProvider(signalFactory, file, session, 5);
        StoredSignalFactory storedSignalFactory = module.storedSignalFactory;
        Provider storedSignals = module.storedSignalProvider;
        // One of six InitializerFactory sources, each taking session and analytics and using a
        // distinct int argument from 0 to 5.
        InitializerFactory storedInitializer = new InitializerFactory(storedSignalFactory, storedSignals, session, analytics, 2);
        LocalSignalFactory localSignalFactory = module.localSignalFactory;
        Provider localSignals = module.localSignalProvider;
        InitializerFactory localInitializer = new InitializerFactory(localSignalFactory, localSignals, session, analytics, 4);
        PairProvider contextPair = new PairProvider(context, analytics, 9);
        ListSignalFactory listSignalFactory = module.listSignalFactory;
        Provider listSignals = module.listSignalProvider;
        InitializerFactory listInitializer = new InitializerFactory(listSignalFactory, listSignals, session, analytics, 5);
        Provider indicator = module.indicatorProvider;
        PairProvider indicatorPair = new PairProvider(indicator, analytics, 8);
        Provider identityStore = module.identityStoreProvider;
        TripleProvider identityTriple = new TripleProvider(identityStore, session, analytics, 4);
        Provider items = module.itemsProvider;
        ListProvider itemList = new ListProvider(items, 3);
        HandlerFactory itemHandler = new HandlerFactory(itemList, analytics, 11);
        PairProvider storageHandlerPair = new PairProvider(storage, handler, 10);
        HandlerFactory storageHandler = new HandlerFactory(storageHandlerPair, analytics, 13);
        FactoryProvider analyticsFactory = new FactoryProvider(analytics, 27);
        ListProvider browserList = new ListProvider(browser, 1);
        HandlerFactory browserHandler = new HandlerFactory(browserList, analytics, 9);
        PolledSignalFactory polledSignalFactory = module.polledSignalFactory;
        Provider polledSignals = module.polledSignalProvider;
        InitializerFactory polledInitializer = new InitializerFactory(polledSignalFactory, polledSignals, session, analytics, 0);
        ListProvider handlerItems = new ListProvider(handler, 4);
        HandlerFactory handlerItemsHandler = new HandlerFactory(handlerItems, analytics, 14);
        // The response info reaches the graph only through this nullable singleton. The singleton
        // is wrapped by a WrapperProvider and then a HandlerFactory with analytics.
        SingletonProvider responseInfoProvider = SingletonProvider.ofNullable(responseInfo);
        WrapperProvider responseWrapper = new WrapperProvider(responseInfoProvider, 2);
        HandlerFactory responseHandler = new HandlerFactory(responseWrapper, analytics, 3);
        Provider account = module.accountProvider;
        ServiceFactory accountService = new ServiceFactory(account, rendererConfig, defaultFlags, 2);
        HandlerFactory accountHandler = new HandlerFactory(accountService, analytics, 4);
        FactoryProvider analyticsSetFactory = new FactoryProvider(analytics, 26);
        ListProvider warmupList = new ListProvider(warmup, 0);
        HandlerFactory warmupHandler = new HandlerFactory(warmupList, analytics, 8);
        PlatformProvider configPlatform = new PlatformProvider(rendererConfig, 4);
        HandlerFactory configHandler = new HandlerFactory(configPlatform, analytics, 7);
        Provider header = module.headerProvider;
        ProviderTriple headerTriple = new ProviderTriple(rendererConfig, header, network);
        ComposedProvider headerComposed = new ComposedProvider(headerTriple, analytics, 29);
        DelayedSignalFactory delayedSignalFactory = module.delayedSignalFactory;
        Provider delayedSignals = module.delayedSignalProvider;
        TripleProvider delayedTriple = new TripleProvider(delayedSignalFactory, delayedSignals, session, 3);
        ServiceFactory configService = new ServiceFactory(handler, rendererConfig, configSource, 4);
        HandlerFactory configServiceHandler = new HandlerFactory(configService, analytics, 12);
        SharedSignalFactory sharedSignalFactory = module.sharedSignalFactory;
        Provider sharedSignals = module.sharedSignalProvider;
        InitializerFactory sharedInitializer = new InitializerFactory(sharedSignalFactory, sharedSignals, session, analytics, 1);
        FactoryProvider handlerSetFactory = new FactoryProvider(handler, 29);
        HandlerFactory handlerSetHandler = new HandlerFactory(handlerSetFactory, handler, 6);
        ScopedSignalFactory scopedSignalFactory = module.scopedSignalFactory;
        Provider scopedSignals = module.scopedSignalProvider;
        InitializerFactory scopedInitializer = new InitializerFactory(scopedSignalFactory, scopedSignals, session, analytics, 3);
        zzfmk.a();
        FactoryProvider lateFactory = new FactoryProvider(handler, 25);
        HandlerFactory lateHandler = new HandlerFactory(lateFactory, analytics, 2);
        zzfmk.a();
        Provider work = module.workProvider;
        ServiceFactory workService = new ServiceFactory(rendererConfig, work, tracking);
        ProviderFunction adComponentFunction = new ProviderFunction(adComponentModule, 1);
        // Must be assigned before the ProviderFunction on the next line and before the alias
        // resources, both of which read the field.
        this.resourceLoader = new ResourceLoader(dependencies);
        ProviderFunction resourceFunction = new ProviderFunction(this.resourceLoader, 10);
        // Sized (1, 1) for the single add of defaultFlags and the single addAll of the resource
        // function.
        ListenerSetBuilder resourceBuilder = ListenerSet.builder(1, 1);
        resourceBuilder.addAll(resourceFunction);
        resourceBuilder.add(defaultFlags);
        this.resourceListeners = resourceBuilder.build();
        zzfmk.a();
        // The only use of adComponentModule, which enters through adComponentFunction alongside
        // cookies and the resource listener set.
        CompositeProvider resourceComposite = new CompositeProvider(adComponentFunction, cookies, this.resourceListeners, 25);
        ChannelProvider bridgeChannel = new ChannelProvider(bridge, 10);
        Provider concurrency = module.concurrencyProvider;
        Provider mediation = module.mediationProvider;
        Provider mediationConfig = module.mediationConfigProvider;
        ResourceLoader resources = this.resourceLoader;
        // Takes the bridge twice, once directly and once through bridgeChannel. The same
        // bridgeChannel is reused later by the main coordinator.
        CoordinatorProvider mediationCoordinator = new CoordinatorProvider(handler, bridgeChannel, concurrency, bridge, eventPair, rendererConfig, rendererFactory, mediation, mediationConfig);
        ServiceFactory mediationService = new ServiceFactory(executor, rendererConfig, mediationConfig, 1);
        FactoryProvider resourceFactory = new FactoryProvider(this.resourceListeners, 24);
        NetworkProvider networkDefault = new NetworkProvider(configBuilder, 0);
        ProviderFunction networkFunction = new ProviderFunction(networkDefault, 20);
        WrapperProvider requestWrapper = new WrapperProvider(requestInfoProvider, 3);
        zzfmk.a();
        ComposedProvider eventConfig = new ComposedProvider(rendererConfig, eventSource, 28);
        zzfmk.a();
        Provider flagsContext = Provider.of(new ContextProvider(flags, handler, rendererConfig, mediationConfig));
        zzfmk.a();
        BridgeFactory flagsBridge = new BridgeFactory(flagsContext, (zzikp) analytics, 12);
        Provider deliveryFactory = Provider.of(new FactoryProvider(delivery, 22));
        zzfmk.a();
        Provider state = module.stateProvider;
        Provider uiSettings = module.uiSettingsProvider;
        // Receives delivery both raw and wrapped in deliveryFactory, along with analytics, state,
        // cookies, UI settings and network.
        CoordinatorProvider stateCoordinator = new CoordinatorProvider(analytics, defaultFlags, state, cookies, rendererConfig, deliveryFactory, delivery, uiSettings, network);
        OptionalProvider configOptional = new OptionalProvider(configProvider, network, 14);
        zzfmk.a();
        TripleProvider deviceTriple = new TripleProvider(handler, device, analytics, 2);
        zzfmk.a();
        NetworkFactory trackingNetwork = new NetworkFactory(tracking, handler, analytics, topicsFactory, rendererConfig, configSource);
        // The largest set, with 41 single adds and 2 addAll calls, including
        // module.extraSignalFactory taken directly from the module. Its only consumer is the
        // ProviderPair right after the build.
        ListenerSetBuilder signalSourceBuilder = ListenerSet.builder(41, 2);
        signalSourceBuilder.add(contextHandler);
        signalSourceBuilder.add(handlerListHandler);
        signalSourceBuilder.add(deliveryHandler);
        signalSourceBuilder.add(localHandler);
        signalSourceBuilder.add(fileTriple);
        signalSourceBuilder.add(storedInitializer);
        signalSourceBuilder.add(localInitializer);
        signalSourceBuilder.add(contextPair);
        signalSourceBuilder.add(listInitializer);
        signalSourceBuilder.add(indicatorPair);
        signalSourceBuilder.add(identityTriple);
        signalSourceBuilder.add(itemHandler);
        signalSourceBuilder.add(storageHandler);
        signalSourceBuilder.add(analyticsFactory);
        signalSourceBuilder.add(browserHandler);
        signalSourceBuilder.add(polledInitializer);
        signalSourceBuilder.add(handlerItemsHandler);
        signalSourceBuilder.add(responseHandler);
        signalSourceBuilder.add(accountHandler);
        signalSourceBuilder.addAll(analyticsSetFactory);
        signalSourceBuilder.add(warmupHandler);
        signalSourceBuilder.add(configHandler);
        signalSourceBuilder.add(headerComposed);
        signalSourceBuilder.add(delayedTriple);
        signalSourceBuilder.add(configServiceHandler);
        signalSourceBuilder.add(sharedInitializer);
        signalSourceBuilder.addAll(handlerSetHandler);
        signalSourceBuilder.add(scopedInitializer);
        signalSourceBuilder.add(lateHandler);
        signalSourceBuilder.add(workService);
        signalSourceBuilder.add(resourceComposite);
        signalSourceBuilder.add(mediationCoordinator);
        signalSourceBuilder.add(mediationService);
        signalSourceBuilder.add(resourceFactory);
        signalSourceBuilder.add(networkFunction);
        signalSourceBuilder.add(requestWrapper);
        signalSourceBuilder.add(eventConfig);
        signalSourceBuilder.add(flagsBridge);
        signalSourceBuilder.add(module.extraSignalFactory);
        signalSourceBuilder.add(stateCoordinator);
        signalSourceBuilder.add(configOptional);
        signalSourceBuilder.add(deviceTriple);
        signalSourceBuilder.add(trackingNetwork);
        ListenerSet signalSources = signalSourceBuilder.build();
        zzfmk.a();
        // Packs handler, the signal-source set, tokenSource and visibility. This pair is one of
        // the twelve inputs to signalRequest.
        ProviderPair sourcePair = new ProviderPair(handler, signalSources, tokenSource, visibility, 14);
        // The casts make the arguments match a ProviderPair constructor typed with zzikp and
        // zzikg. mediationPair is wrapped here as mediationTarget and again later as
        // rendererTarget.
        Provider mediationPair = Provider.of(new ProviderPair((zzikp) executor, (zzikp) mediation, (zzikg) rendererConfig, configProvider, 3));
        Provider mediationTarget = Provider.of(new TargetProvider(mediationPair, 21));
        ListenerSetBuilder mediationBuilder = ListenerSet.builder(0, 1);
        mediationBuilder.addAll(mediationTarget);
        ListenerSet mediationSignals = mediationBuilder.build();
        Provider mediationList = Provider.of(new ListProviderFactory(mediationSignals, 16));
        Provider slot = module.slotProvider;
        zzewe defaultSignal = DefaultSignalHolder.INSTANCE;
        // Combines twelve inputs, including requestHandler, the signal-source pair and the
        // mediation list. The result is used both by bannerAggregate and directly by the final
        // renderer supplier.
        SignalRequestFactory signalRequest = new SignalRequestFactory(requestHandler, configSource, slot, handlerFactory, work, requestOptional, tracking, nullProvider, sourcePair, rendererConfig, mediationList, network);
        AggregateProvider bannerAggregate = new AggregateProvider(handler, signalRequest, banner, requestComposed, tracking);
        // bannerComposed is wrapped twice by ItemProvider: once for the listener set and once as
        // requestListener.
        Provider bannerComposed = Provider.of(new ComposedProvider(bannerAggregate, tracking, 25));
        zzfmk.a();
        Provider bannerItem = Provider.of(new ItemProvider(bannerComposed, 5));
        // Sized (5, 2) to match five add calls and the two addAll calls for pairDeferred and
        // eventServiceSignal.
        ListenerSetBuilder listenerBuilder = ListenerSet.builder(5, 2);
        listenerBuilder.add(eventItem);
        listenerBuilder.add(adapterDeferred);
        listenerBuilder.add(tokenDeferred);
        listenerBuilder.addAll(pairDeferred);
        listenerBuilder.addAll(eventServiceSignal);
        listenerBuilder.add(tripleItem);
        listenerBuilder.add(bannerItem);
        ListenerSet listenerSignals = listenerBuilder.build();
        this.listenerProvider = Provider.of(new ComposedProvider(eventHolder, listenerSignals, 10));
        NetworkProvider coordinatorNetwork = new NetworkProvider(configBuilder, 2);
        Provider app = Provider.of(AppSource.INSTANCE);
        this.coordinatorProvider = Provider.of(new CoordinatorProvider(impression, configSource, bridgeChannel, concurrency, handler, coordinatorNetwork, app, executor, flags));
        ProviderFunction dependencyFunction = new ProviderFunction(dependencies, 9);
        NetworkProvider recursiveNetwork = new NetworkProvider(configBuilder, 3);
        ServiceProvider recursiveService = new ServiceProvider(eventHolder, 14);
        // Registered under "RecursiveRendererNative". The parser network below reuses the same
        // dependency function, network provider and event service in a different argument order.
        NetworkFactory recursiveRenderer = new NetworkFactory(instance, dependencyFunction, recursiveNetwork, recursiveService, impression, this.signalConfigProvider, 4);
        MapBuilder recursiveBuilder = MapProviderFactory.builder(1);
        recursiveBuilder.putProvider("RecursiveRendererNative", recursiveRenderer);
        MapProviderFactory recursiveRenderers = recursiveBuilder.build();
        // Wraps this while the lazy providers, viewProvider, firstPartySupplier, rendererProvider
        // and every field assigned after them are still null. A read through this wrapper during
        // construction would see those fields unset.
        SingletonProvider componentProvider = SingletonProvider.of(this);
        Provider objects = module.objectsProvider;
        ConsumerFactory objectsConsumer = new ConsumerFactory(cookies, componentProvider, objects, 2);
        Provider rendererSettings = module.rendererSettingsProvider;
        // The third-party and RTB renderers share requestHandler and rendererSettings and differ
        // in their renderer source and ConsumerFactory. They go into one two-entry map in
        // insertion order.
        ProviderPair thirdPartyRenderer = ProviderPair.create(requestHandler, rendererSettings, module.thirdPartyRendererProvider, objectsConsumer);
        Provider coordinator = this.coordinatorProvider;
        ProviderPair rtbRenderer = ProviderPair.create(requestHandler, rendererSettings, new BridgeFactory(deliveryFactory, (zzikp) delivery, 11), new ConsumerFactory(cookies, componentProvider, configSource, 3));
        MapBuilder externalBuilder = MapProviderFactory.builder(2);
        externalBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        externalBuilder.putProvider("RtbRendererNative", rtbRenderer);
        MapProviderFactory externalRenderers = externalBuilder.build();
        lazyContextProvider = LazyProvider.of(new FactoryProvider(handler, 0));
        zzfmk.a();
        this.lazyPairProvider = LazyProvider.of(new PairProvider(lazyContextProvider, executor, 4));
        this.viewProvider = Provider.of(new ViewFactory(handler, analytics, tokenSource));
        ParserSource parser = module.parserSource;
        zzikp lazyPair = this.lazyPairProvider;
        FactoryProvider parserFactory = new FactoryProvider(parser, 13);
        int constantsId = ConstantsId.VALUE;
        EventSourceHolder eventSourceHolder = module.eventSourceHolder;
        Provider loaderSettings = module.loaderSettingsProvider;
        Provider loaderState = module.loaderStateProvider;
        Provider media = module.mediaProvider;
        // Reads viewProvider, which is assigned just above, so the order of these two assignments
        // matters.
        this.firstPartySupplier = Provider.of(new RendererSupplier(cookies, flags, this.viewProvider, configSource, eventSourceHolder, aggregate, parserFactory, loaderSettings, loaderState, visibility, media));
        Provider loader = Provider.of(LoaderSource.INSTANCE);
        Provider responseSettings = module.responseSettingsProvider;
        Provider listenerSource = this.listenerProvider;
        Provider firstPartyAd = Provider.of(new AdSupplier(rendererConfig, objects, this.firstPartySupplier, cookies, visibility, metrics, responseSettings, loader, rendererFactory, items));
        zzfmk.a();
        // Receives lazyPair, firstPartyAd and firstPartySupplier, among eighteen inputs. The
        // loader factory is then passed to loaderComposed and again directly, next to it, to
        // loaderComposite.
        LoaderFactory loaderFactory = new LoaderFactory(cookies, lazyPair, flags, configSource, eventSourceHolder, aggregate, rendererConfig, firstPartyAd, this.firstPartySupplier, analytics, visibility, metrics, responseSettings, loader, loaderSettings, loaderState,
                rendererFactory, items);
        zzfmk.a();
        ComposedProvider loaderComposed = new ComposedProvider(loaderFactory, rendererFactory, 15);
        zzfmk.a();
        CompositeProvider loaderComposite = new CompositeProvider(loaderFactory, loaderComposed, rendererFactory, 8);
        zzfmk.a();
        Provider firstParty = module.firstPartyProvider;
        // Registered under "FirstPartyRenderer". It takes this component through componentProvider
        // and the loader composite built from the loader factory.
        RendererFactory firstPartyRenderer = new RendererFactory(componentProvider, loaderComposite, firstParty, loader, rendererFactory, configSource, cookies);
        MapBuilder firstPartyBuilder = MapProviderFactory.builder(1);
        firstPartyBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        MapProviderFactory firstPartyRenderers = firstPartyBuilder.build();
        Provider parserNetwork = Provider.of(new NetworkFactory(instance, recursiveNetwork, recursiveService, dependencyFunction, parser, impression));
        // Gathers the three renderer maps, four keys in total, together with the parser network
        // and resources. LoaderHolder and ResponseHolder both take this aggregate.
        Provider rendererAggregate = Provider.of(new AggregateProvider(recursiveRenderers, externalRenderers, firstPartyRenderers, parserNetwork, resources, 5));
        zzfmk.a();
        LoaderHolder loaderHolder = new LoaderHolder(analytics, rendererAggregate, impression, coordinator);
        zzfmk.a();
        // Takes loaderHolder and also the same renderer aggregate and coordinator that
        // loaderHolder holds, plus twelve inputs in all.
        ResponseHolder responseHolder = new ResponseHolder(handler, requestHandler, impression, listenerSource, coordinator, metrics, rendererAggregate, analytics, this.signalConfigProvider, tokenSource, loaderHolder, rendererFactory);
        TargetProvider bridgeResponse = new TargetProvider(bridge, 19);
        zzfmk.a();
        Provider adapterResponse = Provider.of(new DeferredProvider(adapter, 9));
        ListenerSetBuilder responseBuilder = ListenerSet.builder(2, 0);
        responseBuilder.add(bridgeResponse);
        responseBuilder.add(adapterResponse);
        ListenerSet responseSignals = responseBuilder.build();
        Provider responseList = Provider.of(new ListProviderFactory(responseSignals, 15));
        // Wraps an explicit null as its value. This singleton is passed to the final renderer
        // supplier.
        SingletonProvider emptyInstance = SingletonProvider.ofNullable(null);
        FactoryProvider settingsHandlerFactory = new FactoryProvider(handler, 17);
        SettingsHolder settingsHolder = module.settingsHolder;
        FactoryProvider settingsHolderFactory = new FactoryProvider(settingsHolder, 18);
        zzfmk.a();
        ConsentProvider consent = module.consentProvider;
        Provider attribute = module.attributeProvider;
        // The casts select the AggregateProvider constructor typed with zzikp and zzikg.
        // consentAggregate is shared by consentComposed and by cookieConsent.
        AggregateProvider consentAggregate = new AggregateProvider((zzikp) handler, (zzikp) consent, (zzikg) settingsHolderFactory, (zzikp) attribute, (zzikp) platform, 8);
        zzfmk.a();
        ComposedProvider consentComposed = new ComposedProvider(settingsHandlerFactory, consentAggregate, 23);
        zzfmk.a();
        ItemProvider cookieItem = new ItemProvider(cookies, 4);
        int sizeValue = SizeHolder.VALUE;
        zzfmk.a();
        ComposedProvider cookieConsent = new ComposedProvider(cookieItem, consentAggregate, 21);
        zzfmk.a();
        NetworkFactory networkRenderer = new NetworkFactory(handler, rendererConfig, cookieConsent, analytics, banner, tokenSource, 3);
        LinkedHashMap networkMap = MapFactory.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        // The single "Network" entry is held in a ProviderMap and then composed with signalList,
        // the same list factory used by the first AdSupplier.
        ProviderMap networkProviders = new ProviderMap(networkMap);
        zzfmk.a();
        ComposedProvider networkSignals = new ComposedProvider(networkProviders, signalList, 22);
        zzfmk.a();
        // Created only after all eleven inputs exist, so it must remain below every builder and
        // aggregate it takes.
        rendererProvider = Provider.of(new RendererSupplier(adSupplier, rendererConfig, requestHandler, settingsComposed, responseHolder, responseList, emptyInstance, consentComposed, signalRequest, networkSignals, this.signalConfigProvider));
        zzfmk.a();
        // Fields from here on are created after rendererProvider and listenerProvider, so neither
        // of those two takes any of them.
        this.pairListener = new DeferredProvider(pair, 21);
        this.primaryValue = new ValueHolder(8);
        this.bridgeTarget = new TargetProvider(bridge, 15);
        zzfmk.a();
        this.pairCallback = new DeferredProvider(pair, 19);
        this.eventService = new ServiceProvider(eventHolder, 5);
        this.logger = new Logger(configBuilder);
        this.eventDispatcher = new ServiceProvider(eventHolder, 10);
        bridgeCallback = new TargetProvider(bridge, 14);
        zzfmk.a();
        adapterListener = Provider.of(new DeferredProvider(adapter, 6));
        zzfmk.a();
        pairObserver = new DeferredProvider(pair, 25);
        eventObserver = new ServiceProvider(eventHolder, 1);
        bridgeObserver = new TargetProvider(bridge, 16);
        zzfmk.a();
        adapterObserver = Provider.of(new DeferredProvider(adapter, 8));
        zzfmk.a();
        pairHandler = new DeferredProvider(pair, 26);
        eventHandler = new ServiceProvider(eventHolder, 4);
        secondaryValue = new ValueHolder(12);
        fallbackValue = new ValueHolder(14);
        eventReporter = new ServiceProvider(eventHolder, 13);
        bridgeReporter = Provider.of(new TargetProvider(bridge, 17));
        rendererTarget = Provider.of(new TargetProvider(mediationPair, 20));
        zzfmk.a();
        adapterReporter = Provider.of(new DeferredProvider(adapter, 10));
        zzfmk.a();
        tokenListener = Provider.of(new DeferredProvider(token, 14));
        zzfmk.a();
        // The only place where the signalModule argument is read. It is combined with the shared
        // pair provider.
        signalListener = new DeferredProvider(signalModule, pair);
        eventMonitor = new ServiceProvider(eventHolder, 6);
        eventValue = new ValueHolder(eventHolder);
        visibilityListener = Provider.of(new ItemProvider(visibilityPair, 1));
        zzfmk.a();
        requestListener = Provider.of(new ItemProvider(bannerComposed, 6));
        zzfmk.a();
        DeferredProvider pairEventDeferred = new DeferredProvider(pair, 24);
        ServiceProvider pairEventService = new ServiceProvider(eventHolder, 12);
        ListenerSetBuilder pairEventBuilder = ListenerSet.builder(0, 2);
        pairEventBuilder.addAll(pairEventDeferred);
        pairEventBuilder.addAll(pairEventService);
        ListenerSet pairEventSignals = pairEventBuilder.build();
        // A two-member list, built with addAll only, from a pair wrapper and an event wrapper.
        pairEventListeners = Provider.of(new ListProviderFactory(pairEventSignals, 14));
        eventLoader = new ServiceProvider(eventHolder, 0);
        emptyHolder = new EmptyHolder();
        eventForwarder = new ServiceProvider(eventHolder, 3);
        messageProvider = new MessageProvider(eventHolder);
        eventRecorder = new ServiceProvider(eventHolder, 7);
        zzfmk.a();
        tripleListener = new DeferredProvider(triple, 28);
        this.defaultValue = new ValueHolder(13);
        ServiceProvider listenerService = new ServiceProvider(eventHolder, 8);
        ListenerSetBuilder eventListenerBuilder = ListenerSet.builder(0, 1);
        eventListenerBuilder.addAll(listenerService);
        ListenerSet eventListenerSignals = eventListenerBuilder.build();
        // A one-member list built with addAll from the event wrapper created just above.
        this.eventListeners = Provider.of(new ListProviderFactory(eventListenerSignals, 7));
        this.initialValue = new ValueHolder(10);
    }

    /**
     * Returns whatever rendererProvider yields from zzb, cast to Renderer. A value of any other
     * type would throw ClassCastException at the cast.
     */
    @Override
    public final Renderer a() {
        return (Renderer) rendererProvider.zzb();
    }

    /**
     * Returns the value that listenerProvider yields from zzb, cast to zzdbh. As in a, a value of
     * another type would fail at the cast.
     */
    @Override
    public final zzdbh b() {
        return (zzdbh) listenerProvider.zzb();
    }

    /**
     * Nothing is cached, so each call builds a distinct BannerRenderer from the module, this
     * component and the three caller-supplied objects.
     */
    @Override
    public final BannerRenderer c(zzcwv configuration, zzdos adState, zzdnd extras) {
        return new BannerRenderer(module, self, configuration, adState, extras);
    }

    /**
     * Mirrors c, with a zzdql extras object. Each call returns a new InterstitialRenderer sharing
     * the same module and component.
     */
    @Override
    public final InterstitialRenderer d(zzcwv configuration, zzdos adState, zzdql extras) {
        return new InterstitialRenderer(module, self, configuration, adState, extras);
    }
}

/*
 * Holds fixed integer tables of resource identifiers, grouped in two nested holder classes that
 * have no methods. Attributes pairs small int index constants with int arrays of ids, and assigns
 * every field in one static block that runs when that class is first used, so callers read its
 * values at run time. Styleable sets its fields at their declarations, so its int constants are
 * constant expressions that the compiler copies into any code that reads them. An index constant
 * is meant to pick one position in an array, but nothing here ties a given constant to a given
 * array. The only check this code allows is whether a number fits an array's length.
 */
package o;

/**
 * Acts only as a namespace for the two nested classes. Being final, it cannot be extended, and it
 * has no fields of its own, so an instance of it would carry no state.
 */
public final class ResourceIds {
    /* Attribute index constants and the attribute id arrays they index into. */
    public static final class Attributes {
        /**
         * Index values in this class run from 0 to 126, and many repeat; more than twenty are 0.
         * Equal values give no hint of which array they belong to, so check a value against the
         * length of the array it is used on rather than against other constants.
         */
        public static final int AccountChangeEventsResponse;
        public static final int AndroidPlatformCustomTrustRootIndex;
        public static final int ApiBaseClientBuilder;
        public static final int AppCompatEmojiTextHelper;
        public static final int AutoProtoEncoderDoNotUseEncoderLogEventDroppedEncoder;
        public static final int BrowserPublicKeyCredentialRequestOptionsBuilder;
        public static final int ComponentDefinitionType;
        public static final int ContinuationImpl;
        public static final int CoroutineContextElementDefaultImpls;
        public static final int CrashlyticsReportFilesPayloadFileBuilder;
        public static final int CrashpadMain;
        public static final int CustomEventExtras;
        public static final int DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder;
        public static final int DrawableWithAnimatedVisibilityChange1;
        public static final int DrawableWithAnimatedVisibilityChange2;
        public static final int DrawableWithAnimatedVisibilityChange3;
        public static final int FabPresenterExternalSyntheticLambda0;
        public static final int FabPresenterExternalSyntheticLambda1;
        public static final int FabPresenterExternalSyntheticLambda2;
        public static final int FabPresenterExternalSyntheticLambda3;
        public static final int FabPresenterExternalSyntheticLambda4;
        public static final int FabPresenterExternalSyntheticLambda5;
        public static final int FabPresenterExternalSyntheticLambda6;
        public static final int FabPresenterExternalSyntheticLambda7;
        public static final int FirebasePerfKtxRegistrar;
        public static final int ForwardingListeningExecutorService;
        public static final int GeofencingApi;
        public static final int ISO8601Utils;
        public static final int IdTokenListener;
        public static final int KeyIndex;
        public static final int L;
        public static final int MutationResult;
        public static final int NavigationRailMenuView;
        public static final int OptionalProviderExternalSyntheticLambda0;
        public static final int OptionalProviderExternalSyntheticLambda1;
        public static final int OptionalProviderExternalSyntheticLambda2;
        public static final int OverwritingInputMerger;
        public static final int PinchGestureHandlergestureListener1;
        public static final int PolystarContent1;
        public static final int PreconditionFailureOrBuilder;
        public static final int PresenterExternalSyntheticLambda0;
        public static final int Promise;
        public static final int PublicKeyCredentialDescriptor;
        public static final int R;
        public static final int RecyclerViewSavedState;
        public static final int ResourceReferenceBuilder;
        public static final int RetryStrategy;
        public static final int SafeAreaProviderManager;
        public static final int SessionLifecycleClientsendLifecycleEvents1invokeSuspendinlinedsortedBy1;
        public static final int StructuredQueryUnaryFilterOrBuilder;
        public static final int Subcomponent;
        public static final int TargetTracker;
        public static final int TitleAndButtonsMeasurerKt;
        public static final int UserProfileChangeRequestBuilder;
        public static final int a;
        public static final int absorbContent;
        public static final int access18200;
        public static final int access21800;
        public static final int access31200;
        public static final int access43200;
        public static final int access45800;
        public static final int addOverwrite;
        public static final int addPattern;
        public static final int adjustAppearance;
        public static final int applyOperation;
        public static final int applyTrimPathIfNeeded;
        public static final int b;
        public static final int c;
        public static final int calculateItemDecorationsForChild;
        public static final int canMergeColor;
        public static final int checkRows;
        public static final int clearCurrentDocument;
        public static final int clearExemplars;
        public static final int clearValue;
        public static final int computeHorizontalScrollRange;
        public static final int connectionSpecs;
        public static final int consumeChangedTouchesPayload;
        public static final int containsInvalidHostnameAsciiCodes;
        public static final int convertThrowableToException;
        public static final int createFromAnimator;
        public static final int createInstanceIdFrom;
        public static final int createRNCWebViewBridge;
        public static final int createSecondaryAnimatorProvider;
        public static final int createTranslationAppearAnimator;
        public static final int cueVideo;
        public static final int d;
        public static final int decodeInternal;
        public static final int decodeStart;
        public static final int deprecated_authenticator;
        public static final int deprecated_encodedPath;
        public static final int e;
        public static final int eglSurfaceAttrib;
        public static final int encodingStream;
        public static final int ensureRequestedIsMutable;
        public static final int f;
        public static final int failDelayedlambda0;
        public static final int flip;
        public static final int forPredicate;
        public static final int fromLongBits;
        public static final int fromZipStream;
        public static final int g;
        public static final int getAggregationsOrBuilderList;
        public static final int getAllClients;
        public static final int getBBox;
        public static final int getBackoffMetadata;
        public static final int getCacheHit;
        public static final int getCallingPid;
        public static final int getChar;
        public static final int getClientTimeUs;
        public static final int getDefaultSenderId;
        public static final int getExpansionURL;
        public static final int getFavicon;
        public static final int getFontAssetManager;
        public static final int getGreen;
        public static final int getItemIconSize;
        public static final int getJwtAudience;
        public static final int getLast;
        public static final int getLazy;
        public static final int getMonitoring;
        public static final int getOldValueBytes;
        public static final int getOpPackageName;
        public static final int getPyGenericServices;
        public static final int getReferenceDelegate;
        public static final int getRequestMethod;
        public static final int getStackTraceAsString;
        public static final int getSuccessorChildKey;
        public static final int getSupportButtonTintMode;
        public static final int getTextEndPadding;
        public static final int getTransitionName;
        public static final int getValueOfTouchPositionAbsolute;
        public static final int getWindowBackground;
        public static final int getWireProtocolParams;
        public static final int glDeleteFramebuffers;
        public static final int glDeleteVertexArrays;
        public static final int glVertexAttrib1fv;
        public static final int h;
        public static final int hasGeoPointValue;
        public static final int hasPendingWrites;
        public static final int hasRegistrySuffix;
        public static final int hideNow;
        public static final int i;
        public static final int initAnimators;
        public static final int initFastScroller;
        public static final int instantiate;
        public static final int isActivityDestroyed;
        public static final int isAuto;
        public static final int isDuplex;
        public static final int isLockScreenSolved;
        public static final int isTmpDetached;
        public static final int isValidPerfMetric;
        public static final int j;
        public static final int jitterDelayMs;
        public static final int k;
        public static final int l;
        public static final int lookAheadTest;
        public static final int m;
        public static final int mutableCopyWithCapacity;
        public static final int n;
        public static final int notifyItemRemoved;
        public static final int o;
        public static final int onChildAttachedToWindow;
        public static final int onDismiss;
        public static final int onForegroundServiceStartNotAllowedException;
        public static final int onHandle;
        public static final int onLayoutDirectionChanged;
        public static final int onTooManyRedirects;
        public static final int parseFilter;
        public static final int postDelayed;
        public static final int printStackTrace;
        public static final int q;
        public static final int r;
        public static final int r8lambdaJMI_x5BTptH_CsLFIUVK83FrFhs;
        public static final int r8lambdaPRBT9vluZpOuTsVBakDEa2zusw;
        public static final int r8lambdaSTcUG4vamUM2pIAW4iCd746KP4;
        public static final int r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E;
        public static final int readUnsafedefault;
        public static final int registerDrawable;
        public static final int removeOverlay;
        public static final int resume;
        public static final int reverseBytes;
        public static final int s;
        public static final int safeArrayToList;
        public static final int secondaryHash;
        public static final int serverTransformResults;
        public static final int setActionBarHideOffset;
        public static final int setBilling;
        public static final int setBorderSelections;
        public static final int setCardinalityValue;
        public static final int setChildrenDrawingCacheEnabled;
        public static final int setCurrentDocument;
        public static final int setExceptionDetails;
        public static final int setFabAlignmentModeAndReplaceMenu;
        public static final int setIsAuto;
        public static final int setItemRippleColor;
        public static final int setLayerType;
        public static final int setMaxEms;
        public static final int setMinPointers;
        public static final int setNegativeButtonText;
        public static final int setResource;
        public static final int setThirdPartyCookiesEnabled;
        public static final int setTypeAttr;
        public static final int setValueFrom;
        public static final int setValuePrefixBytes;
        public static final int setVersionName;
        public static final int setViewTopMarginAndGravity;
        public static final int skipDelay;
        public static final int stopLockTask;
        public static final int stuffBits;
        public static final int textViewIsNotFocused;
        public static final int u;
        public static final int updateSession;
        public static final int upperBoundType;
        public static final int useDaemonThreadFactory;
        public static final int v;
        public static final int verifyNotNull;
        public static final int w;
        public static final int whenAvailable;
        public static final int x;
        public static final int y;
        public static final int z;
        /**
         * Every array below lists its ids in strictly ascending order, so no id repeats within one
         * array. Keep new entries in that order. The same id can still appear in several arrays;
         * 2130969515 is in performOnCurrentTab, setHintEnabled and setItemTextAppearanceActive.
         * final fixes only the reference, so a write to an element from any code is seen by every
         * reader of that array.
         */
        public static final int[] performOnCurrentTab;
        public static final int[] setIconSize;
        public static final int[] isLayoutRequested;
        public static final int[] getEndY;
        public static final int[] getEndX;
        public static final int[] calculateCloseIconBounds;
        public static final int[] isStartAllDay;
        public static final int[] fromException;
        public static final int[] getNameOrBuilderList;
        /**
         * Assigned a 22-entry array in the static block; see the note there.
         */
        public static final int[] result;
        /**
         * Assigned the longest array in the class, 127 ids, which makes 126 its last valid
         * position.
         */
        public static final int[] setResponseSize;
        public static final int[] applyTargetChange;
        public static final int[] p;
        public static final int[] t;
        public static final int[] RepoManager;
        public static final int[] getWebViewClassLoader;
        public static final int[] JsonParseException;
        public static final int[] startSmoothScroll;
        public static final int[] parseNumber;
        public static final int[] fromJsonSync;
        public static final int[] StructuredQueryOrderBuilder;
        public static final int[] FieldIndexIndexOffsetExternalSyntheticLambda0;
        public static final int[] setHintEnabled;
        public static final int[] getStackFromEnd;
        public static final int[] access33800;
        public static final int[] setItemTextAppearanceActive;
        public static final int[] getShapeAppearanceModel;
        public static final int[] includeChildForAccessibility;
        public static final int[] unregisterContentObserver;

        static {
            // Java runs these assignments once, in the order written, when Attributes is
            // initialized. Another thread that touches the class during that time waits until the
            // block has finished, so it never sees some fields set and others still at their
            // default of zero.
            AccountChangeEventsResponse = 5;
            AndroidPlatformCustomTrustRootIndex = 1;
            ApiBaseClientBuilder = 4;
            AppCompatEmojiTextHelper = 1;
            AutoProtoEncoderDoNotUseEncoderLogEventDroppedEncoder = 21;
            BrowserPublicKeyCredentialRequestOptionsBuilder = 8;
            ComponentDefinitionType = 11;
            ContinuationImpl = 10;
            CoroutineContextElementDefaultImpls = 7;
            CrashlyticsReportFilesPayloadFileBuilder = 10;
            CrashpadMain = 20;
            CustomEventExtras = 0;
            DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = 5;
            DrawableWithAnimatedVisibilityChange1 = 1;
            DrawableWithAnimatedVisibilityChange2 = 2;
            DrawableWithAnimatedVisibilityChange3 = 1;
            FabPresenterExternalSyntheticLambda0 = 17;
            FabPresenterExternalSyntheticLambda1 = 16;
            FabPresenterExternalSyntheticLambda2 = 21;
            FabPresenterExternalSyntheticLambda3 = 19;
            FabPresenterExternalSyntheticLambda4 = 15;
            FabPresenterExternalSyntheticLambda5 = 9;
            FabPresenterExternalSyntheticLambda6 = 13;
            FabPresenterExternalSyntheticLambda7 = 12;
            FirebasePerfKtxRegistrar = 14;
            ForwardingListeningExecutorService = 2;
            GeofencingApi = 3;
            ISO8601Utils = 4;
            IdTokenListener = 11;
            KeyIndex = 26;
            L = 3;
            MutationResult = 14;
            NavigationRailMenuView = 11;
            OptionalProviderExternalSyntheticLambda0 = 26;
            OptionalProviderExternalSyntheticLambda1 = 17;
            OptionalProviderExternalSyntheticLambda2 = 25;
            OverwritingInputMerger = 10;
            PinchGestureHandlergestureListener1 = 20;
            PolystarContent1 = 22;
            PreconditionFailureOrBuilder = 4;
            PresenterExternalSyntheticLambda0 = 2;
            Promise = 3;
            PublicKeyCredentialDescriptor = 3;
            R = 1;
            RecyclerViewSavedState = 15;
            ResourceReferenceBuilder = 27;
            RetryStrategy = 6;
            SafeAreaProviderManager = 3;
            SessionLifecycleClientsendLifecycleEvents1invokeSuspendinlinedsortedBy1 = 0;
            StructuredQueryUnaryFilterOrBuilder = 22;
            Subcomponent = 3;
            TargetTracker = 9;
            TitleAndButtonsMeasurerKt = 4;
            UserProfileChangeRequestBuilder = 6;
            a = 11;
            absorbContent = 6;
            access18200 = 1;
            access21800 = 1;
            access31200 = 2;
            access43200 = 12;
            access45800 = 5;
            addOverwrite = 12;
            addPattern = 10;
            // 28 is the last position of the 29-entry performOnCurrentTab. It also fits the longer
            // setItemTextAppearanceActive and setResponseSize, so the value alone does not show
            // which array it is meant for.
            adjustAppearance = 28;
            applyOperation = 6;
            applyTrimPathIfNeeded = 19;
            b = 8;
            c = 13;
            // 126 is the highest value here and exactly the last position of setResponseSize,
            // which holds 127 ids. It exceeds the length of every other array in the class, where
            // reading at it throws ArrayIndexOutOfBoundsException.
            calculateItemDecorationsForChild = 126;
            canMergeColor = 7;
            checkRows = 17;
            clearCurrentDocument = 8;
            clearExemplars = 13;
            clearValue = 6;
            computeHorizontalScrollRange = 15;
            connectionSpecs = 13;
            consumeChangedTouchesPayload = 2;
            containsInvalidHostnameAsciiCodes = 6;
            convertThrowableToException = 3;
            createFromAnimator = 1;
            createInstanceIdFrom = 2;
            createRNCWebViewBridge = 10;
            createSecondaryAnimatorProvider = 22;
            createTranslationAppearAnimator = 0;
            cueVideo = 13;
            d = 14;
            decodeInternal = 1;
            decodeStart = 2;
            deprecated_authenticator = 2;
            deprecated_encodedPath = 1;
            e = 18;
            // 119, like the other assigned values from 116 to 126 and also 86, falls inside only
            // the 127-entry setResponseSize. Removing entries from that array would push these
            // values past its end.
            eglSurfaceAttrib = 119;
            encodingStream = 8;
            ensureRequestedIsMutable = 6;
            f = 86;
            failDelayedlambda0 = 11;
            flip = 4;
            forPredicate = 25;
            fromLongBits = 15;
            fromZipStream = 4;
            g = 0;
            getAggregationsOrBuilderList = 23;
            getAllClients = 0;
            getBBox = 16;
            getBackoffMetadata = 4;
            getCacheHit = 20;
            getCallingPid = 2;
            getChar = 3;
            getClientTimeUs = 7;
            getDefaultSenderId = 8;
            getExpansionURL = 2;
            getFavicon = 9;
            getFontAssetManager = 14;
            getGreen = 5;
            getItemIconSize = 9;
            getJwtAudience = 12;
            getLast = 1;
            getLazy = 125;
            getMonitoring = 4;
            getOldValueBytes = 0;
            getOpPackageName = 9;
            getPyGenericServices = 5;
            getReferenceDelegate = 0;
            getRequestMethod = 1;
            getStackTraceAsString = 4;
            getSuccessorChildKey = 5;
            getSupportButtonTintMode = 1;
            getTextEndPadding = 7;
            getTransitionName = 24;
            getValueOfTouchPositionAbsolute = 0;
            // 29 is one past the end of performOnCurrentTab, which has positions 0 to 28, so using
            // it there throws ArrayIndexOutOfBoundsException. It is exactly the last position of
            // the 30-entry setItemTextAppearanceActive.
            getWindowBackground = 29;
            getWireProtocolParams = 1;
            glDeleteFramebuffers = 7;
            glDeleteVertexArrays = 0;
            glVertexAttrib1fv = 1;
            h = 19;
            hasGeoPointValue = 2;
            hasPendingWrites = 13;
            hasRegistrySuffix = 14;
            hideNow = 5;
            i = 120;
            initAnimators = 2;
            initFastScroller = 117;
            instantiate = 18;
            isActivityDestroyed = 5;
            isAuto = 3;
            isDuplex = 0;
            isLockScreenSolved = 7;
            isTmpDetached = 14;
            isValidPerfMetric = 0;
            j = 116;
            jitterDelayMs = 1;
            k = 118;
            l = 124;
            lookAheadTest = 13;
            m = 121;
            mutableCopyWithCapacity = 0;
            n = 123;
            notifyItemRemoved = 0;
            o = 0;
            onChildAttachedToWindow = 2;
            onDismiss = 4;
            onForegroundServiceStartNotAllowedException = 10;
            onHandle = 8;
            onLayoutDirectionChanged = 11;
            onTooManyRedirects = 15;
            parseFilter = 0;
            postDelayed = 10;
            printStackTrace = 27;
            q = 0;
            r = 0;
            r8lambdaJMI_x5BTptH_CsLFIUVK83FrFhs = 7;
            r8lambdaPRBT9vluZpOuTsVBakDEa2zusw = 3;
            r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 = 9;
            r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E = 0;
            readUnsafedefault = 0;
            registerDrawable = 2;
            removeOverlay = 0;
            resume = 7;
            reverseBytes = 18;
            s = 2;
            safeArrayToList = 4;
            secondaryHash = 5;
            serverTransformResults = 1;
            setActionBarHideOffset = 0;
            setBilling = 2;
            setBorderSelections = 3;
            setCardinalityValue = 2;
            setChildrenDrawingCacheEnabled = 28;
            setCurrentDocument = 2;
            setExceptionDetails = 0;
            setFabAlignmentModeAndReplaceMenu = 4;
            setIsAuto = 12;
            setItemRippleColor = 1;
            setLayerType = 0;
            setMaxEms = 3;
            setMinPointers = 3;
            setNegativeButtonText = 3;
            setResource = 5;
            setThirdPartyCookiesEnabled = 1;
            setTypeAttr = 12;
            setValueFrom = 122;
            setValuePrefixBytes = 3;
            setVersionName = 0;
            setViewTopMarginAndGravity = 15;
            skipDelay = 7;
            stopLockTask = 2;
            stuffBits = 8;
            textViewIsNotFocused = 0;
            u = 3;
            updateSession = 16;
            upperBoundType = 12;
            useDaemonThreadFactory = 6;
            v = 2;
            verifyNotNull = 3;
            w = 1;
            whenAvailable = 1;
            x = 5;
            y = 0;
            z = 1;
            // 29 ids, all in the upper of the two numeric groups this file uses (above 2130000000,
            // as opposed to the ones below 17000000). Ten of them (2130968862 to 2130968867,
            // 2130969310, 2130969515, 2130969654, 2130969775) also appear in
            // setItemTextAppearanceActive. Each array is a separate object, so editing an id in
            // one leaves the other unchanged.
            performOnCurrentTab = new int[]{2130968655, 2130968663, 2130968664, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968956, 2130968974, 2130968975, 2130969006, 2130969137, 2130969144, 2130969152, 2130969153, 2130969157, 2130969172, 2130969194, 2130969310, 2130969460, 2130969515, 2130969527, 2130969528, 2130969654, 2130969658, 2130969775, 2130969788};
            // A one-entry array, like isLayoutRequested and applyTargetChange, where only position
            // 0 is valid. Any non-zero index constant throws ArrayIndexOutOfBoundsException on it.
            setIconSize = new int[]{16842931};
            isLayoutRequested = new int[]{16843071};
            // Six ids. Five of them (2130968655, 2130968663, 2130969137, 2130969658, 2130969788)
            // also occur in performOnCurrentTab, in the same relative order, with 2130968783
            // placed between them to keep the ascending sort.
            getEndY = new int[]{2130968655, 2130968663, 2130968783, 2130969137, 2130969658, 2130969788};
            getEndX = new int[]{2130969029, 2130969178};
            // Eight ids: one from the lower group first, then seven from the upper group.
            // Ascending order puts every lower-group id ahead of every upper-group id, and the
            // same layout holds in each mixed array below.
            calculateCloseIconBounds = new int[]{16842994, 2130968717, 2130968718, 2130969299, 2130969300, 2130969456, 2130969600, 2130969616};
            isStartAllDay = new int[]{16843033, 2130969629, 2130969773, 2130969774};
            fromException = new int[]{16843074, 2130969768, 2130969769, 2130969770};
            // Seven ids, all in the lower group. Its first id, 16842804, also opens the result
            // array, and the rest are consecutive apart from the jump from 16843120 to 16843666.
            getNameOrBuilderList = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // 22 ids, so positions 0 to 21. Its last four ids (2130969114, 2130969123, 2130969703,
            // 2130969752) are also the last four of access33800, which puts them at positions 18
            // to 21 here and 12 to 15 there. One id ends up at a different index in each array.
            result = new int[]{16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968994, 2130968995, 2130969010, 2130969083, 2130969114, 2130969123, 2130969221, 2130969292, 2130969703, 2130969752};
            // 127 ids: two from the lower group, then 125 from the upper group. The index values
            // 116 to 126 and 86 fit only in this array. Inserting or removing an id before a given
            // position shifts every later entry by one, so any constant used as a position past
            // that point would read a different id.
            setResponseSize = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968623, 2130968624, 2130968625, 2130968626, 2130968641, 2130968691, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968720, 2130968721, 2130968737, 2130968747, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802, 2130968803, 2130968820, 2130968822, 2130968833, 2130968877, 2130968970, 2130968971, 2130968972, 2130968977, 2130968982, 2130968999, 2130969000, 2130969003, 2130969004, 2130969005, 2130969152, 2130969168, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969486, 2130969487, 2130969488, 2130969514, 2130969516, 2130969532, 2130969534, 2130969535, 2130969536, 2130969580, 2130969581, 2130969582, 2130969583, 2130969626, 2130969627, 2130969668, 2130969726, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734, 2130969735, 2130969741, 2130969742, 2130969790, 2130969791, 2130969793, 2130969794, 2130969831, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850};
            applyTargetChange = new int[]{2130968627};
            p = new int[]{16843016, 2130968734, 2130968735, 2130968736};
            t = new int[]{16843015, 2130968715, 2130968722, 2130968723};
            RepoManager = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968975, 2130968980, 2130969382, 2130969596};
            getWebViewClassLoader = new int[]{16843436, 16843437};
            // Six lower-group ids. Five of them (16842766, 16842960, 16843156, 16843230, 16843231)
            // also appear in startSmoothScroll, but 16843232 does not, so the two arrays cannot be
            // swapped for each other.
            JsonParseException = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            // 23 ids: thirteen from the lower group, then ten from the upper group. Index values
            // up to 22 fit, so 23 and above are out of range here.
            startSmoothScroll = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968861, 2130969163, 2130969164, 2130969468, 2130969594, 2130969796};
            parseNumber = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969520, 2130969648};
            fromJsonSync = new int[]{16843126, 16843465, 2130969475};
            StructuredQueryOrderBuilder = new int[]{2130969478, 2130969484};
            // 17 ids, four from the lower group and thirteen from the upper group, so only index
            // values 0 to 16 are valid.
            FieldIndexIndexOffsetExternalSyntheticLambda0 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968776, 2130968853, 2130968964, 2130969132, 2130969165, 2130969223, 2130969529, 2130969530, 2130969578, 2130969579, 2130969653, 2130969664, 2130969833};
            setHintEnabled = new int[]{16842930, 16843126, 16843131, 16843362, 2130969515};
            // 14 ids. Its third, 16843074, is also the first id of fromException, so the same id
            // sits at position 2 here and position 0 there.
            getStackFromEnd = new int[]{16843044, 16843045, 16843074, 2130969599, 2130969628, 2130969666, 2130969667, 2130969669, 2130969762, 2130969763, 2130969764, 2130969802, 2130969809, 2130969810};
            // 16 ids: twelve from the lower group, covering positions 0 to 11, then four from the
            // upper group at positions 12 to 15.
            access33800 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969114, 2130969123, 2130969703, 2130969752};
            // 30 ids, the second-longest array, with positions 0 to 29. It starts with two
            // lower-group ids, and from 2130969775 onward it holds a near-consecutive run that
            // ends at 2130969787.
            setItemTextAppearanceActive = new int[]{16842927, 16843072, 2130968716, 2130968784, 2130968785, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969310, 2130969312, 2130969375, 2130969383, 2130969457, 2130969458, 2130969515, 2130969654, 2130969656, 2130969657, 2130969775, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969786, 2130969787};
            getShapeAppearanceModel = new int[]{16842752, 16842970, 2130969480, 2130969483, 2130969754};
            includeChildForAccessibility = new int[]{16842964, 2130968665, 2130968666};
            // Three lower-group ids. Its second, 16842994, is also the first entry of
            // calculateCloseIconBounds.
            unregisterContentObserver = new int[]{16842960, 16842994, 16842995};
        }
    }

    /**
     * Unlike Attributes, every int field here has a constant initializer, which makes it a
     * constant variable. The compiler copies its value into each class that reads it, so changing
     * a number here also requires recompiling those classes. The two arrays are still created at
     * run time, when this class is initialized.
     */
    public static final class Styleable
    {
        /**
         * Two upper-group ids in ascending order, so only positions 0 and 1 are valid.
         */
        public static final int[] ARRAY_A = new int[]{2130969216, 2130969643};
        /**
         * Seven ids: one from the lower group, then six from the upper group in ascending order,
         * giving positions 0 to 6.
         */
        public static final int[] ARRAY_B = new int[]{16842931, 2130969227, 2130969228, 2130969229, 2130969274, 2130969283, 2130969284};

        /**
         * ATTR_0A through ATTR_6 take the values 0 to 6, one for each position of the seven-entry
         * ARRAY_B. Any of them from 2 upward is past the end of the two-entry ARRAY_A.
         */
        public static final int ATTR_0A = 0;
        public static final int ATTR_1A = 1;
        public static final int ATTR_2 = 2;
        public static final int ATTR_3 = 3;
        public static final int ATTR_4 = 4;
        public static final int ATTR_5 = 5;
        public static final int ATTR_6 = 6;

        /**
         * ATTR_0B and ATTR_1B take 0 and 1, which fit both arrays. They equal ATTR_0A and ATTR_1A,
         * so comparing these constants cannot tell the two groups apart.
         */
        public static final int ATTR_0B = 0;
        public static final int ATTR_1B = 1;
    }
}

/*
 * Immutable settings object copied from the mutable nested builder, whose constructor fills in
 * numeric and flag defaults. Callers construct the builder with a provider, adjust its public
 * fields, then pass it to the public constructor, which reads each needed builder field once.
 * Several values land under fields with different names, so the mapping in the constructor is the
 * reference for where a builder value ends up. The nested performOnCurrentTab is a factory that
 * builds an isCloseIconStateful from a long argument list, and every settings object stores a new
 * one of these factories.
 */
package o;

import android.content.Context;

/**
 * Every field is final and set only in the private constructor, so reassigning builder fields
 * afterwards does not change an existing instance.
 */
public final class getResponseExtras {
    final boolean setChildrenDrawingCacheEnabled;
    final mergeFirestoreV1Action.isValidPerfMetric RetryStrategy;
    final boolean setViewTopMarginAndGravity;
    final mergeFirestoreV1Action setCardinalityValue;
    final boolean DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder;
    final boolean getOldValueBytes;
    final boolean setThirdPartyCookiesEnabled;
    final int setIconSize;
    final int isValidPerfMetric;
    final int OverwritingInputMerger;
    final int skipDelay;
    final boolean setCurrentDocument;
    final int isLayoutRequested;
    final boolean getEndY;
    final boolean getReferenceDelegate;
    final jitterDelayMs ApiBaseClientBuilder;
    final setHeaders<Boolean> fixedHeaders;
    final boolean getCacheHit;
    final boolean hasRegistrySuffix;
    final setHeaders<Boolean> calculateCloseIconBounds;
    final boolean printStackTrace;
    final long getEndX;
    final boolean layoutRequested;
    public final boolean setMaxEms;
    public final boolean viewTopMarginAndGravity;
    final boolean StructuredQueryUnaryFilterOrBuilder;
    public final boolean cacheHit;
    public final boolean stackTraceEnabled;
    final int oldValueBytes;
    final boolean performOnCurrentTab;
    final int createTranslationAppearAnimator;
    final boolean jitterDelayMs;
    public final boolean lookAheadTest;
    final boolean getSuccessorChildKey;
    final boolean createInstanceIdFrom;
    final boolean getSupportButtonTintMode;
    public final boolean maxEmsEnabled;
    private final boolean endXEnabled;
    final IntentSenderForResultStarter Promise;

    static {
        // Runs once when the class loads and creates an instance of the nested
        // createTranslationAppearAnimator through its byte constructor; the reference is not kept.
        new createTranslationAppearAnimator((byte) 0);
    }

    /**
     * Reads the builder in one pass; the builder itself is not stored.
     */
    private getResponseExtras(isValidPerfMetric builder) {
        this.setChildrenDrawingCacheEnabled = builder.DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder;
        this.RetryStrategy = builder.RetryStrategy;
        this.setViewTopMarginAndGravity = builder.topMarginAndGravity;
        this.setCardinalityValue = builder.getStackTraceAsString;
        this.DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = builder.setCardinalityValue;
        this.getOldValueBytes = builder.getSupportButtonTintMode;
        this.setThirdPartyCookiesEnabled = builder.thirdPartyCookies;
        // Numeric defaults travel under new names: with an untouched builder, setIconSize gets
        // 10000, isValidPerfMetric gets 40 and, a few lines below, isLayoutRequested gets 2048.
        this.setIconSize = builder.jitterDelayMs;
        this.isValidPerfMetric = builder.performOnCurrentTab;
        // OverwritingInputMerger and skipDelay take each other's builder values: a builder with
        // skipDelay = 3 and OverwritingInputMerger = 7 yields OverwritingInputMerger 3 and
        // skipDelay 7.
        this.OverwritingInputMerger = builder.skipDelay;
        this.skipDelay = builder.OverwritingInputMerger;
        this.setCurrentDocument = builder.setCurrentDocument;
        this.isLayoutRequested = builder.getReferenceDelegate;
        this.getEndY = builder.setChildrenDrawingCacheEnabled;
        this.getReferenceDelegate = builder.referenceDelegate;
        jitterDelayMs ms = builder.ApiBaseClientBuilder;
        // Each settings object gets its own performOnCurrentTab factory instance.
        this.ApiBaseClientBuilder = new performOnCurrentTab();
        setHeaders<Boolean> getEndY = builder.getEndY;
        // fixedHeaders comes from the shared onScrollUp.createTranslationAppearAnimator value,
        // which is passed through ConstraintLayoutLayoutParams.jitterDelayMs before it is stored.
        setHeaders<Boolean> headers = onScrollUp.createTranslationAppearAnimator;
        ConstraintLayoutLayoutParams.jitterDelayMs(headers, "");
        this.fixedHeaders = headers;
        this.getCacheHit = builder.StructuredQueryUnaryFilterOrBuilder;
        this.hasRegistrySuffix = builder.hasRegistrySuffix;
        // Keeps the builder's reference, which starts as the value the builder constructor got
        // from onScrollUp.isValidPerfMetric(Boolean.FALSE).
        this.calculateCloseIconBounds = builder.calculateCloseIconBounds;
        this.printStackTrace = builder.lookAheadTest;
        this.getEndX = builder.endX;
        this.layoutRequested = builder.isLayoutRequested;
        this.setMaxEms = builder.maxEms;
        this.viewTopMarginAndGravity = builder.setViewTopMarginAndGravity;
        this.StructuredQueryUnaryFilterOrBuilder = builder.unaryFilter;
        this.cacheHit = builder.getCacheHit;
        this.stackTraceEnabled = builder.printStackTrace;
        // With builder defaults, oldValueBytes is 20 and createTranslationAppearAnimator is 30.
        this.oldValueBytes = builder.getOldValueBytes;
        this.performOnCurrentTab = builder.setIconSize;
        this.createTranslationAppearAnimator = builder.createTranslationAppearAnimator;
        this.jitterDelayMs = builder.isValidPerfMetric;
        this.lookAheadTest = builder.lookAhead;
        this.getSuccessorChildKey = builder.getSuccessorChildKey;
        this.createInstanceIdFrom = builder.Promise;
        this.getSupportButtonTintMode = builder.setThirdPartyCookiesEnabled;
        this.maxEmsEnabled = builder.setMaxEms;
        this.endXEnabled = builder.getEndX;
        this.Promise = builder.createInstanceIdFrom;
    }

    /**
     * Public entry point; the byte argument is ignored and construction delegates to the private
     * constructor.
     */
    public getResponseExtras(isValidPerfMetric builder, byte unused) {
        this(builder);
    }

    /**
     * Mutable builder: every field except provider is public and may be set in any order before
     * the builder is handed to getResponseExtras. Fields the constructor does not set keep Java
     * defaults (false, 0, 0L or null).
     */
    public static final class isValidPerfMetric {
        public jitterDelayMs ApiBaseClientBuilder;
        public boolean DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder;
        public boolean referenceDelegate;
        public boolean maxEms;
        public boolean lookAhead;
        public int OverwritingInputMerger;
        public boolean Promise;
        public mergeFirestoreV1Action.isValidPerfMetric RetryStrategy;
        public long endX;
        public boolean StructuredQueryUnaryFilterOrBuilder;
        public boolean getCacheHit;
        public boolean getEndX;
        public setHeaders<Boolean> getEndY;
        public mergeFirestoreV1Action getStackTraceAsString;
        public boolean getSuccessorChildKey;
        public boolean getSupportButtonTintMode;
        public boolean hasRegistrySuffix;
        public boolean isLayoutRequested;
        public boolean isValidPerfMetric;
        public boolean lookAheadTest;
        public boolean printStackTrace;
        public boolean topMarginAndGravity;
        public boolean thirdPartyCookies;
        public boolean setCardinalityValue;
        public boolean setChildrenDrawingCacheEnabled;
        public boolean setCurrentDocument;
        public boolean setIconSize;
        public boolean setMaxEms;
        public boolean setThirdPartyCookiesEnabled;
        public int skipDelay;
        /**
         * Set once in the constructor and never reassigned.
         */
        private final getEndMs.jitterDelayMs provider;
        public int jitterDelayMs;
        public int performOnCurrentTab;
        public int getReferenceDelegate;
        public setHeaders<Boolean> calculateCloseIconBounds;
        public boolean setViewTopMarginAndGravity;
        public boolean unaryFilter;
        public int getOldValueBytes;
        public int createTranslationAppearAnimator;
        public IntentSenderForResultStarter createInstanceIdFrom;

        /**
         * The provider goes through ConstraintLayoutLayoutParams.performOnCurrentTab before it is
         * stored, then the non-default values below are filled in; the two true flags reach the
         * settings object as viewTopMarginAndGravity and StructuredQueryUnaryFilterOrBuilder.
         */
        public isValidPerfMetric(getEndMs.jitterDelayMs provider) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(provider, "");
            this.provider = provider;
            this.jitterDelayMs = 10000;
            this.performOnCurrentTab = 40;
            this.getReferenceDelegate = 2048;
            // calculateCloseIconBounds starts as onScrollUp.isValidPerfMetric(Boolean.FALSE),
            // passed through ConstraintLayoutLayoutParams.jitterDelayMs before it is kept.
            setHeaders<Boolean> headers = onScrollUp.isValidPerfMetric(Boolean.FALSE);
            ConstraintLayoutLayoutParams.jitterDelayMs(headers, "");
            this.calculateCloseIconBounds = headers;
            this.setViewTopMarginAndGravity = true;
            this.unaryFilter = true;
            this.getOldValueBytes = 20;
            this.createTranslationAppearAnimator = 30;
            // Starts as a new IntentSenderForResultStarter and becomes the settings object's
            // Promise field.
            this.createInstanceIdFrom = new IntentSenderForResultStarter((byte) 0);
        }
    }

    /**
     * Holds no state; its private no-argument constructor is reachable from outside only through
     * the byte overload.
     */
    public static final class createTranslationAppearAnimator {
        private createTranslationAppearAnimator() {
        }

        public createTranslationAppearAnimator(byte unused) {
            this();
        }
    }

    /**
     * Implementation of the jitterDelayMs factory contract, and the one every getResponseExtras
     * stores in ApiBaseClientBuilder.
     */
    public static final class performOnCurrentTab implements jitterDelayMs {
        @Override
        public final isCloseIconStateful performOnCurrentTab(Context context, maybeInitializeAnimators animators, signalNextWaiter waiter, requiresAccount account, boolean firstFlag, boolean secondFlag, boolean thirdFlag, setAllowFontScaling scaling, isNull in, onAppCheckRevoked revoked, computeUInt64SizeNoTag<FirebaseAnalyticsEvent, clearProvided> provided, computeUInt64SizeNoTag<FirebaseAnalyticsEvent, setCheckableResource> checkableResource, setOrigin origin, setOrigin secondOrigin, goAway away, needsDispatch dispatch, int firstValue, int secondValue, boolean fourthFlag, int thirdValue, HelpLink link, boolean fifthFlag, int fourthValue) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(context, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(animators, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(waiter, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(account, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(scaling, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(in, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(revoked, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(provided, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(checkableResource, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(origin, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(secondOrigin, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(away, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(dispatch, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(link, "");
            return new isCloseIconStateful(context, animators, waiter, account, firstFlag, secondFlag, thirdFlag, scaling, in, provided, checkableResource, origin, secondOrigin, away, dispatch, firstValue, secondValue, fourthFlag, thirdValue, link, fifthFlag, fourthValue);
        }
    }

    /**
     * Factory contract for isCloseIconStateful; getResponseExtras keeps an instance in
     * ApiBaseClientBuilder, and the builder has a public field of the same type.
     */
    public interface jitterDelayMs {
        isCloseIconStateful performOnCurrentTab(Context context, maybeInitializeAnimators animators, signalNextWaiter waiter, requiresAccount account, boolean firstFlag, boolean secondFlag, boolean thirdFlag, setAllowFontScaling scaling, isNull in, onAppCheckRevoked revoked, computeUInt64SizeNoTag<FirebaseAnalyticsEvent, clearProvided> provided, computeUInt64SizeNoTag<FirebaseAnalyticsEvent, setCheckableResource> checkableResource, setOrigin origin, setOrigin secondOrigin, goAway away, needsDispatch dispatch, int firstValue, int secondValue, boolean fourthFlag, int thirdValue, HelpLink link, boolean fifthFlag, int fourthValue);
    }
}

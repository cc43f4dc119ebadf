/*
 * Walks a chain of ConstraintWidget objects along one orientation. It starts at startWidget and
 * follows end-to-start anchor links only while both sides point at each other. On the way,
 * calculate counts widgets, sums sizes, collects match-constraint widgets and their weights, and
 * writes per-orientation forward links into each widget's CoroutineContextElementDefaultImpls and
 * getEndX arrays. The results stay in this object's fields for callers to read after calculate
 * returns. The constructor only stores the start widget, the orientation and the RTL flag.
 */
package o;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class ChainAnalyzer {
    protected int chainCount;
    private int totalSize;
    private int visibleCount;
    private boolean isWrapChain;
    private int orientation;
    protected ConstraintWidget startWidget;
    private boolean hasDimensionRatio;
    protected float totalWeight = 0.0f;
    protected ConstraintWidget firstChainWidget;
    protected ConstraintWidget lastChainWidget;
    private int totalSizeWithMargins;
    protected int matchCount;
    protected ConstraintWidget tailWidget;
    protected ConstraintWidget headWidget;
    private boolean isRtl;
    protected boolean isMatchConstrained;
    /**
     * Holds the match-constraint widgets of mode 0 or 3 in chain order, and stays null if there
     * are none.
     */
    protected ArrayList<ConstraintWidget> matchWidgets;
    private ConstraintWidget firstVisible;
    private ConstraintWidget lastLinked;
    private boolean hasPositiveWeight;
    protected boolean hasNegativeWeight;
    boolean unusedFlag;

    public ChainAnalyzer(ConstraintWidget startWidget, int orientation, boolean isRtl) {
        this.startWidget = startWidget;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    final void calculate() {
        // Each orientation owns two consecutive Promise slots: orientation 0 uses slots 0 and 1,
        // and orientation 1 uses slots 2 and 3.
        int startSide = this.orientation * 2;
        ConstraintWidget last = this.startWidget;
        // Starts true and is cleared by any match-constraint widget that has one of the checked
        // fields nonzero or a nonzero OptionalProviderExternalSyntheticLambda0.
        this.isWrapChain = true;
        // Trails one step behind last, so after the loop it holds the final widget reached.
        ConstraintWidget firstBaseMatchConstraintWidget = last;
        boolean done = false;
        // Walk the chain while each widget's end anchor and the next widget's start anchor point at each other.
        while (!done) {
            // Every widget reached is counted here, including those whose AppCompatEmojiTextHelper
            // is 8, which skip the block below; counters are never reset, so a second call adds
            // onto the first results.
            this.chainCount++;
            // Clears this widget's forward links before they are rewritten below, so links from an
            // earlier pass don't survive.
            last.CoroutineContextElementDefaultImpls[this.orientation] = null;
            last.getEndX[this.orientation] = null;
            if (last.AppCompatEmojiTextHelper != 8) {
                this.visibleCount++;
                ConstraintWidget.DimensionBehaviour dimensionBehaviour = this.orientation == 0 ? last.getSuccessorChildKey[0] : this.orientation == 1 ? last.getSuccessorChildKey[1] : null;
                if (dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Orientation 0 adds getBackoffMetadata and orientation 1 adds
                    // OptionalProviderExternalSyntheticLambda2; the inner AppCompatEmojiTextHelper
                    // checks always pass here because of the enclosing if.
                    this.totalSizeWithMargins += this.orientation == 0 ? last.AppCompatEmojiTextHelper != 8 ? last.getBackoffMetadata : 0 : (this.orientation != 1 || last.AppCompatEmojiTextHelper == 8) ? 0 : last.OptionalProviderExternalSyntheticLambda2;
                }
                this.totalSizeWithMargins += last.Promise[startSide].setIconSize();
                this.totalSizeWithMargins += last.Promise[startSide + 1].setIconSize();
                // totalSize sums only the two anchor values of each visible widget, with no widget
                // dimension and no trimming at the ends.
                this.totalSize += last.Promise[startSide].setIconSize();
                this.totalSize += last.Promise[startSide + 1].setIconSize();
                if (this.firstChainWidget == null) {
                    this.firstChainWidget = last;
                }
                this.lastChainWidget = last;
                if (last.getSuccessorChildKey[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Modes 0, 3 and 2 are counted in matchCount, but only modes 0 and 3 also go
                    // into matchWidgets below.
                    if (last.convertThrowableToException[this.orientation] == 0 || last.convertThrowableToException[this.orientation] == 3 || last.convertThrowableToException[this.orientation] == 2) {
                        this.matchCount++;
                        float weight = last.getNameOrBuilderList[this.orientation];
                        // Weights of zero or below add nothing to totalWeight.
                        if (weight > 0.0f) {
                            this.totalWeight += last.getNameOrBuilderList[this.orientation];
                        }
                        if (last.AppCompatEmojiTextHelper != 8 && last.getSuccessorChildKey[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (last.convertThrowableToException[this.orientation] == 0 || last.convertThrowableToException[this.orientation] == 3)) {
                            // A weight of exactly 0 sets hasPositiveWeight.
                            if (weight < 0.0f) {
                                this.hasNegativeWeight = true;
                            } else {
                                this.hasPositiveWeight = true;
                            }
                            if (this.matchWidgets == null) {
                                this.matchWidgets = new ArrayList<>();
                            }
                            this.matchWidgets.add(last);
                        }
                        // firstVisible and lastLinked track the first and the latest widget
                        // counted in matchCount; each new one is linked from the previous one
                        // through getEndX, which forms a second list inside the chain.
                        if (this.firstVisible == null) {
                            this.firstVisible = last;
                        }
                        if (this.lastLinked != null) {
                            this.lastLinked.getEndX[this.orientation] = last;
                        }
                        this.lastLinked = last;
                    }
                    if (this.orientation == 0) {
                        if (last.r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E != 0) {
                            this.isWrapChain = false;
                        } else if (last.setThirdPartyCookiesEnabled != 0 || last.calculateCloseIconBounds != 0) {
                            this.isWrapChain = false;
                        }
                    } else if (last.createInstanceIdFrom != 0 || last.getOldValueBytes != 0 || last.getSupportButtonTintMode != 0) {
                        this.isWrapChain = false;
                    }
                    // Only match-constraint widgets can set hasDimensionRatio.
                    if (last.OptionalProviderExternalSyntheticLambda0 != 0.0f) {
                        this.isWrapChain = false;
                        this.hasDimensionRatio = true;
                    }
                }
            }
            // Skipped on the first pass, when both refer to startWidget, so no widget links to
            // itself; later passes link the previous widget to this one, whether it is visible or
            // not.
            if (firstBaseMatchConstraintWidget != last) {
                firstBaseMatchConstraintWidget.CoroutineContextElementDefaultImpls[this.orientation] = last;
            }
            ConstraintWidget nextWidget = null;
            mutableCopyWithCapacity next = last.Promise[startSide + 1].skipDelay;
            if (next != null) {
                ConstraintWidget candidate = next.jitterDelayMs_3;
                // The candidate is accepted only if its start anchor points back at this widget,
                // so a one-sided link ends the chain.
                if (candidate.Promise[startSide].skipDelay != null && candidate.Promise[startSide].skipDelay.jitterDelayMs_3 == last) {
                    nextWidget = candidate;
                }
            }
            // With no mutual link, the loop ends with last as the final widget.
            if (nextWidget == null) {
                nextWidget = last;
                done = true;
            }
            firstBaseMatchConstraintWidget = last;
            last = nextWidget;
        }
        // Removes the outer anchor values at both ends, so only inner ones count; for example,
        // three visible fixed widgets 10, 20 and 30 wide, with anchor value 2 on every side, give
        // 14+24+34 = 72 and then 72-2-2 = 68, while totalSize is 12.
        if (this.firstChainWidget != null) {
            this.totalSizeWithMargins -= this.firstChainWidget.Promise[startSide].setIconSize();
        }
        if (this.lastChainWidget != null) {
            this.totalSizeWithMargins -= this.lastChainWidget.Promise[startSide + 1].setIconSize();
        }
        this.tailWidget = firstBaseMatchConstraintWidget;
        // For orientation 0 with isRtl set, the head is the last widget reached; otherwise it is
        // startWidget.
        if (this.orientation == 0 && this.isRtl) {
            this.headWidget = firstBaseMatchConstraintWidget;
        } else {
            this.headWidget = this.startWidget;
        }
        // True only when weights of both signs were seen among the collected match widgets.
        this.isMatchConstrained = this.hasPositiveWeight && this.hasNegativeWeight;
    }
}

/*
 * Rearranges a list of adapter ops until no kind-8 op is directly followed by an op of another
 * kind, adjusting positions as ops trade places. reorderMoves repeatedly asks findMisplacedMove
 * for such a kind-8 op and hands it, with its successor, to swapMoveWithNext. swapMoveWithNext
 * rewrites both ops for successors of kind 1, 2 or 4. When a range must be split, the Callback's
 * obtainOp supplies the new ops, and some ops that leave the list are handed back to recycleOp.
 */
package app;

import androidx.recyclerview.widget.AdapterHelper;

import java.util.List;

public final class MoveOpReorderer {
    final Callback callback;

    public interface Callback {
        void recycleOp(AdapterHelper.createTranslationAppearAnimator op);

        AdapterHelper.createTranslationAppearAnimator obtainOp(int kind, int start, int count, Object payload);
    }

    public MoveOpReorderer(Callback callback) {
        this.callback = callback;
    }

    // Swaps move ops (kind 8) with the ops after them until no move op comes before another kind of op.
    public final void reorderMoves(List<AdapterHelper.createTranslationAppearAnimator> list) {
        // Each pass handles one pair. The index returned always has a non-move directly after it,
        // because the backward scan would reach a later move with such a successor first.
        while (true) {
            int moveIndex = findMisplacedMove(list);
            if (moveIndex != -1) {
                swapMoveWithNext(list, moveIndex, moveIndex + 1);
            } else {
                return;
            }
        }
    }

    /**
     * For a kind-8 op, jitterDelayMs and isValidPerfMetric are its two positions. For kinds 2 and
     * 4 they are a range's start and count, so its end is jitterDelayMs + isValidPerfMetric.
     */
    private void swapMoveWithNext(List<AdapterHelper.createTranslationAppearAnimator> list, int moveIndex, int nextIndex) {
        AdapterHelper.createTranslationAppearAnimator moveOp = list.get(moveIndex);
        AdapterHelper.createTranslationAppearAnimator nextOp = list.get(nextIndex);
        int offset = 0;
        boolean movesBackward;
        boolean moveUndone;
        AdapterHelper.createTranslationAppearAnimator tailOp = null;
        AdapterHelper.createTranslationAppearAnimator movedItemOp;
        // Any kind other than 1, 2 or 4 leaves the list unchanged.
        switch (nextOp.createTranslationAppearAnimator) {
            case 2:
                // moveUndone holds when the kind-2 range matches the move's span. For example, a
                // move with 2 and 5 followed by a kind-2 op at 2 with count 3.
                if (moveOp.jitterDelayMs < moveOp.isValidPerfMetric) {
                    movesBackward = false;
                    moveUndone = nextOp.jitterDelayMs == moveOp.jitterDelayMs && nextOp.isValidPerfMetric == moveOp.isValidPerfMetric - moveOp.jitterDelayMs;
                } else {
                    movesBackward = true;
                    moveUndone = nextOp.jitterDelayMs == moveOp.isValidPerfMetric + 1 && nextOp.isValidPerfMetric == moveOp.jitterDelayMs - moveOp.isValidPerfMetric;
                }
                // A move target lying before the range shifts the range's start back by one.
                if (moveOp.isValidPerfMetric < nextOp.jitterDelayMs) {
                    nextOp.jitterDelayMs--;
                } else if (moveOp.isValidPerfMetric < nextOp.jitterDelayMs + nextOp.isValidPerfMetric) {
                    // The move's target lies in the removed range: the move turns into a single remove.
                    nextOp.isValidPerfMetric--;
                    moveOp.createTranslationAppearAnimator = 2;
                    moveOp.isValidPerfMetric = 1;
                    // An emptied kind-2 op is dropped. The former move stays in place as kind 2,
                    // so findMisplacedMove no longer picks it.
                    if (nextOp.isValidPerfMetric == 0) {
                        list.remove(nextIndex);
                        this.callback.recycleOp(nextOp);
                    }
                    return;
                }
                // A range straddling the move's jitterDelayMs is split around it. For start 1,
                // count 5 and jitterDelayMs 3, tailOp starts at 4 with count 3, and the original
                // keeps count 2.
                if (moveOp.jitterDelayMs <= nextOp.jitterDelayMs) {
                    nextOp.jitterDelayMs++;
                } else if (moveOp.jitterDelayMs < nextOp.jitterDelayMs + nextOp.isValidPerfMetric) {
                    int end = nextOp.jitterDelayMs + nextOp.isValidPerfMetric;
                    tailOp = this.callback.obtainOp(2, moveOp.jitterDelayMs + 1, end - moveOp.jitterDelayMs, null);
                    nextOp.isValidPerfMetric = moveOp.jitterDelayMs - nextOp.jitterDelayMs;
                }
                // In the undone case the move is recycled and only the adjusted kind-2 op remains.
                if (moveUndone) {
                    list.set(moveIndex, nextOp);
                    list.remove(nextIndex);
                    this.callback.recycleOp(moveOp);
                    return;
                } else if (movesBackward) {
                    if (tailOp != null) {
                        if (moveOp.jitterDelayMs > tailOp.jitterDelayMs) {
                            moveOp.jitterDelayMs -= tailOp.isValidPerfMetric;
                        }
                        if (moveOp.isValidPerfMetric > tailOp.jitterDelayMs) {
                            moveOp.isValidPerfMetric -= tailOp.isValidPerfMetric;
                        }
                    }
                    if (moveOp.jitterDelayMs > nextOp.jitterDelayMs) {
                        moveOp.jitterDelayMs -= nextOp.isValidPerfMetric;
                    }
                    if (moveOp.isValidPerfMetric > nextOp.jitterDelayMs) {
                        moveOp.isValidPerfMetric -= nextOp.isValidPerfMetric;
                    }
                } else {
                    if (tailOp != null) {
                        if (moveOp.jitterDelayMs >= tailOp.jitterDelayMs) {
                            moveOp.jitterDelayMs -= tailOp.isValidPerfMetric;
                        }
                        if (moveOp.isValidPerfMetric >= tailOp.jitterDelayMs) {
                            moveOp.isValidPerfMetric -= tailOp.isValidPerfMetric;
                        }
                    }
                    if (moveOp.jitterDelayMs >= nextOp.jitterDelayMs) {
                        moveOp.jitterDelayMs -= nextOp.isValidPerfMetric;
                    }
                    if (moveOp.isValidPerfMetric >= nextOp.jitterDelayMs) {
                        moveOp.isValidPerfMetric -= nextOp.isValidPerfMetric;
                    }
                }
                // The final order is tailOp, the kind-2 op, then the move. The move is dropped if
                // its two positions have become equal.
                list.set(moveIndex, nextOp);
                if (moveOp.jitterDelayMs != moveOp.isValidPerfMetric) {
                    list.set(nextIndex, moveOp);
                } else {
                    list.remove(nextIndex);
                }
                if (tailOp != null) {
                    list.add(moveIndex, tailOp);
                }
                return;
            // The kind-4 range is adjusted the same way, but an item under the move's
            // isValidPerfMetric gets its own one-item kind-4 op at the move's jitterDelayMs,
            // carrying the same setIconSize payload.
            case 4:
                if (moveOp.isValidPerfMetric < nextOp.jitterDelayMs) {
                    nextOp.jitterDelayMs--;
                    movedItemOp = null;
                } else if (moveOp.isValidPerfMetric < nextOp.jitterDelayMs + nextOp.isValidPerfMetric) {
                    nextOp.isValidPerfMetric--;
                    movedItemOp = this.callback.obtainOp(4, moveOp.jitterDelayMs, 1, nextOp.setIconSize);
                } else {
                    movedItemOp = null;
                }
                if (moveOp.jitterDelayMs <= nextOp.jitterDelayMs) {
                    nextOp.jitterDelayMs++;
                } else if (moveOp.jitterDelayMs < nextOp.jitterDelayMs + nextOp.isValidPerfMetric) {
                    int tailCount = (nextOp.jitterDelayMs + nextOp.isValidPerfMetric) - moveOp.jitterDelayMs;
                    tailOp = this.callback.obtainOp(4, moveOp.jitterDelayMs + 1, tailCount, nextOp.setIconSize);
                    nextOp.isValidPerfMetric -= tailCount;
                }
                // A kind-4 op whose count reached zero is removed and recycled. The two inserts at
                // moveIndex leave the order tailOp, movedItemOp, the kind-4 op, then the move.
                list.set(nextIndex, moveOp);
                if (nextOp.isValidPerfMetric > 0) {
                    list.set(moveIndex, nextOp);
                } else {
                    list.remove(moveIndex);
                    this.callback.recycleOp(nextOp);
                }
                if (movedItemOp != null) {
                    list.add(moveIndex, movedItemOp);
                }
                if (tailOp != null) {
                    list.add(moveIndex, tailOp);
                }
                return;
            // Move positions at or after the kind-1 start grow by its count. The start itself
            // shifts by offset: minus one when isValidPerfMetric lies before it, plus one when
            // jitterDelayMs does. For example, a move with 2 and 5 and a kind-1 op at 3 with count
            // 2 give a kind-1 op at 4 and a move with 2 and 7.
            case 1:
                if (moveOp.isValidPerfMetric < nextOp.jitterDelayMs) {
                    offset = -1;
                }
                if (moveOp.jitterDelayMs < nextOp.jitterDelayMs) {
                    offset++;
                }
                if (nextOp.jitterDelayMs <= moveOp.jitterDelayMs) {
                    moveOp.jitterDelayMs += nextOp.isValidPerfMetric;
                }
                if (nextOp.jitterDelayMs <= moveOp.isValidPerfMetric) {
                    moveOp.isValidPerfMetric += nextOp.isValidPerfMetric;
                }
                nextOp.jitterDelayMs += offset;
                list.set(moveIndex, nextOp);
                list.set(nextIndex, moveOp);
                return;
            default:
                return;
        }
    }

    // Returns the index of the last move op that has another kind of op after it, or -1.
    private static int findMisplacedMove(List<AdapterHelper.createTranslationAppearAnimator> list) {
        // The scan runs from the end, so for kinds 8, 1, 8, 2 it returns index 2.
        boolean foundNonMove = false;
        for (int size = list.size() - 1; size >= 0; size--) {
            if (list.get(size).createTranslationAppearAnimator != 8) {
                foundNonMove = true;
            } else if (foundNonMove) {
                return size;
            }
        }
        return -1;
    }
}

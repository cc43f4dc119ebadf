/*
 * Holds the context, start id and dispatcher for one command, and builds a getComponentNames
 * tracker from the dispatcher's nested field during construction.
 */
package o;

import android.content.Context;

final class ConstraintsCommandHandler {

	static {
		// Runs once when the class is initialised, before any instance exists.
		pushWithoutElementTransitions.setIconSize("ConstraintsCmdHandler");
	}

	final Context context;
	final getComponentNames workConstraintsTracker;
	final int startId;
	final removeDelayedTask dispatcher;

	ConstraintsCommandHandler(
			Context context,
			int startId,
			removeDelayedTask dispatcher) {
		this.context = context;
		this.startId = startId;
		this.dispatcher = dispatcher;
		getScaleProgressThresholds mTracker = dispatcher.OverwritingInputMerger.OverwritingInputMerger;
		this.workConstraintsTracker = new getComponentNames(mTracker, null);
	}
}

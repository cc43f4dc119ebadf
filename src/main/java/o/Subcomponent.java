/*
 * Node whose type is horizontal when built from a getJwtAudience and vertical otherwise; it
 * resolves one value and then tells each registered TargetTracker to update.
 */
package o;

import java.util.Iterator;

public class Subcomponent extends CrashlyticsReportFilesPayloadFileBuilder {
    public int hasRegistrySuffix;

    public Subcomponent(setActionBarHideOffset offset) {
        super(offset);
        if (offset instanceof getJwtAudience) {
            this.type = setIconSize.HORIZONTAL_DIMENSION;
        } else {
            this.type = setIconSize.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void performOnCurrentTab(int value) {
        // While setCurrentDocument is true, further values are dropped and trackers are not
        // notified again.
        if (this.setCurrentDocument) {
            return;
        }
        this.setCurrentDocument = true;
        this.resolvedValue = value;
        Iterator<TargetTracker> it = this.createTranslationAppearAnimator.iterator();
        while (it.hasNext()) {
            it.next().update();
        }
    }
}

/*
 * A named node built on StorageNode that exposes a mutable list of entries and holds no value of
 * its own.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class Layer extends StorageNode {

    protected String          layerName   = "";

    Tab currentTab = null;

    protected List<PublicKeyCredentialRequestOptionsBuilder> layers = new ArrayList<>();

    public Layer() {
        super(null, null, null);
    }

    public Layer(final FirebaseStorage storage) {
        super(storage, null, null);
    }

    @Override
    public final String getLayerName() {
		return this.layerName;
	}

    /**
     * Returns the backing list itself, so callers' additions and removals change this layer.
     */
    public final List<PublicKeyCredentialRequestOptionsBuilder> getLayers() {
		return this.layers;
	}

    @Override
    public final String toString() {
        return "Layer: " + this.layerName;
    }

    @Override
    public final Object getValue() {
        // Always null, since a layer carries no value.
        return null;
    }

}

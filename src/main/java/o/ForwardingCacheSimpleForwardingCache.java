package o;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores its entries by string key in insertion order.
 */
public final class ForwardingCacheSimpleForwardingCache extends forNativeAd {
    final Map<String, setSmoothScrollingEnabled> entries = new LinkedHashMap<>();
}

package o;

import java.util.List;

/**
 * Declares operations on string keys: remove, look up all values, check whether a key is present,
 * and register a YouTubePlayerBridgeCompanion.
 */
public interface ForwardingList {
    boolean remove(String str);
    List<String> getAll(String str);
    void register(YouTubePlayerBridgeCompanion youTubePlayerBridgeCompanion);
    boolean contains(String str);
}

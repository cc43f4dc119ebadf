/*
 * Single-method interface that supplies a map from string keys to ReactModuleInfo.
 */
package o;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

public interface ReactModuleInfoProvider {
    Map<String, ReactModuleInfo> getModuleInfos();
}

package o;

import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

public class AppInfo {
  public final String appId;
  public final String apiKey;
  public final String projectId;
  public final String applicationId;
  public final String versionName;
  public final String versionCode;
  public final String packageName;
  public final int sdkPhase;
  public final InstallIdProvider installIdProvider;

  public AppInfo(
      String appId,
      String apiKey,
      String projectId,
      String applicationId,
      InstallIdProvider installIdProvider,
      String packageName,
      String versionName,
      String versionCode,
      int sdkPhase) {
    this.appId = appId;
    this.apiKey = apiKey;
    this.projectId = projectId;
    this.packageName = packageName;
    this.installIdProvider = installIdProvider;
    this.applicationId = applicationId;
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.sdkPhase = sdkPhase;
  }
}

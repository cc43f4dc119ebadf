/*
 * The single story-sharing dialog feature, giving its platform action string and the minimum
 * version it needs.
 */
package app;

public enum StoryShareFeature implements PlatformDialogFeature {
    SHARE_STORY_ASSET;

    private final int apiVersion;

    private StoryShareFeature() {
        this.apiVersion = 20170417;
    }

    @Override
    public final int getMinVersion() {
        return this.apiVersion;
    }

    @Override
    public final String getAction() {
        return "com.facebook.platform.action.request.SHARE_STORY";
    }
}

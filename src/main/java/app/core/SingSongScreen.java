/*
 * One-shot transition state into a sing-along recording. On update it loads gameBg.png and
 * slideBall.png as RGB565 into SharedState.Textures through the host's soundBank, then creates a
 * SING_SONG_GAME RecordingScreen from the stored song fields. It draws and stops the current
 * scene, runs one zero-time update on the new screen, and installs it as the host's sceneManager.
 * start, stop and draw do nothing.
 */
package app.core;

public final class SingSongScreen extends AnimationState 
{
    private String songName;
    private String songId;
    private String licenseContent;

    public SingSongScreen(GameActivity owner, String songName, String songId, String licenseContent) 
    {
        super(owner, (byte) 0);
        this.songName = songName;
        this.songId = songId;
        this.licenseContent = licenseContent;
    }

    public SingSongScreen() 
    {
        super(null);
    }

    @Override
    public final void update(float dt) 
    {
        AudioPlayer sound = this.host.soundBank;
        SharedState.Textures.gameBg = sound.load("gameBg.png", AudioPlayer.PixelFormat.RGB565);
        SharedState.Textures.slideBall = sound.load("slideBall.png", AudioPlayer.PixelFormat.RGB565);
        GameActivity game = this.host;
        AnimationState screen;
        screen = new RecordingScreen(host, songName, songId, licenseContent, RecordingScreen.GameMode.SING_SONG_GAME);
        AnimationState sceneManager = game.sceneManager;
        sceneManager.draw();
        sceneManager.stop();
        screen.update(0f);
        game.sceneManager = screen;
    }

    @Override
    public final void stop() 
    {
    }

    @Override
    public final void start() 
    {
    }

    @Override
    public final void draw() 
    {
    }
}

/*
 * One-shot transition into a recording screen in a caller-chosen mode. Its update loads gameBg.png
 * and slideBall.png as RGB565 into SharedState.Textures and builds a RecordingScreen from the
 * stored song fields and gameType. It then draws and stops the current scene, primes the new
 * screen with update(0f), and makes it the host's sceneManager. start, stop and draw are empty.
 */
package app.core;

public final class SongGameScreen extends AnimationState 
{
    private String songName;
    private String songId;
    private String licenseContent;
    /**
     * Passed unchanged to RecordingScreen.
     */
    private RecordingScreen.GameMode gameType;

    public SongGameScreen() 
    {
        super(null);
    }

    public SongGameScreen(GameActivity owner, String songName, String songId, String licenseContent, RecordingScreen.GameMode gameMode) 
    {
        super(owner);
        this.songName = songName;
        this.songId = songId;
        this.licenseContent = licenseContent;
        this.gameType = gameMode; 
    }

    @Override
    public final void start() 
    {
    }

    @Override
    public final void update(float dt) 
    {
        AudioPlayer sound = this.host.soundBank;
        SharedState.Textures.gameBg = sound.load("gameBg.png", AudioPlayer.PixelFormat.RGB565);
        SharedState.Textures.slideBall = sound.load("slideBall.png", AudioPlayer.PixelFormat.RGB565);
        GameActivity game = this.host;
        AnimationState screen;
        screen = new RecordingScreen(host, songName, songId, licenseContent, gameType);
        AnimationState sceneManager = game.sceneManager;
        sceneManager.draw();
        sceneManager.stop();
        screen.update(0f);
        game.sceneManager = screen;
    }

    @Override
    public final void draw() 
    {
    }

    @Override
    public final void stop() 
    {
    }
}

/*
 * One-shot transition into a warm-up recording. Its update loads the two RGB565 textures into
 * SharedState.Textures and builds a WARM_UP_GAME RecordingScreen. It stops the current scene after
 * a final draw, primes the new one with update(0f), and installs it as sceneManager.
 */
package app.core;

public final class WarmUpScreen extends AnimationState 
{
    private String songId;

    public WarmUpScreen() 
    {
        super(null);
    }

    public WarmUpScreen(GameActivity owner, String songId) 
    {
        super(owner, (byte) 0);
        this.songId = songId;
    }

    @Override
    public final void update(float dt) 
    {
        AudioPlayer sound = this.host.soundBank;
        SharedState.Textures.gameBg = sound.load("gameBg.png", AudioPlayer.PixelFormat.RGB565);
        SharedState.Textures.slideBall = sound.load("slideBall.png", AudioPlayer.PixelFormat.RGB565);
        GameActivity game = this.host;
        // songId goes in the first string slot, and empty strings fill the other two.
        AnimationState screen = new RecordingScreen(host, songId, "", "", RecordingScreen.GameMode.WARM_UP_GAME);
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

/*
 * Runs one singing session. It checks that the song audio can be found and plays it with a
 * MediaPlayer. In the two non-playback modes it also records audio into numbered segment files,
 * which can later be joined and stored as one recording. The state field drives the session:
 * update scrolls bars and track segments only while Running, and start paints the canvas and posts
 * view changes to the UI thread for the current state. Click handlers and the small menu classes
 * move the session between states, and setRecordState keeps the player and recorder in step.
 * releaseResources tears both down and deletes audio that was not saved.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.facebook.appevents.if_;
import com.facebook.internal.AUX;
import com.zenrenor.singsharp.core.SingSharpApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class RecordingScreen extends AnimationState implements
		ProgressCallback, View.OnClickListener, Runnable,
		MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

	private static final String TAG = "SingSharp";

	private Paint titlePaint;
	private Paint subtitlePaint;

	private SettingDao settings;
	private SongDatabase songDao;
	SongInfo song;
	/**
	 * Null until the first successful save. Later saves update this row instead of inserting
	 * another.
	 */
	private RecordingEntry currentRecording;
	/**
	 * Decimal integer text. A negative value means no database song, so the audio then comes from
	 * songPath alone.
	 */
	private String songId = "";

	/**
	 * Same activity as the inherited host. releaseResources nulls this field but leaves host set,
	 * so code that runs after a release must go through host.
	 */
	GameActivity host2;

	private GameMode mode;
	/**
	 * Starts at Ready. Only Running advances the scene in update.
	 */
	GameState state = GameState.Ready;
	/**
	 * Last requested audio transition. setRecordState starts audio only from Init or Stopped.
	 */
	private RecordState recordState = RecordState.Init;

	/**
	 * For asset songs the constructor replaces this with the decrypted asset path, which
	 * setRecordState later opens.
	 */
	private String songPath = "";
	String songName = "";
	/**
	 * Set only for file-based songs. The player reads from it whenever the song is not an asset.
	 */
	private File songFile;
	private MediaRecorder recorder;
	private RecordAudioTask recordTask;
	MediaPlayer player;
	private AssetManager assets;

	/**
	 * Folder, optional song-name prefix and timestamp, with no extension. Segment files append
	 * _N.mp3 to it and the merged file appends .mp3.
	 */
	private String recordingBasePath = "";
	/**
	 * One path per recording run, in recording order. Each new recorder adds the next index.
	 */
	private ArrayList<String> segmentPaths;

	/**
	 * Rate at which recordedTime grows, applied as scrollSpeed / 1000 per unit of dt. The
	 * constructor sets it to 128.
	 */
	private float scrollSpeed;
	/**
	 * Next whole unit at which a FallingBar will be spawned. It catches up with recordedTime at
	 * the start of each Running update.
	 */
	private float spawnedTime = 0.0f;
	private float recordedTime = 0.0f;
	/**
	 * Last dt passed to update while Running. The scroll loops read it.
	 */
	private float deltaTime;
	private ArrayList<FallingBar> bars = new ArrayList<FallingBar>();
	private BarTrack track;
	/**
	 * Progress-bar tick used in playback modes. It keeps reposting itself while player is
	 * non-null.
	 */
	private Runnable tickRunnable;
	/**
	 * Set by saveRecording so that releaseResources keeps the merged file.
	 */
	private boolean saved = false;

	/**
	 * Passes null to AnimationState and sets none of the song, mode or path fields.
	 */
	public RecordingScreen() {
		super(null);
	}

	/**
	 * Loads the song with its notes and lyrics when songId is non-negative, then verifies the
	 * audio source exists. It also prepares the recording folder and base path, wires the centre
	 * image to start the session and the logo to close it. songId must parse as an int, because
	 * parseInt throws NumberFormatException otherwise.
	 */
	public RecordingScreen(GameActivity host, String songId, String songPath,
			String songName, GameMode mode) {
		super(host);
		this.host2 = host;
		this.songId = songId;
		this.songPath = songPath;
		this.songName = songName;
		this.mode = mode;

		this.scrollSpeed = 128.0f;
		this.track = new BarTrack();
		this.titlePaint = new Paint();
		this.titlePaint.setTextSize(50.0f);
		this.titlePaint.setTextAlign(Paint.Align.CENTER);
		this.titlePaint.setAntiAlias(true);
		this.titlePaint.setColor(Color.WHITE);
		this.subtitlePaint = new Paint();
		this.subtitlePaint.setTextSize(70.0f);
		this.subtitlePaint.setTextAlign(Paint.Align.CENTER);
		this.subtitlePaint.setAntiAlias(true);
		this.subtitlePaint.setColor(Color.WHITE);
		this.segmentPaths = new ArrayList<String>();
		this.songDao = new SongDatabase(host);
		this.settings = new SettingDao(host);

		// A negative id skips the database and leaves song null, so the audio comes from songPath
		// alone.
		if (Integer.parseInt(this.songId) >= 0) {
			this.song = this.songDao.getSong(Integer.parseInt(this.songId));
			SongInfo loaded = this.song;
			// A second SongDatabase instance reads the notes and lyrics. The cover is decoded as
			// RGB565 into SharedState, where start draws it as the background.
			SongDatabase loader = new SongDatabase(host);
			SharedState.images.cover = host.soundBank.loadImage(
					loaded.coverPath, SoundPlayer.ImageFormat.RGB565);
			loaded.notes = loader.getNotes(loaded.id.intValue());
			loaded.lyrics = loader.getLyrics(loaded.id.intValue());
			// track length: position of the last note plus padding
			float lastNoteEnd = loaded.notes.get(loaded.notes.size() - 1).ˎ + 500.0f;
			loaded.notes.get(loaded.notes.size() - 1);
			loaded.totalLength = (int) (lastNoteEnd + 0.0f + 500.0f);
		}

		this.assets = this.host2.getAssets();
		System.out.println("songPath: " + this.songPath);

		// b records whether the song audio was found, and each branch below sets it.
		boolean b = false;
		if (this.song != null) {
			// fileType 0 means a device file at the decrypted filePath. Any other type is opened
			// from the app's assets.
			if (this.song.fileType == 0) {
				if (this.song.filePath != null && this.song.filePath.length() > 0) {
					this.songFile = new File(AppUtils.decryptDes(song.filePath));
					b = this.songFile != null && this.songFile.exists();
				}
			} else {
				try {
					if (this.song.filePath != null
							&& this.song.filePath.length() > 0) {
						this.songPath = AppUtils.decryptDes(song.filePath);
					}

					if (this.songPath.length() > 0) {
						// Opening and closing the asset only probes that it exists. A missing
						// asset throws, and the catch marks the song as missing.
						this.assets.open(this.songPath).close();
					}

					b = this.songPath.length() > 0;
				} catch (Exception e) {
					b = false;
				}
			}
		} else {
			// Without a database song, songPath is decrypted into a file path. songPath itself
			// keeps its encrypted form, and playback later uses songFile.
			if (this.songPath.length() > 0) {
				this.songFile = new File(AppUtils.decryptDes(this.songPath));
				b = this.songFile != null && this.songFile.exists();
			} else {
				b = false;
			}
		}

		// A missing song shows an error dialog on the UI thread, and tapping OK releases the
		// screen. Construction still carries on below.
		if (!b) {
			class MissingSongDialog implements Runnable,
					DialogInterface.OnClickListener {
				private RecordingScreen owner;

				MissingSongDialog(RecordingScreen rs) {
					this.owner = rs;
				}

				@Override
				public final void run() {
					AppUtils.createDialogWithButtonIds(owner.host2,
							R.string.error_title_missing_song,
							R.string.error_message_missing_song,
							R.string.ok, this, -1, null, -1, null);
				}

				@Override
				public final void onClick(DialogInterface dialog,
						int which) {
					owner.releaseResources();
				}

			}

			host.runOnUiThread(new MissingSongDialog(this));
		}

		// The record folder comes from the decrypted RECORD_FOLDER setting. mkdir creates only the
		// last path element and a SecurityException is ignored, so the folder may still be missing
		// afterwards.
		File folder = new File(AppUtils.decryptDes(this.settings
				.getSetting("RECORD_FOLDER").value));
		if (!folder.exists()) {
			try {
				folder.mkdir();
			} catch (java.lang.SecurityException e) {
			}
		}

		// Example: folder F and song Name give F/Name_<timestamp>. Segments then become
		// F/Name_<timestamp>_0.mp3, _1.mp3 and so on, and the merged file is
		// F/Name_<timestamp>.mp3.
		this.recordingBasePath = folder
				+ "/"
				+ (this.song != null ? this.song.name + "_" : "")
				+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		// Tapping the centre image runs onClick below, which starts the session.
		host.centerImage.setOnClickListener(this);
		host.logoImage.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				RecordingScreen.this.releaseResources();
			}
		});

		((SingSharpApplication) this.host2.getApplication()).logEvent(
				"Play Song", "Play Song",
				"Game Type: " + this.mode.code + ", " + "Song Id: "
						+ this.songId + ", " + "Song Name: "
						+ (this.song != null ? this.song.name : this.songName));
	}

	/**
	 * Only pauses: a Running session becomes Paused and its audio is stopped, and every other
	 * state is left alone. startNextGame calls this on the active scene before stop.
	 */
	@Override
	public final void draw() {
		if (this.state == GameState.Running) {
			this.state = GameState.Paused;
			this.setRecordState(RecordState.Stopped);
		}
	}

	/**
	 * Paints one frame in a fixed 640 by 1136 space, then posts the view changes for the current
	 * state to the UI thread. Each post is guarded by a visibility check, so once the UI thread
	 * has applied a change, later calls skip it. Handlers that show a menu also install its click
	 * listener.
	 */
	@Override
	public final void start() {

		int i2;

		SoundPlayer r = this.host.soundBank;
		r.drawImage(SharedState.images.cover, 0.0f, 0.0f);
		// overlay
		r.fillRect(0.0f, 0.0f, 640.0f, 1136.0f, Color.parseColor("#32000000"));

		if (this.state != GameState.Ready) {
			// Guide lines every 30 units from 180 to 1050, 30 lines in all. They are drawn in
			// every state except Ready.
			for (int i = 180; i < 1066; i += 30) {
				r.drawLine(0.0f, (float) i, 640.0f, (float) i,
						Color.parseColor("#32FFFFFF"));
			}
		}

		// draw threshold
		r.fillRect(0.0f, 1126.0f, 640.0f, 10.0f, Color.RED);

		FallingBar bar;
		if (this.bars != null) {
			for (i2 = 0; i2 < this.bars.size(); i2++) {
				bar = this.bars.get(i2);
				// Each bar marks only its x span on the threshold strip at y 1126, not its own y.
				r.fillRect(bar.x, 1126.0f, bar.width, 10.0f, Color.WHITE);
			}
		}

		// Consecutive track segments are joined by red lines, with minWidth as x and maxHeight as
		// y. The icon tracks the newest segment's height at a fixed x of 177.
		if (this.state != GameState.Ready && this.track != null) {
			LayoutConfig previous = null;
			for (int i = 0; i < this.track.segments.size(); i++) {
				LayoutConfig bar2 = this.track.segments.get(i);

				if (previous != null) {
					r.drawLine(bar2.minWidth, bar2.maxHeight,
							previous.minWidth, previous.maxHeight, Color.RED);
				}
				previous = bar2;
			}

			if (this.track.lastSegment != null) {
				r.drawImage(SharedState.images.icon,
						177 - 0, this.track.lastSegment.maxHeight - 23);
			}
		}

		// Ready: shows the title (the database song name, else the passed name), the centre start
		// image and the logo. Playback modes also get the progress bar, and recording modes get
		// the settings button. The overlay icon is hidden through run(), and every menu and the
		// paused label are hidden.
		if (this.state == GameState.Ready) {
			if (this.host.titleText.getVisibility() == View.INVISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.titleText.setVisibility(View.VISIBLE);
						if (song != null) {
							host.titleText.setText(song.name);
						} else {
							host.titleText.setText(songName);
						}
					}
				});
			}

			if ((this.mode == GameMode.SING_SONG_PLAY_BACK_GAME || this.mode == GameMode.WARM_UP_PLAY_BACK_GAME)
					&& this.host.progressBar.getVisibility() == View.INVISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.progressBar.setVisibility(View.VISIBLE);
					}
				});
			}

			if (this.host.centerImage.getVisibility() == View.INVISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.centerImage.setVisibility(View.VISIBLE);
					}
				});
			}

			if (this.host.overlayIcon.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(this);
			}

			if (this.host.logoImage.getVisibility() == View.INVISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.logoImage.setVisibility(View.VISIBLE);
					}
				});
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.settingsButton.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.settingsButton.setVisibility(View.VISIBLE);
						}
					});
				}
			} else if (this.host.settingsButton.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.settingsButton.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.pausedLabel.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.pausedLabel.setVisibility(View.INVISIBLE);
					}
				});
			}

			// set invisible

			if (this.host.resumeMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.resumeMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.restartMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.restartMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.resumeMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.resumeMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.saveMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.saveMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.newSongMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.newSongMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

		} else if (this.state == GameState.Running) {
			// Running: hides the start image and logo. The overlay icon is shown through
			// PauseOverlayHandler, which also makes it the pause button. All menus and the paused
			// label are hidden.
			if (this.host.centerImage.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.centerImage.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.logoImage.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.logoImage.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.overlayIcon.getVisibility() == View.INVISIBLE) {
				this.host.runOnUiThread(new PauseOverlayHandler(this));
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.settingsButton.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.settingsButton.setVisibility(View.VISIBLE);
						}
					});
				}
			}

			if (this.host.pausedLabel.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.pausedLabel.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.resumeMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.resumeMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.restartMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.restartMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.newSongMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.newSongMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.saveMenu.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.saveMenu.setVisibility(View.INVISIBLE);
					}
				});
			}

		} else if (this.state == GameState.Paused) {
			// Paused: playback modes only bring back the logo and centre image, so tapping the
			// image resumes. Recording modes hide the settings button and panel and show the
			// paused label with the resume, restart, save and new-song menus, each handler wiring
			// its own click.
			if (this.mode == GameMode.WARM_UP_PLAY_BACK_GAME
					|| this.mode == GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.logoImage.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.logoImage.setVisibility(View.VISIBLE);
						}
					});
				}
				if (this.host.centerImage.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.centerImage.setVisibility(View.VISIBLE);
						}
					});
				}
			}

			if (this.host.overlayIcon.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.overlayIcon.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.settingsButton.getVisibility() == View.VISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.settingsButton.setVisibility(View.INVISIBLE);
						}
					});
				}
			}
			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.settingsPanel.getVisibility() == View.VISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.settingsPanel.setVisibility(View.INVISIBLE);
						}
					});
				}
			}
			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.pausedLabel.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.pausedLabel.setVisibility(View.VISIBLE);
						}
					});
				}
			}
			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.resumeMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new ResumeMenuHandler(this));
				}
			}
			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.restartMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new RestartMenuHandler(this));
				}
			}
			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.saveMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new SaveMenuHandler(this));
				}
			}
			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.newSongMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new NewSongMenuHandler(this));
				}
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.host.pausedLabel.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.pausedLabel.setVisibility(View.VISIBLE);

						}
					});
				}
			}

		} else if (this.state == GameState.GameOver) {
			// GameOver: hides the overlay icon and settings button. GameOverHandler then shows the
			// confirm panel, whose OK button moves the session to GameOverPost.
			if (this.host.overlayIcon.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.overlayIcon.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.settingsButton.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.settingsButton.setVisibility(View.INVISIBLE);
					}
				});
			}
			if (this.host.confirmPanel.getVisibility() == View.INVISIBLE) {
				this.host.runOnUiThread(new GameOverHandler(this));
			}
		} else if (this.state == GameState.GameOverPost) {
			// GameOverPost: hides the confirm panel, overlay icon and settings button. Recording
			// modes then show the restart, save and new-song menus at fixed fractions of the
			// screen height.
			if (this.host.confirmPanel.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.confirmPanel.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.overlayIcon.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.overlayIcon.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.host.settingsButton.getVisibility() == View.VISIBLE) {
				this.host.runOnUiThread(new Runnable() {
					public final void run() {
						host.settingsButton.setVisibility(View.INVISIBLE);
					}
				});
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				// set invisible
				if (this.host.resumeMenu.getVisibility() == View.VISIBLE) {
					this.host.runOnUiThread(new Runnable() {
						public final void run() {
							host.resumeMenu.setVisibility(View.INVISIBLE);
						}
					});
				}
				if (this.host.restartMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new PositionedRestartMenuHandler(
							this));
				}
				if (this.host.saveMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new PositionedSaveMenuHandler(this));
				}
				if (this.host.newSongMenu.getVisibility() == View.INVISIBLE) {
					this.host.runOnUiThread(new PositionedNewSongMenuHandler(
							this));
				}
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME) {
				if (this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
					return;
				}
			}
		}
	}

	/**
	 * Advances the scene by dt only while Running. It also keeps the host timer flag in step with
	 * the state: true while Running, false in every other state.
	 */
	@Override
	public final void update(float dt) {
		this.host.controller.refresh();

		if (this.state == GameState.Ready) {
			this.host.timerRunning = false;
		} else if (this.state == GameState.Running) {
			this.host.timerRunning = true;
			this.deltaTime = dt;

			// Bars are spawned for every whole unit passed before recordedTime advances. Example
			// with scrollSpeed 128 and dt 16: recordedTime goes from 0 to 2.048 in one call. The
			// next call spawns bars at 0, 1 and 2 and leaves spawnedTime at 3.
			while (this.spawnedTime < this.recordedTime) {
				this.bars.add(new FallingBar(this.spawnedTime));
				++this.spawnedTime;
			}

			this.recordedTime += (scrollSpeed / 1000.0f) * this.deltaTime;

			// Notes and lyrics are walked only when a database song is loaded.
			if (this.song != null) {
				for (int i = 0; i < this.song.notes.size(); ++i) {
					AUX n = this.song.notes.get(i);

					if (n.ˎ()) {
						n.ˎ -= 0.0f * this.deltaTime;
						((Rect) null).set(Math.round(n.ˎ),
								Math.round(0.0f), Math.round(n.ˎ + 0.0f),
								Math.round(8.0f));

						if (n.ˎ > 640.0f) {
							// not scrolled onto the screen yet
						} else if (n.ˎ + 0.0f < 0.0f
								|| n.ˎ > 640.0f) {
							n.ˏ = false;
						} else {
							n.ˏ = true;
						}
					} else {
						this.song.notes.remove(i);
					}
				}

				// Lyrics are shifted left and sorted into the same three cases as the bars below.
				// Entries that fail their check are removed from the list.
				for (int i = 0; i < this.song.lyrics.size(); ++i) {
					if_ l = this.song.lyrics.get(i);

					if (l.ˏ()) {
						l.ˋ -= (l.ˊ / 1000.0f) * this.deltaTime;
						l.ᐝ.set(Math.round(l.ˋ), Math.round(l.ˎ),
								Math.round(l.ˋ + l.ॱ),
								Math.round(l.ˎ + 8.0f));

						if (l.ˋ > 640.0f) {
							// not scrolled onto the screen yet
						} else if (l.ˋ + l.ॱ < 0.0f
								|| l.ˋ > 640.0f) {
							l.ˏ = false;
							l.ᐝ = null;
						} else {
							l.ˏ = true;
						}
					} else {
						this.song.lyrics.remove(i);
					}
				}
			}

			FallingBar bar;
			// Each active bar moves left by speed / 1000 * dt; with speed 128 and dt 16 that is
			// 2.048. Inactive bars are removed from the list.
			for (int i = 0; i < this.bars.size(); i++) {
				bar = this.bars.get(i);
				if (bar.isActive()) {
					bar.x -= bar.speed / 1000.0f * this.deltaTime;
					bar.bounds.set(Math.round(bar.x), Math.round(bar.y),
							Math.round(bar.x + bar.width),
							Math.round(bar.y + 5.0f));

					// Three cases. If x is past 640, the bar is not on screen yet and nothing
					// changes. If its right edge is below 0, it is hidden and loses its bounds.
					// Otherwise it is visible.
					if (bar.x > 640.0f) {
						// not scrolled onto the screen yet
					} else if (bar.x + bar.width < 0.0f || bar.x > 640.0f) {
						bar.visible = false;
						bar.bounds = null;
					} else {
						bar.visible = true;
					}
				} else {
					this.bars.remove(i);
				}
			}

			BarTrack track = this.track;
			float dt2 = this.deltaTime;

			// Track segments scroll the same way: minWidth acts as x, minHeight as the speed and
			// maxWidth as the width. Segments that are no longer enabled are removed.
			for (int i = 0; i < track.segments.size(); i++) {
				LayoutConfig segment = track.segments.get(i);

				if (segment.isEnabled()) {
					segment.minWidth -= segment.minHeight / 1000.0f * dt2;
					segment.bounds.set(Math.round(segment.minWidth),
							Math.round(segment.maxHeight),
							Math.round(segment.minWidth + segment.maxWidth),
							Math.round(segment.maxHeight + 5.0f));

					if (segment.minWidth > 640.0f) {
						// not scrolled onto the screen yet
					} else if (segment.minWidth + segment.maxWidth < 0.0f
							|| segment.minWidth > 640.0f) {
						segment.enabled = false;
						segment.bounds = null;
					} else {
						segment.enabled = true;
					}
				} else {
					track.segments.remove(i);
				}
			}

		} else if (this.state == GameState.Paused) {
			this.host.timerRunning = false;
		} else if (this.state == GameState.GameOver) {
			this.host.timerRunning = false;
		} else if (this.state == GameState.GameOverPost) {
			this.host.timerRunning = false;
		}

	}

	/**
	 * Moves audio towards toState. A Recording request is honoured only from Init or Stopped: it
	 * creates the player once and, in recording modes, opens a new segment recorder, then starts
	 * both. Stopped pauses the player and closes the recorder, while Finished also releases the
	 * player. recordState is set to toState in every case, even when no branch ran.
	 */
	final void setRecordState(RecordState toState) {
		if ((this.recordState == RecordState.Init
				|| this.recordState == RecordState.Stopped)
				&& toState == RecordState.Recording) {
			// The player is kept across Stopped and Recording cycles, so a resume continues from
			// the paused position.
			if (this.player == null) {
				try {
					this.player = new MediaPlayer();

					// Asset songs are read from the asset's offset and length through openFd. All
					// other songs come from songFile.
					if (this.song != null && this.song.fileType == 1) {
						System.out.println("anageRecording(RecordState toState)"
								+ songPath);
						AssetFileDescriptor fd = this.host2.getAssets()
								.openFd(this.songPath);
						this.player.setDataSource(fd.getFileDescriptor(),
								fd.getStartOffset(), fd.getLength());
						fd.close();
					} else {
						FileInputStream fdis = new FileInputStream(
								this.songFile);
						this.player.setDataSource(fdis.getFD());
						fdis.close();
					}

					this.player.setOnCompletionListener(this);
					this.player.prepare();

					// Playback modes size the seek bar in whole seconds, so a 215500 ms track
					// gives a max of 215.
					if (this.mode == GameMode.SING_SONG_PLAY_BACK_GAME
							|| this.mode == GameMode.WARM_UP_PLAY_BACK_GAME) {
						this.host2.progressBar.setMax((this.player
								.getDuration()) / 1000);
						this.host2.progressBar
								.setOnSeekBarChangeListener(this);

						// The Handler binds to the calling thread's looper. The tick sets the bar
						// now and then reposts itself every second while the player exists.
						final Handler handler = new Handler();

						this.tickRunnable = new Runnable() {
							public final void run() {
								if (RecordingScreen.this.player != null) {
									int mCurrentPosition = RecordingScreen.this.player
											.getCurrentPosition() / 1000;
									RecordingScreen.this.host2.progressBar
											.setProgress(mCurrentPosition);
									System.out.println("mCurrentPosition"
											+ mCurrentPosition);
									handler.postDelayed(this, 1000);
								}
							}
						};
						this.tickRunnable.run();
					}
				} catch (IllegalArgumentException e) {
					// Any setup failure is logged and the player is released and nulled, so
					// playback is skipped below. A later Recording request, after Stopped, builds
					// a new player.
					Log.e(TAG, Log.getStackTraceString(e));
					releaseFailedPlayer();
				} catch (SecurityException e) {
					Log.e(TAG, Log.getStackTraceString(e));
					releaseFailedPlayer();
				} catch (IllegalStateException e) {
					Log.e(TAG, Log.getStackTraceString(e));
					releaseFailedPlayer();
				} catch (IOException e) {
					Log.e(TAG, Log.getStackTraceString(e));
					releaseFailedPlayer();
				}
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				// A null recorder means a new run. Its path gets the next index, so run 0 writes
				// base_0.mp3 and run 1 writes base_1.mp3.
				if (this.recorder == null) {
					String currentSegmentPath = this.recordingBasePath
							+ (segmentPaths.size() >= 0 ? "_"+segmentPaths.size() : "")
							+ ".mp3";
					this.segmentPaths.add(currentSegmentPath);
					File f = new File(currentSegmentPath);
					this.recorder = new MediaRecorder();
					this.recorder.setAudioSource(1);
					this.recorder.setOutputFormat(3);
					this.recorder.setAudioEncoder(1);
					this.recorder.setOutputFile(f.getAbsolutePath());

					// If prepare fails, the recorder is released and nulled, so the start below
					// skips it.
					try {
						this.recorder.prepare();
					} catch (IllegalStateException e) {
						Log.e(TAG, Log.getStackTraceString(e));
						releaseFailedRecorder();
					} catch (IOException e) {
						Log.e(TAG, Log.getStackTraceString(e));
						releaseFailedRecorder();
					}

					// The screen itself is passed to the task. From API 11 the task goes on the
					// shared thread pool, so it does not queue behind other AsyncTasks that
					// execute() would run one at a time.
					this.recordTask = new RecordAudioTask(this, null);
					if (Build.VERSION.SDK_INT >= 11) {
						this.recordTask.executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						this.recordTask.execute();
					}
				}
			}

			// Playback and recording start only after both setups are done, so neither runs while
			// the other is still preparing.
			if (this.player != null) {
				this.player.start();
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				if (this.recorder != null) {
					this.recorder.start();
				}
			}
		} else if (toState == RecordState.Stopped
				|| toState == RecordState.Finished) {
			// Stopped only pauses, which keeps the player for a resume. Finished releases it.
			if (this.player != null) {
				this.player.pause();

				if (toState == RecordState.Finished) {
					this.player.release();
					this.player = null;
				}
			}

			if (this.mode != GameMode.WARM_UP_PLAY_BACK_GAME
					&& this.mode != GameMode.SING_SONG_PLAY_BACK_GAME) {
				// The recorder is always stopped and released here, so the next Recording starts a
				// new segment file and a new pitch task.
				if (this.recorder != null) {
					this.recordTask.cancel(true);
					this.recorder.stop();
					this.recorder.release();
					this.recorder = null;
				}
			}
		}

		recordState = toState;

	}

	/**
	 * Frees a player whose setup threw. The resulting null makes setRecordState build a new player
	 * on the next allowed Recording request.
	 */
	private void releaseFailedPlayer() {
		if (this.player != null) {
			this.player.release();
			this.player = null;
		}
	}

	/**
	 * Frees a recorder whose prepare threw. The null makes the following start and the later
	 * Stopped handling skip it.
	 */
	private void releaseFailedRecorder() {
		if (this.recorder != null) {
			this.recorder.release();
			this.recorder = null;
		}
	}

	/**
	 * Stops and frees the player and recorder, deletes every segment file, and also deletes the
	 * merged file unless a save succeeded. It then drops the screen's references. It can run more
	 * than once, since player and recorder are null-checked and segmentPaths is kept. The
	 * inherited host stays set, and startNextGame relies on that.
	 */
	public final void releaseResources() {
		titlePaint = null;
		subtitlePaint = null;
		if (player != null) {
			player.pause();
			player.release();
			player = null;
		}
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}

		// delete record segments
		for (int i = 0; i < segmentPaths.size(); i++) {
			File f = new File(segmentPaths.get(i));
			if (f.exists()) {
				f.delete();
			}
		}

		// The merged file is base.mp3 and is kept only after a save.
		File f = new File(recordingBasePath + ".mp3");
		if (!saved && f.exists()) {
			f.delete();
		}

		song = null;
		currentRecording = null;
		host2 = null;
		settings = null;
		songDao = null;
		songFile = null;
		assets = null;
	}

	/**
	 * Joins the segment files, in recording order, into base + ".mp3", overwriting any existing
	 * file. Missing segments are skipped. Returns the merged file's absolute path, or null when
	 * the merge fails.
	 */
	private String mergeSegments() {
		File f = new File(recordingBasePath + ".mp3");
		InputStream fis = null;
		OutputStream fos = null;
		File outFile = f;
		boolean failed = false;

		// A createNewFile failure is only logged. The FileOutputStream below creates the file
		// itself and reports a real failure by returning null.
		if (!outFile.exists()) {
			try {
				outFile.createNewFile();
			} catch (IOException e) {
				Log.e(TAG, Log.getStackTraceString(e));
			}
		}

		try {
			fos = new FileOutputStream(outFile);
		} catch (IOException e) {
			Log.e(TAG, Log.getStackTraceString(e));
			return null;
		}

		for (int i = 0; i < this.segmentPaths.size(); i++) {
			File currentSegment = new File(this.segmentPaths.get(i));

			try {
				if (currentSegment.exists()) {
					fis = new FileInputStream(currentSegment);
					byte[] buf = new byte[fis.available()];
					int length = buf.length;
					if (i == 0) {
						while (fis.read(buf) > 0) {
							fos.write(buf, 0, length);
						}
					} else {
						// later segments are written without their first 6 bytes
						while (fis.read(buf) > 0) {
							fos.write(buf, 6, length - 6);
						}
					}
					fos.flush();
					fis.close();
					System.out.println("?" + outFile.length());
				}
			} catch (Exception e) {
				// A failure in one segment marks the whole merge as failed, but the loop still
				// copies the remaining segments. The caller then receives null.
				Log.e(TAG, Log.getStackTraceString(e));
				failed = true;
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException ce) {
					}
				}
			}
		}

		try {
			fos.close();
		} catch (IOException e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}

		return failed ? null : outFile.getAbsolutePath();
	}

	/**
	 * Ending the scene only releases resources. See releaseResources for what survives.
	 */
	@Override
	public final void stop() {
		this.releaseResources();
	}

	/**
	 * Ready until the centre image is tapped, then Running while playing. Paused comes from the
	 * overlay icon or draw, and GameOver from song completion in recording modes. GameOverPost
	 * follows the confirm panel's OK.
	 */
	public enum GameState {
		Ready, Running, Paused, GameOver, GameOverPost
	}

	/**
	 * The two PLAY_BACK modes only play the song and show a seek bar, while the other two also
	 * record. code is the text sent in the Play Song log event.
	 */
	public enum GameMode {
		WARM_UP_GAME("1"), WARM_UP_PLAY_BACK_GAME("2"), SING_SONG_GAME("3"), SING_SONG_PLAY_BACK_GAME(
				"4");

		public final String code;

		GameMode(String s) {
			this.code = s;
		}
	}

	/**
	 * Releases this screen and builds a new one for the same song. WARM_UP_GAME gets WarmUpScreen,
	 * SING_SONG_GAME gets SingSongScreen, and both playback modes get SongGameScreen with the
	 * mode. The active scene gets draw and then stop before the new scene receives update(0) and
	 * is installed. host is read after releaseResources, which leaves it set.
	 */
	public final void startNextGame() {
		this.releaseResources();

		if (this.mode == GameMode.WARM_UP_GAME) {
			GameActivity activity = this.host;
			AnimationState next = new WarmUpScreen(this.host, this.songId);
			activity.sceneManager.draw();
			activity.sceneManager.stop();
			next.update(0.0F);
			activity.sceneManager = next;
		} else if (this.mode == GameMode.SING_SONG_GAME) {
			GameActivity activity = this.host;
			AnimationState next = new SingSongScreen(this.host, this.songId,
					this.songPath, this.songName);
			activity.sceneManager.draw();
			activity.sceneManager.stop();
			next.update(0.0F);
			activity.sceneManager = next;
		} else {
			GameActivity activity = this.host;
			AnimationState next = new SongGameScreen(this.host, this.songId,
					this.songPath, this.songName, this.mode);
			activity.sceneManager.draw();
			activity.sceneManager.stop();
			next.update(0.0F);
			activity.sceneManager = next;
		}
	}

	/**
	 * Merges the recorded segments, stores them as one recording row and shows a notice dialog.
	 * Nothing happens when no segment was recorded or the merge returns null. The first save
	 * inserts a row; later saves only refresh the existing row's date, since the merged path is
	 * unchanged.
	 */
	public final void saveRecording() {
		if (segmentPaths.size() > 0) {
			String recordedPath = mergeSegments();
			if (recordedPath == null) {
				return;
			}
			long rId = 0;
			File f = new File(recordedPath);
			// releaseResources nulls songDao, so it is rebuilt from the inherited host.
			if (this.songDao == null) {
				songDao = new SongDatabase(host);
			}

			if (this.currentRecording == null) {
				System.out
						.println("f.getAbsolutePath(): " + f.getAbsolutePath());
				// The name falls back from the song's name to the song file's name and then to the
				// merged file's name. The merged path is passed for both path arguments.
				rId = songDao.insertRecord(
						song != null ? song.name
								: songFile != null ? songFile.getName() : f
										.getName(), mode,
						song != null ? song.id : null, f.getAbsolutePath(),
						f.getAbsolutePath(), new Date());
				System.out.println("rId: " + rId);
				currentRecording = songDao.getRecord((int) rId);
				System.out.println("record: " + currentRecording.path);
			} else {
				currentRecording.date = new Date();

				this.songDao.updateRecord(currentRecording);
				currentRecording = songDao.getRecord(currentRecording.id);
			}
			// Marking the recording as saved stops releaseResources from deleting the merged file.
			saved = true;

			if (currentRecording != null) {
				host.getSystemService(Context.AUDIO_SERVICE);

				AppUtils.createDialogWithButtonIds(host2,
						R.string.wait_title_recording_save_recording,
						R.string.wait_message_recording_save_recording,
						R.string.ok, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}, -1, null, -1, null);
			}
		}

	}

	/*
	 * ProgressCallback
	 */
	@Override
	public final void onFinished() {

	}

	/**
	 * Each progress value received while Running becomes a new track segment and the newest one,
	 * which start draws the icon against. Values that arrive in other states are dropped.
	 */
	@Override
	public final void onProgress(Float progress) {
		if (this.state == GameState.Running) {
			LayoutConfig newSegment = new LayoutConfig(
					(float) progress.floatValue());
			this.track.segments.add(newSegment);
			this.track.lastSegment = newSegment;
		}

	}

	/*
	 * OnClickListener
	 */
	@Override
	public final void onClick(View v) {
		// Centre image tap. The session becomes Running only while the settings panel is hidden.
		// Audio is asked to record either way, and setRecordState ignores the request unless it is
		// at Init or Stopped.
		if (this.host2.settingsPanel.getVisibility() == View.INVISIBLE) {
			this.state = GameState.Running;
		}
		this.setRecordState(RecordState.Recording);
	}

	/*
	 * Runnable
	 */
	@Override
	public final void run() {
		// Posted from start in the Ready state, so the pause icon is gone before the session
		// begins.
		this.host.overlayIcon.setVisibility(View.INVISIBLE);
	}

	/*
	 * OnCompletionListener
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Playback modes go straight to a new screen through startNextGame. Recording modes switch
		// to GameOver and cancel the record task. Finished is then applied to release whatever
		// audio is still held.
		if (this.mode == GameMode.WARM_UP_PLAY_BACK_GAME
				|| this.mode == GameMode.SING_SONG_PLAY_BACK_GAME) {
			this.startNextGame();
		} else {

			this.state = GameState.GameOver;
			this.recordTask.cancel(true);
		}
		setRecordState(RecordState.Finished);
	}

	/*
	 * OnSeekBarChangeListener
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The fromUser check filters out the tick's own setProgress calls, which would otherwise
		// seek on every tick. Progress is in seconds, so 42 seeks to 42000 ms.
		if (this.player != null && fromUser) {
			this.player.seekTo(progress * 1000);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Init before any audio, Recording while playing or recording, Stopped while paused, and
	 * Finished once the player has been released.
	 */
	public enum RecordState {
		Init, Recording, Stopped, Finished
	}
}

/*
 * Plays the exercise's second group of notes on click and mirrors playback in the shared builder
 * state. onClick wraps each note in its own row and passes the rows, with the activity's playback
 * engine and parameters, to a MidiPlayerTask that it then starts. Its listener maps setTime to
 * PLAYING, progress to one of five highlighted numbers and a progress of -1 to ANSWERING, and it
 * maps a status of -1 to a dialog that finishes the activity. Whatever happens to the task, the
 * first click also stamps startTimeSec.
 */
package o;

import android.content.DialogInterface;
import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class PlaySecondNotesClickListener implements View.OnClickListener {
     /**
      * Supplies secondNotes, the activity and startTimeSec, and receives the state codes and
      * setIconSize calls.
      */
     final TransactionOptionsReadOnlyBuilder builder;

     PlaySecondNotesClickListener(TransactionOptionsReadOnlyBuilder builder) {
          this.builder = builder;
     }

     @Override
     public final void onClick(View view) {
          // Each note becomes a one-element row, so {62, 65} becomes {{62}, {65}}. The array is
          // looked up through jitterDelayMs(builder) for the size, the bound and each value.
          int[][] iArr = new int[TransactionOptionsReadOnlyBuilder.jitterDelayMs(builder).secondNotes.length][1];
          for (int i2 = 0; i2 < TransactionOptionsReadOnlyBuilder.jitterDelayMs(builder).secondNotes.length; i2++) {
               iArr[i2][0] = TransactionOptionsReadOnlyBuilder.jitterDelayMs(builder).secondNotes[i2];
          }
          try {
               // Any exception while building or starting the task, including a failed
               // MusicSenseActivity cast, is swallowed by the catch below, and startTimeSec is
               // still set after it.
               MidiPlayerTask midiPlayerTask = new MidiPlayerTask(((MusicSenseActivity) builder.getActivity()).getPlaybackEngine(), ((MusicSenseActivity) builder.getActivity()).getPlaybackParams(), iArr, new MidiPlayerTask.ProgressListener() {
                    @Override
                    public final void setTime(float f2) {
                         // The time argument is ignored; only the PLAYING code is passed on.
                         builder.jitterDelayMs(NoteBarUtils.PlaybackState.PLAYING.code);
                    }

                    @Override
                    public final void onProgress(Float... fArr) {
                         // -1 switches to answering. Other values change highlights only when the
                         // truncated tenths are a multiple of 6: 0.6 gives 6, so the index is 6
                         // / 6 = 1. Progress of 3.0 or more gives index 5 or higher and leaves
                         // the highlights unchanged.
                         if (fArr[0].floatValue() == -1.0f) {
                              builder.jitterDelayMs(NoteBarUtils.PlaybackState.ANSWERING.code);
                         } else if (((int) (fArr[0].floatValue() * 10.0f)) % 6 == 0) {
                              // Each 0.6 of progress moves the highlight to the next of the five views
                              if (((int) (((double) fArr[0].floatValue()) / 0.6d)) == 0) {
                                   // This branch is chosen by dividing by 0.6 in double precision,
                                   // so only progress below 0.6 lands here; 0.0 is the usual case.
                                   builder.setIconSize(true, 2131362396);
                                   builder.setIconSize(false, 2131362412);
                                   builder.setIconSize(false, 2131362428);
                                   builder.setIconSize(false, 2131362444);
                                   builder.setIconSize(false, 2131362460);
                              } else if (((int) (fArr[0].floatValue() * 10.0f)) / 6 == 1) {
                                   // Progress 0.62 truncates to 6 tenths, passes % 6 and gives
                                   // index 1, so the second number is set true.
                                   builder.setIconSize(false, 2131362396);
                                   builder.setIconSize(true, 2131362412);
                                   builder.setIconSize(false, 2131362428);
                                   builder.setIconSize(false, 2131362444);
                                   builder.setIconSize(false, 2131362460);
                              } else if (((int) (fArr[0].floatValue() * 10.0f)) / 6 == 2) {
                                   builder.setIconSize(false, 2131362396);
                                   builder.setIconSize(false, 2131362412);
                                   builder.setIconSize(true, 2131362428);
                                   builder.setIconSize(false, 2131362444);
                                   builder.setIconSize(false, 2131362460);
                              } else if (((int) (fArr[0].floatValue() * 10.0f)) / 6 == 3) {
                                   // Progress 1.85 truncates to 18 tenths, which gives index 3, so
                                   // the fourth number is set true.
                                   builder.setIconSize(false, 2131362396);
                                   builder.setIconSize(false, 2131362412);
                                   builder.setIconSize(false, 2131362428);
                                   builder.setIconSize(true, 2131362444);
                                   builder.setIconSize(false, 2131362460);
                              } else if (((int) (fArr[0].floatValue() * 10.0f)) / 6 == 4) {
                                   // Progress 2.45 truncates to 24 tenths, which gives index 4, so
                                   // the fifth number is set true.
                                   builder.setIconSize(false, 2131362396);
                                   builder.setIconSize(false, 2131362412);
                                   builder.setIconSize(false, 2131362428);
                                   builder.setIconSize(false, 2131362444);
                                   builder.setIconSize(true, 2131362460);
                              }
                         }
                    }

                    @Override
                    public final void setStatus(int i) {
                         if (i == -1) {
                              // A status of -1 opens an AppUtils dialog whose listener finishes
                              // the activity; other statuses are ignored.
                              AppUtils.showDialogRes(builder.getActivity(), -1, 2131820791, false, 2131820947, new DialogInterface.OnClickListener() {
                                   @Override
                                   public final void onClick(DialogInterface dialogInterface, int i) {
                                        builder.getActivity().finish();
                                   }
                              }, -1, (DialogInterface.OnClickListener) null);
                         }
                    }
               });
               midiPlayerTask.execute(new Void[0]);
          } catch (Exception unused) {
          }
          // Only a click made while startTimeSec is 0 stores the current time, in whole epoch
          // seconds; later clicks keep it.
          if (builder.startTimeSec.longValue() == 0) {
               builder.startTimeSec = Long.valueOf(System.currentTimeMillis() / 1000);
          }
     }
}

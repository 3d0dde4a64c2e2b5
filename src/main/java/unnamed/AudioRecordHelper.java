/*
 * Records microphone audio to an MPEG-4/AAC file on a background thread, and plays one audio path
 * at a time through a single MediaPlayer. Recording state lives in two flags: record sets starting
 * before it spawns the thread, startRecording sets recording only after the recorder has started,
 * and stopRecorder stops a recorder only while recording is true. stopRecording defers
 * finishRecording by 500 ms on a Handler, then reports the URI. cancelRecording stops at once and
 * deletes the file. togglePlayback pauses, resumes, or releases the player and prepares a new
 * path.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public class AudioRecordHelper implements AudioController
{
    public MediaRecorder recorder;
    /**
     * stopPlayback replaces this with a fresh MediaPlayer after each release, instead of keeping
     * the released one.
     */
    public MediaPlayer player = new MediaPlayer();
    public RecordingCallback recordingCallback;

    /**
     * Guards against a second recording thread; it stays true until resetState or finishRecording
     * clears it.
     */
    public boolean starting = false;
    public boolean recording = false;
    public boolean paused = false;
    public String currentPath = "";
    public PlaybackCallback playbackCallback = null;

    @Override
    public synchronized void record(final String filename, RecordingCallback recordingCallback)
    {
        this.recordingCallback = recordingCallback;

        stopPlayback();

        // While a start is pending or a recording runs, a repeat call only swaps in the new
        // callback.
        if (!starting)
        {
            starting = true;
            // recording turns true only once start() succeeds, so a stop that arrives earlier
            // makes stopRecorder return false.
            new Thread(() ->
            {
                startRecording(filename);
            }).start();
        }
    }


    @Override
    public void togglePlayback(String currentPath, PlaybackCallback playbackCallback)
    {
        try
        {
            // The path decides the branch: the same path while playing is paused, the same path
            // while paused is resumed, and anything else is loaded fresh.
            if (player.isPlaying() && this.currentPath.equals(currentPath))
            {
                player.pause();
                paused = true;
                playbackCallback.onPaused();
            }

            else if (paused && this.currentPath.equals(currentPath))
            {
                player.start();
                playbackCallback.onStarted();
            }

            else
            {
                stopPlayback();

                this.currentPath = currentPath;
                this.playbackCallback = playbackCallback;
                player.setDataSource(currentPath);
                // prepareAsync returns before the player is ready, so playback begins from the
                // prepared listener.
                player.prepareAsync();

                player.setOnPreparedListener(mp -> startPlayback(playbackCallback, mp));
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Registered on whichever player is current after the branch, including one just created
        // by stopPlayback.
        player.setOnCompletionListener(mp -> onPlaybackCompleted(playbackCallback, mp));
    }

    private void onPlaybackCompleted(PlaybackCallback playbackCallback, MediaPlayer mp)
    {
        paused = false;
        playbackCallback.onStopped();
    }

    private void startPlayback(PlaybackCallback playbackCallback, MediaPlayer mp)
    {
        player.start();
        playbackCallback.onStarted();
    }

    @Override
    public Uri createRecordingUri()
    {
        // Each call yields a new cache file named audio-<random UUID>.m4a; Locale.ENGLISH keeps
        // the formatting independent of the device locale.
        return Uri.fromFile(FileHelper.INSTANCE.getInternalCacheFile(String.format(Locale.ENGLISH, "audio-%s.m4a", UUID.randomUUID().toString())));
    }

    @Override
    public synchronized void cancelRecording(Uri audioUri)
    {
        // The file is deleted only if a running recorder was actually stopped; the state is reset
        // either way.
        if (stopRecorder())
            deleteRecording(audioUri);
        resetState();
    }

    @Override
    public synchronized void stopRecording(Uri audioUri)
    {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(() -> finishRecording(audioUri), 500);
    }

    @Override
    public void stopPlayback()
    {
        if (player != null)
        {
            if(playbackCallback != null)
                playbackCallback.onStopped();
            player.release();
            player = new MediaPlayer();
            paused = false;
        }
    }

    private void finishRecording(Uri audioUri)
    {
        // The callback and flag reset happen only on a successful stop; if stop threw,
        // stopRecorder has already reset the state.
        if (stopRecorder())
        {
            Log.d("AudioRecordHelper", "FINISH recording.");

            if(recordingCallback != null)
                recordingCallback.onRecordingFinished(audioUri);
            starting = false;
            recording = false;
        }
    }

    @Override
    public void deleteRecording(Uri audioUri)
    {
        FileHelper.INSTANCE.resolveUriToFile(audioUri).delete();
    }

    private void startRecording(String audioFilePath)
    {
        try
        {
            GarveNexUtils.logMessage("AudioRecordHelper", "START recording.");

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(audioFilePath);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            recorder.prepare();
            recorder.start();
            recording = true;
        }
        catch (IOException e)
        {
            Log.e("AudioRecordHelper", "prepare() failed");
            e.printStackTrace();
            resetState();
        }
        catch (Exception ex)
        {
            Log.e("AudioRecordHelper", "Illegal exception.");
            ex.printStackTrace();
            resetState();
        }
    }

    /**
     * Drops the recorder reference without releasing it, so that record can start again.
     */
    public final void resetState()
    {
        recorder = null;
        recording = false;
        starting = false;
    }

    public synchronized boolean stopRecorder()
    {
        try
        {
            // recording being true implies startRecording assigned recorder before setting it.
            if (recording)
            {
                recorder.stop();
                recorder.reset();
                recorder.release();
                return true;
            }
        }
        catch (RuntimeException stopException)
        {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; the
            // state is reset so the next record works.
            Log.e("Error", "Tried to pause before start.");
            stopException.printStackTrace();
            resetState();
        }

        return false;
    }

}

package com.lorrilix.nexgtvsd.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the extra "url" from the extra "position" (ms). On leaving it hands back "position": where
 * playback stopped, or 0 once the video played to its end.
 */
public class PlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private boolean completed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                completed = true;
                finish();
            }
        });
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.seekTo(getIntent().getIntExtra("position", 0));
        videoView.start();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("position", completed ? 0 : videoView.getCurrentPosition()));
        super.finish();
    }
}

// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib, old API): a video view (SurfaceView, thumbnail,
// title, play/pause button, seek bar) playing through the shared MediaPlayer of JCMediaManager. It resumes
// from Utils' saved position, saves the position on pause/release and posts VideoEvents on the
// de.greenrobot EventBus.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class JCVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final int STATE_COMPLETE = 4;
    private static final int STATE_ERROR = 5;

    /** The player that owns the shared MediaPlayer, if any. */
    private static JCVideoPlayer current;

    private final SurfaceView surfaceView;
    private final ImageView thumbView;
    private final ImageView startButton;
    private final ProgressBar loading;
    private final TextView titleView;
    private final LinearLayout bottomBar;
    private final SeekBar seekBar;
    private final TextView timeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url = "";
    private String title = "";
    private int state = STATE_NORMAL;
    private boolean surfaceReady;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING && current == JCVideoPlayer.this) {
                MediaPlayer mp = player();
                int position = mp.getCurrentPosition();
                int duration = mp.getDuration();
                seekBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
                timeView.setText(format(position) + " / " + format(duration));
                handler.postDelayed(this, 500);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * The layout built here has no fullscreen button and no fullscreen mode, unlike JCVideoPlayer.
     */
    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = dp(8);

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                if (current == JCVideoPlayer.this && state != STATE_NORMAL && state != STATE_ERROR) {
                    player().setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                if (current == JCVideoPlayer.this) {
                    player().setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING || state == STATE_PAUSE) {
                    bottomBar.setVisibility(bottomBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
                    startButton.setVisibility(bottomBar.getVisibility());
                    post(VideoEvents.POINT_CLICK_BLANK);
                }
            }
        });

        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_NORMAL || state == STATE_COMPLETE || state == STATE_ERROR) {
                    post(VideoEvents.POINT_START_THUMB);
                    startPlay();
                }
            }
        });
        addView(thumbView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(pad, 0, pad, 0);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (current == JCVideoPlayer.this && (state == STATE_PLAYING || state == STATE_PAUSE)) {
                    int duration = player().getDuration();
                    if (duration > 0) {
                        player().seekTo((int) ((long) bar.getProgress() * duration / 100));
                    }
                    post(VideoEvents.POINT_CLICK_SEEKBAR);
                }
            }
        });
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(timeView);
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        setState(STATE_NORMAL);
    }

    /** Sets the video url, the thumbnail image url and the title; playback starts on a tap. */
    public void setUp(String url, String thumb, String title) {
        if (current == this) {
            releaseAllVideos();
        }
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        titleView.setText(this.title);
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(getContext()).load(thumb).into(thumbView);
        }
        setState(STATE_NORMAL);
    }

    /** Stops playback, saving the position of a started video. */
    public static void releaseAllVideos() {
        if (current == null) {
            return;
        }
        JCVideoPlayer player = current;
        current = null;
        MediaPlayer mp = player.player();
        if (player.state == STATE_PLAYING || player.state == STATE_PAUSE) {
            Utils.savePlayPosition(player.getContext(), player.url, mp.getCurrentPosition());
        }
        mp.reset();
        player.setState(STATE_NORMAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (current == this) {
            releaseAllVideos();
        }
    }

    private void onStartClick() {
        if (state == STATE_PLAYING) {
            player().pause();
            Utils.savePlayPosition(getContext(), url, player().getCurrentPosition());
            setState(STATE_PAUSE);
            post(VideoEvents.POINT_STOP);
        } else if (state == STATE_PAUSE) {
            player().start();
            setState(STATE_PLAYING);
            post(VideoEvents.POINT_RESUME);
        } else if (state != STATE_PREPARING) {
            post(VideoEvents.POINT_START_ICON);
            startPlay();
        }
    }

    private void startPlay() {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "视频地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (current != null && current != this) {
            releaseAllVideos();
        }
        current = this;
        MediaPlayer mp = player();
        try {
            mp.reset();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (current != JCVideoPlayer.this) {
                        return;
                    }
                    long saved = Utils.getSavedPlayPosition(getContext(), url);
                    int duration = mp.getDuration();
                    if (saved > 0 && (duration <= 0 || saved < duration)) {
                        mp.seekTo((int) saved);
                    }
                    mp.start();
                    setState(STATE_PLAYING);
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (current == JCVideoPlayer.this) {
                        setState(STATE_COMPLETE);
                        post(VideoEvents.POINT_AUTO_COMPLETE);
                    }
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (current == JCVideoPlayer.this) {
                        showError();
                    }
                    return true;
                }
            });
            mp.setDataSource(url);
            if (surfaceReady) {
                mp.setDisplay(surfaceView.getHolder());
            }
            mp.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            Log.w("JCVideoPlayer", "failed", e);
            showError();
        }
    }

    private void showError() {
        setState(STATE_ERROR);
        Toast.makeText(getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
    }

    private void setState(int state) {
        this.state = state;
        boolean started = state == STATE_PLAYING || state == STATE_PAUSE;
        thumbView.setVisibility(started || state == STATE_PREPARING ? GONE : VISIBLE);
        loading.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        startButton.setVisibility(state == STATE_PREPARING ? GONE : VISIBLE);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        bottomBar.setVisibility(started ? VISIBLE : GONE);
        handler.removeCallbacks(progressTask);
        if (state == STATE_PLAYING) {
            handler.post(progressTask);
        } else if (state == STATE_NORMAL) {
            seekBar.setProgress(0);
            timeView.setText("");
        }
    }

    private void post(int type) {
        EventBus.getDefault().post(new VideoEvents(type, title, url));
    }

    private MediaPlayer player() {
        return JCMediaManager.intance().mediaPlayer;
    }

    private static String format(int ms) {
        if (ms < 0) {
            ms = 0;
        }
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}

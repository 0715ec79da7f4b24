// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib, old API): holds the one MediaPlayer all players share.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {
    private static JCMediaManager instance;
    public MediaPlayer mediaPlayer;

    private JCMediaManager() {
        mediaPlayer = new MediaPlayer();
    }

    /** (sic) the old library's spelling. */
    public static synchronized JCMediaManager intance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }
}

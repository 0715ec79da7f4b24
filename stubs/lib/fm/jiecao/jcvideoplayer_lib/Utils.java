// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib, old API): play positions per url, in ms, kept in
// SharedPreferences.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {
    private static final String PREFS = "JCVD_PLAY_POSITION";

    public static void savePlayPosition(Context context, String url, int position) {
        prefs(context).edit().putLong(key(url), position).apply();
    }

    public static long getSavedPlayPosition(Context context, String url) {
        return prefs(context).getLong(key(url), 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String url) {
        return url == null ? "" : url;
    }
}

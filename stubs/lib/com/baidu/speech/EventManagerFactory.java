// Stand-in for Baidu Speech SDK (com.baidu.speech.EventManagerFactory): no recognizer is available here; "asr.start" is answered with an "asr.finish" error event and no text.
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new NoRecognizer();
    }

    private static class NoRecognizer implements EventManager {
        private static final String UNAVAILABLE =
                "{\"error\":-1,\"sub_error\":-1,\"desc\":\"语音识别服务不可用\"}";
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            // asr.stop and asr.cancel have nothing to stop.
            if ("asr.start".equals(name)) {
                for (EventListener l : new ArrayList<>(listeners)) {
                    l.onEvent("asr.finish", UNAVAILABLE, null, 0, 0);
                }
            }
        }

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }
    }
}

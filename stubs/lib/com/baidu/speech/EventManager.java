// Stand-in for Baidu Speech SDK (com.baidu.speech.EventManager): commands go in with send, events come back to the listeners.
package com.baidu.speech;

public interface EventManager {
    void send(String name, String params, byte[] data, int offset, int length);

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);
}

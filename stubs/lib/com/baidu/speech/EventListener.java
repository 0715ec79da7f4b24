// Stand-in for Baidu Speech SDK (com.baidu.speech.EventListener): receives recognizer events by name.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}

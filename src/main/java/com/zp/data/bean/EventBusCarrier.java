/*
 * Event wrapper pairing a string type key with an untyped payload.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** EventBus event: a type key and any payload. */
public class EventBusCarrier implements Serializable {

    private String eventType;
    /**
     * Typed as Object, so receivers must cast it to whatever the sender put in.
     */
    private Object object;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

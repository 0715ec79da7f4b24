/*
 * Subclasses the JPush message receiver with no overrides, keeping its default callbacks.
 */
package com.zp.data.utils.JPush;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {

}

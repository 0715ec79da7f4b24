/*
 * Subclasses the JPush common service with no overrides, keeping the library's behavior.
 */
package com.zp.data.utils.JPush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}

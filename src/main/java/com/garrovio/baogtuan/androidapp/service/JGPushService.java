/*
 * Subclasses JPush's JCommonService without changes, giving the app its own service class.
 */
package com.garrovio.baogtuan.androidapp.service;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}

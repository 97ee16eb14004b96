/*
 * A JPush message service subclass that overrides nothing and relies entirely on
 * JPushMessageService.
 */
package com.dorrivo.notes.service;

import cn.jpush.android.service.JPushMessageService;

public class JGPushMessageService extends JPushMessageService {

}

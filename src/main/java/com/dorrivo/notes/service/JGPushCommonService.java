/*
 * A JPush common service subclass that inherits all its behavior unchanged from JCommonService.
 */
package com.dorrivo.notes.service;

import cn.jpush.android.service.JCommonService;

public class JGPushCommonService extends JCommonService {

}

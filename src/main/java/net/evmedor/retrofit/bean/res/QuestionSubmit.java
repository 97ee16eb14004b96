/*
 * Declares no members of its own, so it carries only what BaseRes defines.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class QuestionSubmit extends BaseRes {

}

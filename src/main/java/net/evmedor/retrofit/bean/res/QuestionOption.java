/*
 * Extends BaseRes with one public list of strings, used directly and null until assigned.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

public class QuestionOption extends BaseRes {
    public List<String> list;
}

/*
 * Adds one list of Note versions to the base response. getList returns it, or null when it was
 * never filled.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * The saved versions of one note, as many as the user's rule allows.
 */
public class NoteHistoryRes extends BaseRes {
    private List<Note> list;

    public List<Note> getList() {
        return list;
    }
}

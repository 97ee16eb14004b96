/*
 * Extends BaseRes with one int, noteModuleUSN, which stays 0 until its setter is called.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PushNoteRes extends BaseRes {

    private int noteModuleUSN;

    public int getNoteModuleUSN() {
        return noteModuleUSN;
    }

    public void setNoteModuleUSN(int noteModuleUSN) {
        this.noteModuleUSN = noteModuleUSN;
    }
}

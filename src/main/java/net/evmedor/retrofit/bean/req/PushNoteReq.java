/*
 * Signed push request whose data holds note and notebook lists; data is null until a setter
 * creates it, and the getters return null until then.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.NoteBook;

public class PushNoteReq extends BaseReq {

    public PushNoteData data;
    /**
     * Sent as a String here, while PushBillReq and PushUserReq use an int module USN.
     */
    public String noteModuleUSN;
    public boolean truncated;

    public List<Note> getNote() {
        return data == null ? null : data.note;
    }


    public List<NoteBook> getNotebook() {
        return data == null ? null : data.notebook;
    }

    public void setNote(List<Note> note) {
        if (this.data == null) {
            this.data = new PushNoteData();
        }
        this.data.note = note;

    }


    public void setNotebook(List<NoteBook> notebook) {
        if (this.data == null) {
            this.data = new PushNoteData();
        }
        this.data.notebook = notebook;

    }

    public static class PushNoteData {
        public List<Note> note;
        public List<NoteBook> notebook;
    }
}

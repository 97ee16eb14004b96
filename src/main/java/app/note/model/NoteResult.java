/*
 * Holds a list of Note objects and a success flag, readable both as public fields and through
 * plain getters and setters.
 */
package app.note.model;

import java.util.List;

import net.evmedor.retrofit.bean.res.Note;

public class NoteResult {

    public List<Note> notes;
    public boolean success;

    public  List<Note> getNotes() {
        return notes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setNotes(List<Note> noteList) {
        notes = noteList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}

/*
 * Digests a note by concatenating its title, content, parent ids, trash flag and deleted flag in
 * one fixed order and passing the string to DigestUtils.digestString. The database entity and the
 * network bean use the same order, so notes whose fields print the same text get equal digests.
 */
package app.notes;

import com.dorrivo.notes.db.entity.NoteEntity;

import net.evmedor.retrofit.bean.res.Note;

import app.crypto.DigestUtils;

public class NoteDigests {
    public static String digestNoteEntity(NoteEntity note){
        return DigestUtils.digestString(note.getTitle()
                + note.getContent()
                + note.getParentId()
                + note.getDelParentId()
                + note.getTrash()
                + note.getDeleted()
        );
    }

    public static String digestNote(Note note){
        return DigestUtils.digestString(note.getTitle()
                + note.getContent()
                + note.getParentId()
                + note.getDelParentId()
                + note.getTrash()
                + note.getDeleted()
        );
    }

}

/*
 * Adapts NoteManager.checkNotesSafely to a raw RxJava Consumer. The constructor captures a note
 * array, three lists and a latch, and accept forwards them with the emitted value cast to List as
 * the final argument; a non-List item throws ClassCastException.
 */
package app.repository;

import com.dorrivo.notes.db.entity.NoteEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoteListCallback implements Consumer {
    public final NoteEntity[] notes;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final CountDownLatch latch;

    public NoteListCallback(NoteEntity[] noteArray, List firstList, List secondList, List thirdList, CountDownLatch countDownLatch) {
        notes = noteArray;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        latch = countDownLatch;
    }

    @Override
    public final void accept(Object obj) {
        NoteManager.checkNotesSafely(notes, firstList, secondList, thirdList, latch, (List) obj);
    }
}

/*
 * Carries notebook ids and NotePushUpdateEntity items in two lists, each null until its setter
 * runs. The list objects are stored as given, so a caller changing one afterwards changes what the
 * getters return.
 */
package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.entity.NotePushUpdateEntity;

import java.util.List;

/**
 * 推送记事本完成
 */
public class PushNoteBack {

    //noteBook  id 列表
    private List<String> noteBookList;
    //note 列表
    private List<NotePushUpdateEntity> noteList;

    public List<String> getNoteBookList() {
        return noteBookList;
    }

    public List<NotePushUpdateEntity> getNoteList() {
        return noteList;
    }

    public void setNoteBookList(List<String> noteBookList) {
        this.noteBookList = noteBookList;
    }

    public void setNoteList(List<NotePushUpdateEntity> noteList) {
        this.noteList = noteList;
    }
}

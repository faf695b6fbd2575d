/*
 * An event value carrying the id of a removed note; the id is fixed at construction, and there is
 * no setter.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 一条笔记已删除
 */
public class DeleteNoteEvent {
    private int noteId;

    public DeleteNoteEvent(int noteId) {
        this.noteId = noteId;
    }

    public int getNoteId() {
        return noteId;
    }
}

/*
 * Carries a previous-or-next marker, held as a String, and an availability flag, both set in the
 * constructor.
 */
package com.hj.jinkao.security.cfa.event;

public class ChangeStateEvent {

    /**
     * true:下次考试
     */
    private String ProOrNext;

    /**
     * 是否可用
     */
    private boolean isAvailable;

    /**
     * The parameter proOrNext differs from the field ProOrNext only by case, which is why the
     * assignment works without this.
     */
    public ChangeStateEvent(String proOrNext, boolean isAvailable) {
        ProOrNext = proOrNext;
        this.isAvailable = isAvailable;
    }

    public String getProOrNext() {
        return ProOrNext;
    }

    public void setProOrNext(String proOrNext) {
        ProOrNext = proOrNext;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }
}

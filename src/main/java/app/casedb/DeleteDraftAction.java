package app.casedb;

import fj.l_2;

import kotlin.Unit;

/** Deletes the draft with the given id on the connection passed to {@link #invoke}. */
public final class DeleteDraftAction implements l_2 {
    public final long draftId;

    public DeleteDraftAction(long draftId) {
        this.draftId = draftId;
    }

    @Override
    public final Object invoke(Object obj) {
        m6.a_2 connection = (m6.a_2) obj;
        m6.c_2 prepare = connection.H0("DELETE FROM case_drafts WHERE id = ?");
        // The statement is closed in finally even if binding or execution throws. An id with no
        // row deletes nothing.
        try {
            prepare.h(1, this.draftId);
            prepare.A0();
            return Unit.INSTANCE;
        } finally {
            prepare.close();
        }
    }
}

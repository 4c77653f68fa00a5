/*
 * Runs one parameterised DELETE against case_drafts on the connection given to invoke, binding the
 * stored id, and closes the statement in a finally block so it is released even when binding or
 * stepping throws.
 */
package app.casedb;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Deletes the draft with the given id on the connection passed to {@link #invoke}. */
public final class DeleteDraftAction implements Function1<Object, Object> {
    public final long draftId;

    public DeleteDraftAction(long draftId) {
        this.draftId = draftId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepare = connection.prepare("DELETE FROM case_drafts WHERE id = ?");
        try {
            prepare.bindLong(1, this.draftId);
            // A single step executes the delete; an id with no matching row deletes nothing and
            // still returns Unit.
            prepare.step();
            return Unit.INSTANCE;
        } finally {
            prepare.close();
        }
    }
}

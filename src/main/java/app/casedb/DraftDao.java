/*
 * Declares the draft data operations as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 */
package app.casedb;

import java.util.List;

import app.db.entity.CaseDraftEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DraftDao {

    /**
     * Resumes with the full list of drafts.
     */
    Object getAll(Continuation<? super List<CaseDraftEntity>> continuation);

    Object insert(CaseDraftEntity draft, Continuation<? super Long> continuation);

    Object delete(long id, Continuation<? super Unit> continuation);

    Object insertNamed(String key, Continuation<? super Long> continuation);

    Object count(Continuation<? super Integer> continuation);

    Object countMatching(String query, Continuation<? super Integer> continuation);

    Object findById(long id, Continuation<? super CaseDraftEntity> continuation);
}

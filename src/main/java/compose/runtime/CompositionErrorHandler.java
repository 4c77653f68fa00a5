/*
 * Acts as an element of a kotlin.coroutines-style context that wraps a composition, handles errors
 * and supplies records. handle passes the error to ErrorHandling.tryHandle together with a
 * CaseViewActions built from this handler, the value 12 and the state. getRecords returns the
 * composition's j0 list. fold, get, minusKey and plus all delegate to the shared helpers in
 * kotlin.coroutines.f_2.a_2.a_3.
 */
package compose.runtime;

import com.peldavex.ai.compose.feature.case_.view.CaseViewActions;

import errors.ErrorHandling;

import fj.p_2;

import records.RecordSource;

import java.util.List;

public final class CompositionErrorHandler
    implements ErrorHandler, RecordSource, kotlin.coroutines.f_2.a_2 {
  public final androidx.compose.runtime.n_2 composition;

  public CompositionErrorHandler(androidx.compose.runtime.n_2 composition) {
    this.composition = composition;
  }

  @Override public boolean handle(Object state, Throwable error) {
    // The boolean result is whatever tryHandle reports for this error.
    return ErrorHandling.tryHandle(error, new CaseViewActions(this, 12, state));
  }

  @Override public List<CompositionRecord> getRecords(Integer value) {
    return composition.j0();
  }

  @Override public <R> R fold(R r, p_2<? super R, ? super kotlin.coroutines.f_2.a_2, ? extends R> function2) {
    return kotlin.coroutines.f_2.a_2.a_3.a(this, r, function2);
  }

  @Override public <E extends kotlin.coroutines.f_2.a_2> E get(kotlin.coroutines.f_2.b<E> bVar) {
    return kotlin.coroutines.f_2.a_2.a_3.b(this, bVar);
  }

  public static final class CompositionErrorKey implements kotlin.coroutines.f_2.b<CompositionErrorHandler> {
    @Override public String toString() {
      return "CompositionErrorContext";
    }
  }

  /**
   * One static instance, so getKey always returns the same key object for lookups to match
   * against.
   */
  public static final CompositionErrorKey KEY = new CompositionErrorKey();

  @Override public kotlin.coroutines.f_2.b<?> getKey() {
    return KEY;
  }
  @Override public kotlin.coroutines.f_2 minusKey(kotlin.coroutines.f_2.b<?> bVar) {
    return kotlin.coroutines.f_2.a_2.a_3.c(this, bVar);
  }

  @Override public kotlin.coroutines.f_2 plus(kotlin.coroutines.f_2 lVar) {
    // The argument order is reversed here: the other context is passed first and this element
    // second.
    return kotlin.coroutines.f_2.a_2.a_3.d(lVar, this);
  }
}

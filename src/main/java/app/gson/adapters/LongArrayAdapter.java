/*
 * Converts between AtomicLongArray and a list of numbers in the ValueReader and ValueWriter
 * stream, delegating each element to another adapter. Reading gathers boxed longs in an ArrayList
 * because the count is unknown until the list ends, then copies them into a new AtomicLongArray of
 * that size. Writing emits one delegate-written element per index between list markers.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

import stream.ValueReader;
import stream.ValueReaderException;
import stream.ValueWriter;

public final class LongArrayAdapter extends TypeAdapter {
  public final TypeAdapter delegate;
  public LongArrayAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }
  @Override
  public final Object read(ValueReader valueReader) throws ValueReaderException, 
      MalformedURLException, UnknownHostException {
    ArrayList arrayList = new ArrayList();
    valueReader.beginList();
    while (valueReader.hasNextItem()) {
      // The delegate may return any Number; longValue drops a fraction, e.g. 2.9 becomes 2.
      arrayList.add((Long)((Number)delegate.read(valueReader)).longValue());
    }
    valueReader.endList();
    int size = arrayList.size();
    AtomicLongArray atomicLongArray = new AtomicLongArray(size);
    // An empty list yields an AtomicLongArray of length 0.
    for (int i=0; i<size; i++) {
      atomicLongArray.set(i, (Long)arrayList.get(i));
    }
    return atomicLongArray;

  }
  @Override
  public final void write(ValueWriter valueWriter, Object object) throws IOException {
    AtomicLongArray atomicLongArray = (AtomicLongArray)object;
    valueWriter.beginList();
    int length = atomicLongArray.length();
    for (int i=0; i<length; i++)
      delegate.write(valueWriter, (Long)atomicLongArray.get(i));
    valueWriter.endList();
  }
}

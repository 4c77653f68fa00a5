/*
 * Interface declaring two operations: getParcelable returns a Parcelable, and reset takes no
 * arguments and returns nothing.
 */
package app.parcel;

import android.os.Parcelable;

public interface ParcelableHolder {

    Parcelable getParcelable();

    void reset();
}

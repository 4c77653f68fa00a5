/*
 * Passes everything to the wrapped body except the media type, which the mutable mediaType field
 * can override.
 */
package net.cytalix;

import app.net.e0_2;
import app.net.x_2;

public final class MediaTypeOverrideBody extends DelegatingBody {
    public x_2 mediaType;

    @Override
    public final x_2 c() {
        x_2 mediaType = this.mediaType;
        // A null override falls back to the delegate's type at every call, so the field can be set
        // or cleared at any time.
        return mediaType != null ? mediaType : this.delegate.c();
    }

    public MediaTypeOverrideBody(e0_2 requestBody) {
        super(requestBody);
    }
}

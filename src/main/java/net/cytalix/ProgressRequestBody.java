/*
 * Reports upload progress for a wrapped body. n records the delegate's length and sends its output
 * through ProgressSink inside the y_2 returned by FormValidator.wrapInput. Each chunk that reaches
 * ProgressSink adds to bytesWritten and posts an IndexedRunnable through MainHandlerHolder for the
 * task's owner.
 */
package net.cytalix;

import app.net.e0_2;

import androidx.lifecycle.z_2;

import app.audio.processing.IndexedRunnable;

import app.form.FormValidator;

import com.hjq.http.listener.OnUpdateListener;

import progress.RequestTask;

import qk.k_2;
import qk.y_2;

import sg.MainHandlerHolder;

public final class ProgressRequestBody extends DelegatingBody {
    public long contentLength;
    public long bytesWritten;
    public int lastProgress;
    public final RequestTask task;
    public final z_2 lifecycleOwner;
    public final OnUpdateListener<?> listener;

    public ProgressRequestBody(RequestTask requestTask, e0_2 requestBody, z_2 lifecycleOwner, OnUpdateListener onUpdateListener) {
        super(requestBody);
        this.task = requestTask;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = onUpdateListener;
    }

    @Override
    public final void n(qk.e_2 sink) {
        e0_2 requestBody = this.delegate;
        // contentLength is read before writing, so the runnables posted during the write see the
        // total.
        this.contentLength = requestBody.b();
        ProgressSink progressSink = new ProgressSink(sink);
        y_2 buffer = FormValidator.wrapInput(progressSink);
        requestBody.n(buffer);
        // The flush pushes any bytes still held in the wrapper through ProgressSink, so the last
        // chunk is both counted and delivered.
        buffer.flush();
    }

    public final class ProgressSink extends k_2 {
        public ProgressSink(qk.e_2 sink) {
            super(sink);
        }

        @Override
        public final void Z(long byteCount, qk.d_2 source) {
            // The bytes are forwarded before they are counted, so bytesWritten never exceeds what
            // the underlying sink has accepted.
            super.Z(byteCount, source);
            ProgressRequestBody progressRequestBody = ProgressRequestBody.this;
            progressRequestBody.bytesWritten = byteCount + progressRequestBody.bytesWritten;
            // One runnable is posted per chunk, so many small writes post many updates.
            // bytesWritten is not reset between calls to n.
            MainHandlerHolder.post(progressRequestBody.task.owner, new IndexedRunnable(progressRequestBody, 8));
        }
    }
}

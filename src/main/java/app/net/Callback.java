/*
 * Async result handler for a Call: onFailure gets an IOException, onResponse gets the response.
 */
package app.net;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}

/*
 * Wraps an HttpURLConnection to turn a non-2xx response into a readable message. getErrorMessage
 * checks the status and, on failure, combines the URL, the status code and the error body that
 * readErrorBody reads line by line. close disconnects, so the message has to be read before
 * closing.
 */
package app.net.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static String readErrorBody(HttpURLConnection connection) throws IOException {
        // getErrorStream returns null when there is no error body. InputStreamReader then throws
        // NullPointerException, which getErrorMessage catches and returns as text.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder errorData = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing newline, so original terminators become \n and a
                // non-empty body ends with one.
                errorData.append(line).append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception ignore) {
            }
        }
        return errorData.toString();
    }

    public String getErrorMessage() {
        try {
            boolean wasConnectionOk;
            try {
                // Integer division groups statuses by hundreds. For example, 204/100 = 2 counts as
                // success, while 301/100 = 3 and 404/100 = 4 do not.
                wasConnectionOk = connection.getResponseCode() / 100 == 2;
            } catch (IOException e) {
                // An unreadable status counts as a failed request
                wasConnectionOk = false;
            }
            if (wasConnectionOk) {
                // null means success, so callers can treat any non-null result as an error text.
                return null;
            }
            try {
                // The message is the URL, the status code, a newline, then the error body.
                return "Unable to fetch " + connection.getURL() + ". Failed with " +
                        connection.getResponseCode() + "\n" + readErrorBody(connection);
            } catch (IOException e) {
                b8.d_2.c("get error failed ", e);
                return String.valueOf(e);
            }
        } catch (NullPointerException npe) {
            // Here the message is just the exception's string form, such as from a missing error
            // stream.
            b8.d_2.c("get error failed ", npe);
            return String.valueOf(npe);
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}

package net.request;

import java.lang.reflect.Type;

import okhttp3.Response;
import progress.ApiRequest;

/**
 * Turns responses into results and failures into app exceptions.
 */
public interface ResponseDecoder {

    Object decode(ApiRequest<?> httpRequest, Response response, Type type) throws Exception;

    Throwable handleError(ApiRequest<?> httpRequest, Throwable e);

    Throwable recoverError(ApiRequest<?> httpRequest, Throwable e);
}

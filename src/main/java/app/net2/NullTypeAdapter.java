/*
 * Response parser that discards responses: validate answers false for every input, and parse
 * returns null without reading the request or time.
 */
package app.net2;

import app.net.Response;

import net.request.ResponseParser;

import progress.ApiRequest;

public final class NullTypeAdapter implements ResponseParser
 {
  @Override
  public final boolean validate(ApiRequest<?> request , Response response , Object type)
   {
    return false;
   };
  @Override
  public final Object parse(ApiRequest<?> request , java.lang.reflect.Type returnType , long correctTime)
   {
    // ignore response
    return null;
   };
 };

/*
 * Splits a URL string into an origin (scheme, host and optional port) and the rest of the string,
 * and exposes both as API fields. It also serves them through the request path and cache-key
 * accessors.
 */
package app.net2;

import java.net.URI;
import java.net.URISyntaxException;

import net.request.DefaultRequest;
import net.request.Keyed;

import api.ApiField;

public final class UrlParts implements DefaultRequest, Keyed
{
  @ApiField
  public final String origin;

  
  @ApiField
  public final String path;

  
  public UrlParts(String url)
   {
    URI uri = null;
    try
     {
      uri = new URI(url);
     }
    catch (URISyntaxException ex)
     {
      ex.printStackTrace();
     }

    // On a parse failure the whole string becomes the origin and the path stays empty, so toString
    // still returns the input unchanged.
    if (uri == null)
     {
      origin = url;
      path = "";
     }
    else
     {
      StringBuilder buf = new StringBuilder();
      if (uri.getScheme() != null)
       {
        buf.append(uri.getScheme());
        buf.append("://");
       }

      // java.net.URI reports -1 when no port is given, so ":port" appears only for an explicit
      // port, e.g. host h with port 8080 gives "h:8080".
      if (uri.getPort() != -1)
       {
        buf.append(uri.getHost());
        buf.append(":");
        buf.append(uri.getPort());
       }
      else
       {
        buf.append(uri.getHost());
       }
      origin = buf.toString();
      // String.replace removes every occurrence of the origin text, not only the leading one.
      path = url.replace(origin, "");
     }
   };

  
  @Override
  public final String getPath()
   {
    return origin;
   };
  @Override
  public final String getCacheKey()
   {
    return path;
   };

  
  @Override
  public final String toString()
   {
    // Concatenating the two parts rebuilds the URL whenever the origin occurred once at its start.
    return origin + path;
   };
 };

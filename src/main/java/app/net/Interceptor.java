/*
 * One step in a request chain, which takes the chain and returns the Response for that step.
 */
package app.net;

import app.chain.InterceptorChain;

public interface Interceptor {
    Response intercept(InterceptorChain chain);
}

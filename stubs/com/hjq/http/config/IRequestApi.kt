// Stand-in for EasyHttp's IRequestApi (com.hjq.http, not served by Maven Central): the app's
// request interface is net.request.Keyed.
package com.hjq.http.config

typealias IRequestApi = net.request.Keyed

package request

/** The request type handed to onHttpStart / onHttpEnd. */
typealias RequestApi = net.request.Keyed

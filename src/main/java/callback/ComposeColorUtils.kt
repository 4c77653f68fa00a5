package callback

/**
 * The JSON layer's parse-error callback, set on GsonProvider at start. The Gson built here parses
 * strictly, so nothing reports to it.
 */
class ComposeColorUtils

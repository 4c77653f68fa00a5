package app.ui

/**
 * The colour presets of [TextComposables.styledText] (its `style`), under the name the given file
 * reads them by: PRIMARY keeps the base style's colour, the others pick a theme or app colour.
 */
enum class HeicInterceptor { PRIMARY, SECONDARY, TERTIARY, WHITE, LINK, SUCCESS, WARNING, ERROR }

/** The Material typography levels [TextComposables.styledText] takes its base style from (`role`). */
enum class TextRole { DISPLAY_LARGE, DISPLAY_MEDIUM, TITLE_LARGE, TITLE_MEDIUM, BODY_LARGE, BODY_MEDIUM, BODY_SMALL }

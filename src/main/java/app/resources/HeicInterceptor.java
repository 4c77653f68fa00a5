package app.resources;

/** R.id under the name StatusIconSizer reads it by: only the ids it looks up. */
public final class HeicInterceptor {
    public static final int iv_status_icon = R.id.iv_status_icon;
}

package app.gson.adapters;

/**
 * Shared adapter instances.
 */
public final class AdapterDefaults {
    public static final RepositoryResult JSON_HELPER = new RepositoryResult();
}

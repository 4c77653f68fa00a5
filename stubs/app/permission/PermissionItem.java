// Stand-in for the permission library's permission type (the library is not served by Maven Central),
// in the package the app's code imports it from. Only what the app calls: a permission's name and its group.
package app.permission;

public interface PermissionItem {
    /** The permission's name, e.g. "android.permission.CAMERA". */
    String getPermissionName();

    /** The name of the group it belongs to (e.g. "storage_group"), or an empty string. */
    String getPermissionGroup();
}

/*
 * Appends item names to the shared static pendingNames list, skipping any name for which
 * PermissionUtils.contains reports a match in that list; an empty input adds nothing.
 */
package app.orientation;

import java.util.ArrayList;

import model.NamedItem;
import util.PermissionUtils;

public final class NameCollector {
    public static final ArrayList<String> pendingNames = new ArrayList();

    
    public static void addUniqueNames(ArrayList<NamedItem> list) {
        if (!list.isEmpty()) {
            for (NamedItem item : list) {
                String name = item.getName();
                if (!PermissionUtils.contains(name, pendingNames)) {
                    pendingNames.add(name);
                }
            }
        }
    }
}

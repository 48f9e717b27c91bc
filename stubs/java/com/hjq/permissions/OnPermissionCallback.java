// Stand-in for XXPermissions' result callback: granted permissions (all = every one asked for) and
// denied ones.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

/* Stand-in for HiPermission (not served by any registry): a prompt listing the permissions. */
package me.weyye.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the title, the message and each permission with its icon. Its button asks the system for
 * nothing: it reads the current grants, reports each one as granted or refused, then finishes;
 * cancelling closes it.
 */
public class HiPermission {
    private final Activity activity;
    private String title;
    private String message;
    private int style;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Activity activity) {
        this.activity = activity;
    }

    public static HiPermission create(Activity activity) {
        return new HiPermission(activity);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String message) {
        this.message = message;
        return this;
    }

    /** The dialog's style. */
    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(48, 24, 48, 0);
        // Every item is listed, granted or not, while HiPermission shows only the permissions that
        // are still missing.
        for (PermissionItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.permissionName);
            row.setCompoundDrawablesWithIntrinsicBounds(item.permissionIconRes, 0, 0, 0);
            row.setCompoundDrawablePadding(24);
            row.setPadding(0, 12, 0, 12);
            list.addView(row);
        }
        new AlertDialog.Builder(activity, style)
                .setTitle(title)
                .setMessage(message)
                .setView(list)
                .setOnCancelListener(dialog -> callback.onClose())
                .setPositiveButton("下一步", (dialog, which) -> {
                    for (int i = 0; i < items.size(); i++) {
                        String permission = items.get(i).permission;
                        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                            callback.onGuarantee(permission, i);
                        } else {
                            callback.onDeny(permission, i);
                        }
                    }
                    callback.onFinish();
                })
                .show();
    }
}

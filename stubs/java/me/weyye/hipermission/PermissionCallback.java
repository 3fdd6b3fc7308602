/* Stand-in for HiPermission (not served by any registry): a prompt listing the permissions. */
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The prompt was closed without going through it. */
    void onClose();

    /** Every permission has been asked for. */
    void onFinish();

    /** A permission was refused. */
    void onDeny(String permission, int position);

    /** A permission was granted. */
    void onGuarantee(String permission, int position);
}

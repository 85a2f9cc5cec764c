/*
 * Stand-in for lolodev.permissionswrapper's callback (not served by a registry here): the answer
 * to a permission request.
 */
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}

/*
 * Lets a rationale proceed or cancel.
 */
package permissions.dispatcher;

/** Stand-in for PermissionsDispatcher 2.x PermissionRequest: the answer to a permission rationale. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}

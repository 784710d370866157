package unnamed;

/**
 * Permission result callback. Entries of grantResults match permissions by index, and requestCode
 * tells requests apart.
 */
public interface PermissionResultListener {

    /**
     * Receives the result of a permission request.
     *
     * @param requestCode The request code of the request
     * @param permissions The requested permissions
     * @param grantResults The grant results for the corresponding permissions
     */
    void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults);
}

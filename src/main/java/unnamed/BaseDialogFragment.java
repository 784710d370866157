/*
 * Base dialog type whose protected constructor calls InputPresenter with null and false.
 */
package unnamed;

public class BaseDialogFragment extends InputPresenter implements DialogComponent {
    protected BaseDialogFragment() {
        super(null, false);
    }
}

/*
 * Click handler that closes every open drawer of the DrawerLayout it was built with. The kind
 * value picks a switch branch, but both branches run the same steps, so every kind gives the same
 * result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evsaro.baseapp.ui.virtual.main.MainActivity;
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity;

public final class DrawerCloseListener implements View.OnClickListener {

    /**
     * Read only by the switch in onClick; 0 and any other value act alike.
     */
    public final int kind;

    public final DrawerLayout drawer;

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout;
        switch (this.kind) {
            case 0: {
                drawerLayout = this.drawer;
                int loc = MainActivity.DEFAULT_INDEX;
                // Throws if the stored drawer is null, so closeDrawers is never reached with null.
                Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
                drawerLayout.closeDrawers();
                break;
            }
            default: {
                drawerLayout = this.drawer;
                int loc = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
                drawerLayout.closeDrawers();
                break;
            }
        }
    }

    public DrawerCloseListener(DrawerLayout drawerLayout, int i) {
        this.kind = i;
        this.drawer = drawerLayout;
    }
}

/*
 * Callback contract that receives the View whose animation has advanced one step.
 */
package unnamed;

import android.view.View;

public interface AnimationUpdateListener {
  void onAnimationUpdate(View view);
}

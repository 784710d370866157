/*
 * Exposes each value of a RangeSlider as its own accessibility node, identified by its index in
 * getValues(). Hit testing, the node list, actions and node descriptions all index that same list.
 * Node bounds come from calling u with an index and tempBounds. Scroll and set-progress actions
 * change a value through s and, only when s reports a change, redraw the slider and refresh that
 * node.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.R$string;
import com.google.android.material.slider.BaseSlider;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RangeSliderAccessibilityHelper extends VirtualViewAccessibilityHelper {
  /**
   * A scratch rectangle shared by hit testing and node population; its contents are only
   * meaningful right after the preceding call to u.
   */
  public final Rect tempBounds = new Rect();
  public final BaseSlider slider;

  public RangeSliderAccessibilityHelper(RangeSlider slider) {
    super(slider);
    this.slider = slider;
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    for (int i = 0; i < slider.getValues().size(); i++) {
      slider.u(i, tempBounds);
      if (tempBounds.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final void getVisibleVirtualViewIds(ArrayList virtualViewIds) {
    // Every value gets an id, so ids run from 0 to size minus 1 and match list indices.
    for (int i = 0; i < slider.getValues().size(); i++) {
      virtualViewIds.add(i);
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    // A disabled slider ignores every action and reports that none was performed.
    if (!slider.isEnabled()) {
      return false;
    }

    switch (action) {
      case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
      case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
        float increment = slider.U;
        if (increment == 0) {
          // If no increment, use an arbitrary default increment.
          increment = 1.0f;
        }

        // Example: an increment of 1 and Q minus P of 100 give a range of 100, over the threshold
        // of 20, so the step becomes 1 × round(100 / 20) = 5, and about 20 steps cover the span.
        float range = (slider.Q - slider.P) / increment;
        float threshold = 20;
        // If range is large, use some multiple of the increment.
        if (!(range <= threshold)) {
          increment *= (float) Math.round(range / threshold);
        }

        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
          increment = -increment;
        }

        // When j() returns true the sign flips once more, so the same action moves the value the
        // opposite way.
        if (slider.j()) {
          increment = -increment;
        }

        Float oldValue = (Float) slider.getValues().get(virtualViewId);
        // The stepped value is clamped to the getValueFrom to getValueTo range, so scrolling past
        // an end stops at that end.
        float newValue = UiUtils.clamp(oldValue + increment, slider.getValueFrom(), slider.getValueTo());
        // Only a true result from s leads to v, a redraw and a refresh of this node; otherwise the
        // action reports failure.
        boolean changed = slider.s(virtualViewId, newValue);

        if (changed) {
          slider.v();
          slider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
        return false;
      }
      case android.R.id.accessibilityActionSetProgress:
        // Set progress needs the standard progress argument; a missing bundle or key is refused.
        if (arguments == null || !arguments.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
          return false;
        }
        // Unlike scrolling, this value is passed to s with no clamping here.
        float newValue = arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
        boolean setUpdated = slider.s(virtualViewId, newValue);
        if (setUpdated) {
          slider.v();
          slider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
        return false;

      default:
        return false;
    }
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper info) {
    // Set progress is offered even when the slider is disabled, although
    // onPerformActionForVirtualView then refuses it.
    info.addNodeAction(NodeAction.SET_PROGRESS);

    List<Float> values = slider.getValues();
    float value = values.get(virtualViewId);
    float valueFrom = slider.getValueFrom();
    float valueTo = slider.getValueTo();

    if (slider.isEnabled()) {
      // Scroll actions are offered only while enabled and only toward an end not yet reached, so a
      // value sitting at valueTo offers backward only.
      if (value > valueFrom) {
        info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }
      if (value < valueTo) {
        info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      }
    }

    info.unwrapped.setRangeInfo(
            AccessibilityNodeInfo.RangeInfo.obtain(
                    AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, valueFrom, valueTo, value));
    info.setClassName(SeekBar.class.getName());

    StringBuilder contentDescription = new StringBuilder();
    if (slider.getContentDescription() != null) {
      contentDescription.append(slider.getContentDescription()).append(",");
    }

    String formattedValue = slider.e(value);
    String defaultValueString = slider.getContext().getString(R$string.material_slider_value);
    // With several values, the last index is labelled range end, index 0 range start, and any
    // index between gets an empty label; a single value gets the plain value label. With three
    // values, id 1 reads as ", " followed by the formatted value.
    String labelString = values.size() > 1
            ? virtualViewId == slider.getValues().size() - 1
            ? slider.getContext().getString(R$string.material_slider_range_end)
            : virtualViewId == 0 ? slider.getContext().getString(R$string.material_slider_range_start) : ""
            : defaultValueString;
    // Locale.US only fixes how the two pieces are joined; the number text itself comes from e.
    contentDescription.append(String.format(Locale.US, "%s, %s", labelString, formattedValue));

    info.setContentDescription(contentDescription.toString());

    // The node's bounds come from u for this index, through the same shared tempBounds used in hit
    // testing.
    slider.u(virtualViewId, tempBounds);
    info.unwrapped.setBoundsInParent(tempBounds);
  }
}

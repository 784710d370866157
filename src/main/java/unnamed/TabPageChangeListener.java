package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/** A page change listener which passes the necessary calls back to the provided {@link TabLayout} so that the tab position is kept in sync. */
public final class TabPageChangeListener extends PageChangeListenerBase {
  /**
   * The weak reference keeps this listener from holding the TabLayout alive. Once it is collected,
   * every callback does nothing.
   */
  public final WeakReference<TabLayout> layoutRef;
  // Scroll states: 0 idle, 1 dragging, 2 settling.
  public int previousScrollState;
  public int scrollState;

  public TabPageChangeListener(TabLayout tabLayout) {
    layoutRef = new WeakReference<>(tabLayout);
    scrollState = 0;
    previousScrollState = 0;
  }

  @Override
  public final void onPageScrollStateChanged(final int state) {
	// The old state is kept because onPageScrolled uses both states to tell a drag-then-settle
	// from a settle that started while idle.
	previousScrollState = scrollState;
	scrollState = state;
	final TabLayout tabLayout = layoutRef.get();
	if (tabLayout != null) {
      tabLayout.viewPagerScrollState = scrollState;
	}
  }

  @Override
  public final void onPageScrolled(
      final int position, final float positionOffset, final int positionOffsetPixels) {
	final TabLayout tabLayout = layoutRef.get();
    if (tabLayout != null) {
      // Only update the text selection if we're not settling, or we are settling after
      // being dragged
      final boolean updateText =
          scrollState != 2 || previousScrollState == 1;
      // Update the indicator if we're not settling after being idle.
      final boolean updateIndicator =
          !(scrollState == 2 && previousScrollState == 0);
      tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator, false);
    }
  }

  @Override
  public final void onPageSelected(final int position) {
	final TabLayout tabLayout = layoutRef.get();
    // Nothing happens when the tab is already selected or the page index has no matching tab.
    if (tabLayout != null
        && tabLayout.getSelectedTabPosition() != position
        && position < tabLayout.getTabCount()) {
      // The indicator jumps directly only when idle, or when settling without a drag; otherwise
      // onPageScrolled moves it.
      final boolean updateIndicator =
          scrollState == 0
              || (scrollState == 2 && previousScrollState == 0);
      tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
    }
  }
}

/*
 * Supplies the values behind activity-scoped view models from a no-argument Kotlin function whose
 * result depends on the id fixed at construction. invoke returns one of three things: the host
 * activity's ViewModelStore through getViewModelStore, the activity's default
 * ViewModelProvider.Factory through createFactory, or the fragment itself. The two helpers switch
 * on the same id, but every case in each helper makes the same HashUtils call with the fragment
 * and a fixed string. So the id only changes the result inside invoke.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
  /**
   * Selects the branch in invoke; the two helpers also read it, but their cases all behave alike.
   */
  public final int id;
  /**
   * The fragment whose host activity supplies the store and the factory, and which ids 6, 11, 18
   * and 19 return directly.
   */
  public final Fragment fragment;

  public FragmentViewModelSupplier(androidx.fragment.app.Fragment fragment, int i) {
    // Arity 0 matches Function0, so invoke takes no arguments.
    super(0);
    this.id = i;
    this.fragment = fragment;
  }

  /**
   * Every id, including negative ids and ids above 27, reaches the same HashUtils call, so the
   * factory returned does not depend on id.
   */
  public final ViewModelProvider.Factory createFactory() {
      int i = this.id;
      Fragment fragment = this.fragment;
      switch (i) {
          case 0:
              // The fragment and the same fixed string are passed in every case; only HashUtils
              // decides what is returned.
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 1:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 2:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 3:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 4:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 5:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 6:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 7:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 8:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 9:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 10:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 11:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 12:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 13:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 14:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 15:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 16:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 17:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 18:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 19:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 20:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 21:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 22:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 23:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 24:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 25:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 26:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          case 27:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
          default:
              return HashUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
      }
  }

  /**
   * Like createFactory, this reads the id, but every case makes the same call, so callers get the
   * same store whatever the id.
   */
  public final ViewModelStore getViewModelStore() {
      int i = this.id;
      Fragment fragment = this.fragment;
      switch (i) {
          case 0:
              // The fragment and the same fixed string go to HashUtils in every case here too.
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 1:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 2:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 3:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 4:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 5:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 6:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 7:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 8:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 9:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 10:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 11:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 12:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 13:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 14:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 15:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 16:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 17:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 18:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 19:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 20:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 21:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 22:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 23:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 24:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 25:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 26:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          case 27:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
          default:
              return HashUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
      }
  }

  @Override
  public final Object invoke() {
      int i = this.id;
      Fragment fragment = this.fragment;
      // Example: an instance built with id 7 calls getViewModelStore(). That method's switch then
      // matches 7 as well, but it yields the same store that any other id would.
      switch (i) {
          case 0:
              return getViewModelStore();
          case 1:
              return createFactory();
          case 2:
              return getViewModelStore();
          case 3:
              return createFactory();
          case 4:
              return getViewModelStore();
          case 5:
              return createFactory();
          case 6:
              // Id 6 hands back the fragment unchanged, with no HashUtils lookup; ids 11, 18 and
              // 19 do the same.
              return fragment;
          case 7:
              return getViewModelStore();
          case 8:
              return createFactory();
          case 9:
              return getViewModelStore();
          case 10:
              return createFactory();
          case 11:
              return fragment;
          case 12:
              return getViewModelStore();
          case 13:
              return createFactory();
          case 14:
              return getViewModelStore();
          case 15:
              return createFactory();
          case 16:
              return getViewModelStore();
          case 17:
              return createFactory();
          case 18:
              return fragment;
          case 19:
              return fragment;
          case 20:
              return getViewModelStore();
          case 21:
              return createFactory();
          case 22:
              return getViewModelStore();
          case 23:
              return createFactory();
          case 24:
              return getViewModelStore();
          case 25:
              return createFactory();
          case 26:
              return getViewModelStore();
          case 27:
              return createFactory();
          case 28:
              return getViewModelStore();
          // Any unlisted id, such as a negative one or 29 and above, gets the factory.
          default:
              return createFactory();
      }
  }
}

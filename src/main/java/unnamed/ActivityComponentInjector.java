/*
 * Wires dependencies into many screen activities through one shared base class. Each concrete
 * screen passes an index to the constructor, and the listener registered there calls inject() once
 * a context is available. inject() uses that index to choose the screen's component type and
 * activity cast, then copies values from the app-level component into the activity's fields. The
 * Hilt activity component is built lazily under double-checked locking and then reused, so
 * inject(), generatedComponent() and the view-model factory all share it. The injected flag limits
 * injection to one pass per instance.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity;
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity;
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity;
import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity;
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordActivity;
import com.evsaro.baseapp.ui.common.pastreport.PastReportsActivity;
import com.evsaro.baseapp.ui.common.pastreport.detail.PastReportDetailActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity;
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity;
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity;
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity;
import com.evsaro.baseapp.ui.common.profile.ProfileActivity;
import com.evsaro.baseapp.ui.common.register.RegisterActivity;
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity;
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity;
import com.evsaro.baseapp.ui.common.splash.SplashActivity;
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity;
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity;

public abstract class ActivityComponentInjector extends BaseActivity
{
	/**
	 * Set to true before any lookup in inject(), so a second call on the same instance (for
	 * example, the listener firing again) skips the branch entirely. Nothing in this class resets
	 * it.
	 */
	public boolean injected;
	/**
	 * Chooses the branch in inject(). Values 0 to 19 each map to one named screen, for example 3
	 * to dealer centers and 17 to smart stations. Any other value, such as 20 or -1, falls to the
	 * default branch and is treated as the QR reader screen.
	 */
	public final int activityIndex;
	/**
	 * Volatile so the unlocked null check in getComponent() either sees null or a fully
	 * constructed manager, never a half-built one.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	/**
	 * Private monitor used only by getComponent() to serialise creation of the manager.
	 */
	private final Object componentManagerLock = new Object();
	{
		// Instance initialisers run before the constructor body, so the flag is already false when
		// the constructor registers the listener.
		this.injected = false;
	}
	
	@Override
	public final void inject()
	{
		// The index alone decides which component and activity casts are used. If a subclass
		// passes an index that does not match its real class, the casts below throw
		// ClassCastException at the first injection.
		switch(this.activityIndex)
		{
			case 0:
				// The same guard appears in every branch, so only the first call per instance does
				// any work.
				if(!this.injected)
				{
					// The flag is set before the component is fetched, so it stays true even if a
					// cast or provider below throws; a later call will not retry.
					this.injected = true;
					// The first call here creates the manager and component through
					// getComponent(). The cast requires the generated component for this screen to
					// implement the screen's component interface.
					CardLoadBalanceSelectComponent component = (CardLoadBalanceSelectComponent) getComponent();
					// The cast to the concrete activity is checked at runtime. Holding it as
					// BaseActivity means only the four shared fields are set for this screen.
					BaseActivity activity = (CardLoadBalanceSelectActivity) (Object) this;
					// Every screen component must be an ActivityComponentImpl, because the
					// app-level component is read straight from its field.
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					// The four assignments starting here repeat unchanged in every branch. Any
					// change to which source feeds which field must be copied to all branches to
					// keep screens consistent.
					activity.appPref = appComponent.appPreferences();
					// Each provider's get() decides whether a new or a shared instance is
					// returned, and that depends on how the provider is scoped.
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 1:
				if(!this.injected)
				{
					this.injected = true;
					CardOptionsComponent component = (CardOptionsComponent) getComponent();
					BaseActivity activity = (CardOptionsActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 2:
				if(!this.injected)
				{
					this.injected = true;
					CardQueryComponent component = (CardQueryComponent) getComponent();
					BaseActivity activity = (CardQueryActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 3:
				if(!this.injected)
				{
					this.injected = true;
					DealerCentersComponent component = (DealerCentersComponent) getComponent();
					// Dealer centers is held as its own type rather than BaseActivity, because it
					// receives two extra fields beyond the shared four.
					DealerCentersActivity activity = (DealerCentersActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
					// The static helper builds this value from the app component; both dealer
					// centers and smart stations receive it.
					activity.mapPreferencesActions = AppComponentImpl.locationHelper(appComponent);
					// Takes the location client provider's value, which smart stations stores in a
					// differently named field.
					activity.dispatcher = appComponent.locationClientProvider.get();
				}
				break;
			case 4:
				if(!this.injected)
				{
					this.injected = true;
					DepartureTimesComponent component = (DepartureTimesComponent) getComponent();
					// Here the cast goes straight from this without the Object step; the runtime
					// check is the same either way.
					BaseActivity activity = (DepartureTimesActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 5:
				if(!this.injected)
				{
					this.injected = true;
					EndlessCardComponent component = (EndlessCardComponent) getComponent();
					BaseActivity activity = (EndlessCardActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 6:
				if(!this.injected)
				{
					this.injected = true;
					ForgotPasswordComponent component = (ForgotPasswordComponent) getComponent();
					BaseActivity activity = (ForgotPasswordActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 7:
				if(!this.injected)
				{
					this.injected = true;
					PastReportsComponent component = (PastReportsComponent) getComponent();
					BaseActivity activity = (PastReportsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 8:
				if(!this.injected)
				{
					this.injected = true;
					PastReportDetailComponent component = (PastReportDetailComponent) getComponent();
					BaseActivity activity = (PastReportDetailActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 9:
				if(!this.injected)
				{
					this.injected = true;
					PaymentComponent component = (PaymentComponent) getComponent();
					BaseActivity activity = (PaymentActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 10:
				if(!this.injected)
				{
					this.injected = true;
					PaymentDirectComponent component = (PaymentDirectComponent) getComponent();
					BaseActivity activity = (PaymentDirectActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 11:
				if(!this.injected)
				{
					this.injected = true;
					EndlessCardPaymentComponent component = (EndlessCardPaymentComponent) getComponent();
					BaseActivity activity = (EndlessCardPaymentActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 12:
				if(!this.injected)
				{
					this.injected = true;
					GreenPayComponent component = (GreenPayComponent) getComponent();
					BaseActivity activity = (GreenPayActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 13:
				if(!this.injected)
				{
					this.injected = true;
					StoredPaymentCardsComponent component = (StoredPaymentCardsComponent) getComponent();
					BaseActivity activity = (StoredPaymentCardsActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 14:
				if(!this.injected)
				{
					this.injected = true;
					ProfileComponent component = (ProfileComponent) getComponent();
					BaseActivity activity = (ProfileActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 15:
				if(!this.injected)
				{
					this.injected = true;
					RegisterComponent component = (RegisterComponent) getComponent();
					BaseActivity activity = (RegisterActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 16:
				if(!this.injected)
				{
					this.injected = true;
					RouteStationsComponent component = (RouteStationsComponent) getComponent();
					BaseActivity activity = (RouteStationsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
					AppComponentImpl.locationHelper(appComponent);
				}
				break;
			case 17:
				if(!this.injected)
				{
					this.injected = true;
					SmartStationsComponent component = (SmartStationsComponent) getComponent();
					// Held as the concrete type because this screen, like dealer centers, takes
					// two extra fields.
					SmartStationsActivity activity = (SmartStationsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
					activity.mapPreferencesActions = AppComponentImpl.locationHelper(appComponent);
					// Same source as dealer centers' dispatcher field, stored under this screen's
					// own field name.
					activity.logContext = appComponent.locationClientProvider.get();
				}
				break;
			case 18:
				if(!this.injected)
				{
					this.injected = true;
					SplashComponent component = (SplashComponent) getComponent();
					BaseActivity activity = (SplashActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 19:
				if(!this.injected)
				{
					this.injected = true;
					SmartStationDetailComponent component = (SmartStationDetailComponent) getComponent();
					BaseActivity activity = (SmartStationDetailActivity) (Object) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
			default:
				// Catches every index outside 0 to 19, so an unexpected value is still injected as
				// the QR reader. It fails on the casts if the activity is not that screen.
				if(!this.injected)
				{
					this.injected = true;
					// Expects the QR reader's component; any other screen arriving here throws
					// ClassCastException.
					QrReadComponent component = (QrReadComponent) getComponent();
					BaseActivity activity = (QrReadActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPref = appComponent.appPreferences();
					activity.sessionHelper = appComponent.sessionManagerProvider.get();
					activity.fragmentHelper = appComponent.networkObserverProvider.get();
					activity.router = appComponent.analyticsTrackerProvider.get();
				}
				break;
		}
	}
	
	/** The Hilt activity component (ActivityComponentManager.generatedComponent), made once. */
	public final Object getComponent()
	{
		// The fast path skips the lock once the manager exists, which is the common case after the
		// first call.
		if(this.componentManager == null)
		{
			synchronized(this.componentManagerLock)
			{
				// Rechecked inside the lock so that two threads that both saw null create only one
				// manager.
				if(this.componentManager == null)
					this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
			}
		}
		// Each call asks the single cached manager, so every caller shares the component tied to
		// this activity.
		return this.componentManager.generatedComponent();
	}

	/** BaseActivity's Hilt holder hands out this same component, so each screen has one. */
	@Override
	public final Object generatedComponent()
	{
		return getComponent();
	}

	/**
	 * Wraps the activity's default factory with Hilt's activity factory, so Hilt-injected view
	 * models can be created and others fall back to the wrapped factory.
	 */
	@Override
	public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Subclasses must pass the index that matches their own screen. The listener registered here
	 * runs during the activity's creation, which fills the fields before code after super.onCreate
	 * uses them.
	 */
	public ActivityComponentInjector(final int index)
	{
		// Final and set before the listener is registered; inject() reads it later when the
		// listener fires.
		this.activityIndex = index;
		// The shrinker gave each screen its own listener class (slots 1 to 21); each one runs
		// inject() once a context is available.
		addOnContextAvailableListener(context -> inject());
	}
}

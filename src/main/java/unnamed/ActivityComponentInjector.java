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

/**
 * Each subclass passes a fixed index. The index picks the component type and activity class used
 * in inject, and the listener slot registered in the constructor. The index must match the
 * subclass, otherwise the casts in inject throw ClassCastException.
 */
public abstract class ActivityComponentInjector extends BaseActivity
{
	public boolean injected;
	public final int activityIndex;
	{
		// Starts false for every instance so the first inject call always runs.
		this.injected = false;
	}
	
	@Override
	public final void inject()
	{
		// Index mapping: 0 card load balance select, 1 card options, 2 card query, 3 dealer
		// centers, 4 departure times, 5 endless card, 6 forgot password, 7 past reports, 8 past
		// report detail, 9 payment, 10 payment direct, 11 endless card payment, 12 green pay, 13
		// stored payment cards, 14 profile, 15 register, 16 route stations, 17 smart stations, 18
		// splash, 19 smart station detail. Any other index is QR read.
		switch(this.activityIndex)
		{
			case 0:
				if(!this.injected)
				{
					// The flag is set before any field is assigned. If getComponent or a provider
					// throws, later calls will not retry the injection.
					this.injected = true;
					// getComponent must return an ActivityComponentImpl that also implements this
					// activity's component interface; both casts depend on it.
					CardLoadBalanceSelectComponent component = (CardLoadBalanceSelectComponent) getComponent();
					BaseActivity activity = (CardLoadBalanceSelectActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					// Every branch sets the same four base fields from the app component:
					// preferences, session manager, network observer and analytics tracker.
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 1:
				if(!this.injected)
				{
					this.injected = true;
					CardOptionsComponent component = (CardOptionsComponent) getComponent();
					BaseActivity activity = (CardOptionsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 2:
				if(!this.injected)
				{
					this.injected = true;
					CardQueryComponent component = (CardQueryComponent) getComponent();
					BaseActivity activity = (CardQueryActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 3:
				if(!this.injected)
				{
					this.injected = true;
					DealerCentersComponent component = (DealerCentersComponent) getComponent();
					DealerCentersActivity activity = (DealerCentersActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
					// Dealer centers also need location access, so they receive the location
					// helper and the location client on top of the base fields.
					activity.locationHelper = AppComponentImpl.locationHelper(appComponent);
					activity.locationClient = appComponent.locationClientProvider.get();
				}
				break;
			case 4:
				if(!this.injected)
				{
					this.injected = true;
					DepartureTimesComponent component = (DepartureTimesComponent) getComponent();
					BaseActivity activity = (DepartureTimesActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 5:
				if(!this.injected)
				{
					this.injected = true;
					EndlessCardComponent component = (EndlessCardComponent) getComponent();
					BaseActivity activity = (EndlessCardActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 6:
				if(!this.injected)
				{
					this.injected = true;
					ForgotPasswordComponent component = (ForgotPasswordComponent) getComponent();
					BaseActivity activity = (ForgotPasswordActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 7:
				if(!this.injected)
				{
					this.injected = true;
					PastReportsComponent component = (PastReportsComponent) getComponent();
					BaseActivity activity = (PastReportsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 8:
				if(!this.injected)
				{
					this.injected = true;
					PastReportDetailComponent component = (PastReportDetailComponent) getComponent();
					BaseActivity activity = (PastReportDetailActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 9:
				if(!this.injected)
				{
					this.injected = true;
					PaymentComponent component = (PaymentComponent) getComponent();
					BaseActivity activity = (PaymentActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 10:
				if(!this.injected)
				{
					this.injected = true;
					PaymentDirectComponent component = (PaymentDirectComponent) getComponent();
					BaseActivity activity = (PaymentDirectActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 11:
				if(!this.injected)
				{
					this.injected = true;
					EndlessCardPaymentComponent component = (EndlessCardPaymentComponent) getComponent();
					BaseActivity activity = (EndlessCardPaymentActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 12:
				if(!this.injected)
				{
					this.injected = true;
					GreenPayComponent component = (GreenPayComponent) getComponent();
					BaseActivity activity = (GreenPayActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 13:
				if(!this.injected)
				{
					this.injected = true;
					StoredPaymentCardsComponent component = (StoredPaymentCardsComponent) getComponent();
					BaseActivity activity = (StoredPaymentCardsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 14:
				if(!this.injected)
				{
					this.injected = true;
					ProfileComponent component = (ProfileComponent) getComponent();
					BaseActivity activity = (ProfileActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 15:
				if(!this.injected)
				{
					this.injected = true;
					RegisterComponent component = (RegisterComponent) getComponent();
					BaseActivity activity = (RegisterActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 16:
				if(!this.injected)
				{
					this.injected = true;
					RouteStationsComponent component = (RouteStationsComponent) getComponent();
					BaseActivity activity = (RouteStationsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
					AppComponentImpl.locationHelper(appComponent);
				}
				break;
			case 17:
				if(!this.injected)
				{
					this.injected = true;
					SmartStationsComponent component = (SmartStationsComponent) getComponent();
					SmartStationsActivity activity = (SmartStationsActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
					// Smart stations receive the same two location fields as dealer centers.
					activity.locationHelper = AppComponentImpl.locationHelper(appComponent);
					activity.locationClient = appComponent.locationClientProvider.get();
				}
				break;
			case 18:
				if(!this.injected)
				{
					this.injected = true;
					SplashComponent component = (SplashComponent) getComponent();
					BaseActivity activity = (SplashActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			case 19:
				if(!this.injected)
				{
					this.injected = true;
					SmartStationDetailComponent component = (SmartStationDetailComponent) getComponent();
					BaseActivity activity = (SmartStationDetailActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
			// Covers 20, any larger index and negative ones, so each of them is treated as the QR
			// read activity.
			default:
				if(!this.injected)
				{
					this.injected = true;
					QrReadComponent component = (QrReadComponent) getComponent();
					BaseActivity activity = (QrReadActivity) this;
					AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
					activity.appPreferences = appComponent.appPreferences();
					activity.sessionManager = appComponent.sessionManagerProvider.get();
					activity.networkObserver = appComponent.networkObserverProvider.get();
					activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
				}
				break;
		}
	}
	
	/**
	 * The instance initializer has already cleared injected before this body runs.
	 */
	public ActivityComponentInjector(final int index)
	{
		this.activityIndex = index;
		// An index n from 1 to 20 registers listener slot n + 1, so 5 gives 6. Index 0, negative
		// indexes and anything above 20 register slot 1.
		switch(index)
		{
			case 1:
				HashCombiner.addInjectionListener(this, 2);
				break;
			case 2:
				HashCombiner.addInjectionListener(this, 3);
				break;
			case 3:
				HashCombiner.addInjectionListener(this, 4);
				break;
			case 4:
				HashCombiner.addInjectionListener(this, 5);
				break;
			case 5:
				HashCombiner.addInjectionListener(this, 6);
				break;
			case 6:
				HashCombiner.addInjectionListener(this, 7);
				break;
			case 7:
				HashCombiner.addInjectionListener(this, 8);
				break;
			case 8:
				HashCombiner.addInjectionListener(this, 9);
				break;
			case 9:
				HashCombiner.addInjectionListener(this, 10);
				break;
			case 10:
				HashCombiner.addInjectionListener(this, 11);
				break;
			case 11:
				HashCombiner.addInjectionListener(this, 12);
				break;
			case 12:
				HashCombiner.addInjectionListener(this, 13);
				break;
			case 13:
				HashCombiner.addInjectionListener(this, 14);
				break;
			case 14:
				HashCombiner.addInjectionListener(this, 15);
				break;
			case 15:
				HashCombiner.addInjectionListener(this, 16);
				break;
			case 16:
				HashCombiner.addInjectionListener(this, 17);
				break;
			case 17:
				HashCombiner.addInjectionListener(this, 18);
				break;
			case 18:
				HashCombiner.addInjectionListener(this, 19);
				break;
			case 19:
				HashCombiner.addInjectionListener(this, 20);
				break;
			case 20:
				HashCombiner.addInjectionListener(this, 21);
				break;
			default:
				HashCombiner.addInjectionListener(this, 1);
				break;
		}
	}
}

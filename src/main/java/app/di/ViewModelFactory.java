/*
 * Builds view models on demand. get() switches on the index given at construction and constructs
 * one view model, pulling repositories and services from the AppComponent's shared providers. For
 * the cases that need it, it also passes the savedStateHandle of the ViewModelState given
 * alongside. The subscriptionRepository provider yields a BillingRepository (ProviderFactory case
 * 4), which is why many cases cast it that way. Cases 0 to 22 follow the alphabetical order of the
 * view-model class names.
 */
package app.di;

import com.github.solvania.noice.activity.SignInLinkHandlerViewModel;
import com.github.solvania.noice.billing.GooglePlayBillingProvider;
import com.github.solvania.noice.billing.GooglePlayDonateButtonsViewModel;
import com.github.solvania.noice.billing.GooglePlayDonationPurchaseCompleteViewModel;
import com.github.solvania.noice.fragment.AccountViewModel;
import com.github.solvania.noice.fragment.AlarmsViewModel;
import com.github.solvania.noice.fragment.CancelSubscriptionViewModel;
import com.github.solvania.noice.fragment.DeleteAccountViewModel;
import com.github.solvania.noice.fragment.EditAccountDetailsViewModel;
import com.github.solvania.noice.fragment.GiftCardDetailsViewModel;
import com.github.solvania.noice.fragment.LaunchStripeCustomerPortalViewModel;
import com.github.solvania.noice.fragment.LaunchSubscriptionFlowViewModel;
import com.github.solvania.noice.fragment.LibraryViewModel;
import com.github.solvania.noice.fragment.PresetPickerViewModel;
import com.github.solvania.noice.fragment.PresetsViewModel;
import com.github.solvania.noice.fragment.RandomPresetViewModel;
import com.github.solvania.noice.fragment.RedeemGiftCardViewModel;
import com.github.solvania.noice.fragment.SignInFormViewModel;
import com.github.solvania.noice.fragment.SignInResultViewModel;
import com.github.solvania.noice.fragment.SignOutViewModel;
import com.github.solvania.noice.fragment.SoundPlaybackControllerViewModel;
import com.github.solvania.noice.fragment.SubscriptionPurchasedViewModel;
import com.github.solvania.noice.fragment.SubscriptionPurchasesViewModel;
import com.github.solvania.noice.fragment.ViewSubscriptionPlansViewModel;
import com.github.solvania.noice.repository.AccountRepository;
import com.github.solvania.noice.repository.AlarmRepository;
import com.github.solvania.noice.repository.BillingRepository;
import com.github.solvania.noice.repository.DownloadRepository;
import com.github.solvania.noice.repository.PresetRepository;
import com.github.solvania.noice.repository.SettingsRepository;
import com.github.solvania.noice.service.PlaybackController;

public final class ViewModelFactory implements ab.b_2 {
    /**
     * Source of the shared providers; nothing is fetched from them until get() runs.
     */
    public final AppComponent component;
    /**
     * Supplies savedStateHandle to cases 1, 2, 5, 14, 15, 17, 20 and 22; the other cases do not
     * use it.
     */
    public final ViewModelState viewModelState;
    /**
     * Picks the case; any value outside 0 to 22 makes get() throw AssertionError.
     */
    public final int viewModelIndex;

    public ViewModelFactory(AppComponent component, ViewModelState viewModelState, int viewModelIndex) {
        this.component = component;
        this.viewModelState = viewModelState;
        this.viewModelIndex = viewModelIndex;
    }

    @Override
    public final Object get() {
        switch (viewModelIndex) {
            // Combines the account repository with the BillingRepository behind
            // subscriptionRepository.
            case 0: {
                return new AccountViewModel(
                        (AccountRepository) this.component.accountRepository.get(),
                        (BillingRepository) this.component.subscriptionRepository.get());
            }
            // The saved state handle goes last here, while cases 2, 5, 14, 17 and 20 take it as
            // their first argument.
            case 1: {
                return new AlarmsViewModel(
                        (AlarmRepository) this.component.alarmRepository.get(),
                        (BillingRepository) this.component.subscriptionRepository.get(),
                        this.viewModelState.savedStateHandle);
            }
            case 2: {
                // The repository is fetched first but passed second, after the saved state handle,
                // to match this constructor's parameter order.
                BillingRepository subscriptionRepository = (BillingRepository) this.component.subscriptionRepository.get();
                return new CancelSubscriptionViewModel(
                        this.viewModelState.savedStateHandle,
                        subscriptionRepository);
            }
            case 3: {
                return new DeleteAccountViewModel(
                        (AccountRepository) this.component.accountRepository.get(),
                        (BillingRepository) this.component.subscriptionRepository.get());
            }
            case 4: {
                return new EditAccountDetailsViewModel((AccountRepository) this.component.accountRepository.get());
            }
            case 5: {
                return new GiftCardDetailsViewModel(
                        this.viewModelState.savedStateHandle,
                        (BillingRepository) this.component.subscriptionRepository.get());
            }
            // Receives whatever googlePlayBilling resolves to, which ProviderFactory case 8 leaves
            // null outside Play Store installs with Google Play services.
            case 6: {
                return new GooglePlayDonateButtonsViewModel((GooglePlayBillingProvider) this.component.googlePlayBilling.get());
            }
            // Same Play billing provider as case 6, which can be null in the same situations, plus
            // the shared dispatchers.
            case 7: {
                return new GooglePlayDonationPurchaseCompleteViewModel(
                        (GooglePlayBillingProvider) this.component.googlePlayBilling.get(),
                        (AppDispatchers) this.component.appDispatchers.get());
            }
            // Uses only the BillingRepository, as do cases 9 and 21.
            case 8: {
                return new LaunchStripeCustomerPortalViewModel((BillingRepository) this.component.subscriptionRepository.get());
            }
            case 9: {
                return new LaunchSubscriptionFlowViewModel((BillingRepository) this.component.subscriptionRepository.get());
            }
            // Resolving this case can build many shared objects at once: billing, downloads,
            // presets, settings and playback, which in turn pull in the database, the API client
            // and the app scope.
            case 10: {
                return new LibraryViewModel(
                        (BillingRepository) this.component.subscriptionRepository.get(),
                        (DownloadRepository) this.component.downloadRepository.get(),
                        (PresetRepository) this.component.presetRepository.get(),
                        (SettingsRepository) this.component.settingsRepository.get(),
                        (PlaybackController) this.component.playbackController.get());
            }
            case 11: {
                return new PresetPickerViewModel((PresetRepository) this.component.presetRepository.get());
            }
            // The only view model here that takes AppDispatchers besides case 7.
            case 12: {
                return new PresetsViewModel(
                        (PresetRepository) this.component.presetRepository.get(),
                        (PlaybackController) this.component.playbackController.get(),
                        (AppDispatchers) this.component.appDispatchers.get());
            }
            // Combines downloads and presets; both come from the shared component, so they are the
            // same objects the library and presets screens get if those providers cache.
            case 13: {
                return new RandomPresetViewModel(
                        (DownloadRepository) this.component.downloadRepository.get(),
                        (PresetRepository) this.component.presetRepository.get());
            }
            case 14: {
                return new RedeemGiftCardViewModel(
                        this.viewModelState.savedStateHandle,
                        (BillingRepository) this.component.subscriptionRepository.get());
            }
            // Needs no component provider, only the saved state handle.
            case 15: {
                return new SignInFormViewModel(this.viewModelState.savedStateHandle);
            }
            // Cases 16 to 18 all depend only on the account repository, with case 17 also taking
            // the saved state handle.
            case 16: {
                return new SignInLinkHandlerViewModel((AccountRepository) this.component.accountRepository.get());
            }
            case 17: {
                return new SignInResultViewModel(
                        this.viewModelState.savedStateHandle,
                        (AccountRepository) this.component.accountRepository.get());
            }
            case 18: {
                return new SignOutViewModel((AccountRepository) this.component.accountRepository.get());
            }
            // Playback control comes from the same playbackController provider used by cases 10
            // and 12.
            case 19: {
                return new SoundPlaybackControllerViewModel((PlaybackController) this.component.playbackController.get());
            }
            case 20: {
                BillingRepository subscriptionRepository = (BillingRepository) this.component.subscriptionRepository.get();
                return new SubscriptionPurchasedViewModel(
                        this.viewModelState.savedStateHandle,
                        subscriptionRepository);
            }
            case 21: {
                return new SubscriptionPurchasesViewModel((BillingRepository) this.component.subscriptionRepository.get());
            }
            // Needs four inputs: billing, downloads, account and the saved state handle, with the
            // handle passed last.
            case 22: {
                return new ViewSubscriptionPlansViewModel(
                        (BillingRepository) this.component.subscriptionRepository.get(),
                        (DownloadRepository) this.component.downloadRepository.get(),
                        (AccountRepository) this.component.accountRepository.get(),
                        this.viewModelState.savedStateHandle);
            }
            default: {
                // An index with no case, e.g. 23, fails with the index as the AssertionError
                // detail.
                throw new AssertionError(this.viewModelIndex);
            }
        }
    }
}

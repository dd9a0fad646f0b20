/*
 * Binds the subscription-plans screen to a ViewSubscriptionPlansViewModel and a plan listener. The
 * screen has a loading indicator, an included error layout, a scroll view with six included
 * benefit items, a plan list, a toggle group and sign-in actions. Slots 0–7 each map to one dirty
 * bit through n(), setPlanListener adds 0x100 and k() starts with 0x400. f() clears the bits under
 * a lock, reads only the flows whose masks are hit, records its choices as extra bits from 0x800
 * up, and updates the views those masks cover. Every f() pass ends with g() on the seven included
 * bindings, and i(), k() and r() reach the same seven.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.h_2;
import androidx.databinding.l_2;
import androidx.lifecycle.w_2;

import app.dao.MiscHolder;

import adapters.BindingAdapters;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.OnPlanSelectedListener;
import com.github.solvania.noice.fragment.PlanSelectionListener;
import com.github.solvania.noice.fragment.ViewSubscriptionPlansFragmentKt;
import com.github.solvania.noice.fragment.ViewSubscriptionPlansViewModel;
import com.github.solvania.noice.models.Subscription;
import com.github.solvania.noice.models.SubscriptionPlan;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import drawables.DrawableHelper;

import flows.MutableValueFlow;
import flows.ReadonlyFlow;
import flows.ValueFlow;

import java.util.List;

import kotlinx.coroutines.flow.o_2;

import views.ViewBindingAdapter;

public final class ViewSubscriptionPlansBindingImpl
  extends AbstractViewSubscriptionPlansBinding
{
  /**
   * The arrays place simple_error_layout at index 8 and six subscription_benefit_item layouts at
   * 9–14, the indices the constructor casts to ErrorLayoutBinding and SoundItemBinding; 19 matches
   * the count given to h_2.m.
   */
  public static final MiscHolder includedLayouts;
  /**
   * Views found by id land at 15–18: local pricing, actual pricing, sign-up and sign-in buttons.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Change bits: 0x1 plans, 0x2 premiumSoundCount, 0x4 isPlanSelected, 0x8 isSignedIn, 0x10
   * isToggleGroupVisible, 0x20 isLoading, 0x40 slot 6, 0x80 loadError, 0x100 listener, 0x400 first
   * pass; the -1 start is replaced by k() in the constructor.
   */
  public long dirtyFlags = -1L;
  public final CircularProgressIndicator progressIndicator;
  public final ScrollView scrollView;
  public final SoundItemBinding benefitMoreSounds;
  public final SoundItemBinding benefitMoreSoundClips;
  public final SoundItemBinding benefitNaturalVariations;
  public final SoundItemBinding benefitHdAudio;
  public final SoundItemBinding benefitOfflinePlayback;
  public final SoundItemBinding benefitUnlimitedAlarms;
  public final TextView plansTitle;
  public final LinearLayout plansContainer;
  public final LinearLayout actionsContainer;
  
  static
  {
    includedLayouts = new MiscHolder(19);
    includedLayouts.setArrays(0, new String[] { "simple_error_layout" }, new int[] { 8 }, new int[] { R.layout.simple_error_layout });
    includedLayouts.setArrays(3, new String[] { "subscription_benefit_item", "subscription_benefit_item", "subscription_benefit_item", "subscription_benefit_item", "subscription_benefit_item", "subscription_benefit_item" }, new int[] { 9, 10, 11, 12, 13, 14 }, new int[] { R.layout.subscription_benefit_item, R.layout.subscription_benefit_item, R.layout.subscription_benefit_item, R.layout.subscription_benefit_item, R.layout.subscription_benefit_item, R.layout.subscription_benefit_item });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.local_pricing, 15);
    viewIdMap.put(R.id.actual_pricing, 16);
    viewIdMap.put(R.id.sign_up, 17);
    viewIdMap.put(R.id.sign_in, 18);
  }
  
  public ViewSubscriptionPlansBindingImpl(View view)
  {
    this(view, h_2.m(view, 19, includedLayouts, viewIdMap));
  }
  
  // The views are mapped before the superclass is initialised.
  private ViewSubscriptionPlansBindingImpl(View view, Object[] bindings)
  {
    // The superclass gets the error layout (8), local pricing button (15), toggle group (5),
    // sign-in (18) and sign-up (17) buttons, in that order.
    super(null, view, (ErrorLayoutBinding)bindings[8], (Button)bindings[15], (MaterialButtonToggleGroup)bindings[5], (Button)bindings[18], (Button)bindings[17]);
    Button actualPricingButton = (Button)bindings[16];
    if (planProgressLayout != null) {
      planProgressLayout.i = this;
    }
    ((FrameLayout)bindings[0]).setTag(null);
    progressIndicator = (CircularProgressIndicator)bindings[1];
    progressIndicator.setTag(null);
    scrollView = (ScrollView)bindings[2];
    scrollView.setTag(null);
    ((LinearLayout)bindings[3]).setTag(null);
    // The six benefit items are wired alike; f() fills them with fixed titles, descriptions and
    // icons only on a pass with 0x400.
    benefitMoreSounds = (SoundItemBinding)bindings[9];
    if (benefitMoreSounds != null) {
      benefitMoreSounds.i = this;
    }
    benefitMoreSoundClips = (SoundItemBinding)bindings[10];
    if (benefitMoreSoundClips != null) {
      benefitMoreSoundClips.i = this;
    }
    benefitNaturalVariations = (SoundItemBinding)bindings[11];
    if (benefitNaturalVariations != null) {
      benefitNaturalVariations.i = this;
    }
    benefitHdAudio = (SoundItemBinding)bindings[12];
    if (benefitHdAudio != null) {
      benefitHdAudio.i = this;
    }
    benefitOfflinePlayback = (SoundItemBinding)bindings[13];
    if (benefitOfflinePlayback != null) {
      benefitOfflinePlayback.i = this;
    }
    benefitUnlimitedAlarms = (SoundItemBinding)bindings[14];
    if (benefitUnlimitedAlarms != null) {
      benefitUnlimitedAlarms.i = this;
    }
    plansTitle = (TextView)bindings[4];
    plansTitle.setTag(null);
    plansContainer = (LinearLayout)bindings[6];
    plansContainer.setTag(null);
    actionsContainer = (LinearLayout)bindings[7];
    actionsContainer.setTag(null);
    planToggleGroup.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // k() runs after every included binding is assigned, because it calls k() on each of them.
    k();
  }
  
  /**
   * Slot 5: field 0 sets 0x20, which the loading masks 0x6a0 and 0x620 contain; other fields
   * return false.
   */
  public final boolean onChangeViewModelIsLoading(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 1: 0x2 lies in 0x602, the mask for the more-sounds benefit item.
   */
  public final boolean onChangeViewModelPremiumSoundCount(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 6: 0x40 is outside every mask f() tests, so it only makes i() report work, and the next
   * pass reaches the included bindings' g() calls.
   */
  public final boolean onChangePlanProgressLayout(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 0: 0x1 lies in 0x70d, the mask that rebuilds the plan list.
   */
  public final boolean onChangeViewModelPlans(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 2: 0x4 lies in 0x70d too, so a selection change rebuilds the plan list.
   */
  public final boolean onChangeViewModelIsPlanSelected(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 4: 0x10 lies in 0x610, which only drives the toggle group's visibility.
   */
  public final boolean onChangeViewModelIsToggleGroupVisible(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 3: 0x8 lies in both 0x608 (title and actions) and 0x70d (plan list).
   */
  public final boolean onChangeViewModelIsSignedIn(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void f()
  {
    long currentFlags;
    // Copy and clear under the lock so bits set during this pass survive for the next one.
    synchronized (this) {
      currentFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Read into locals once; with a null view model every flow below is null and every flag false.
    OnPlanSelectedListener listener = planListener;
    ViewSubscriptionPlansViewModel viewModel = this.viewModel;
    // 0x70d = 0x400 | 0x200 | 0x100 | 0x8 | 0x4 | 0x1, the bits that affect the plan list.
    long l2 = currentFlags & 0x70dL;
    Integer loadError = null;
    List plans;
    boolean isSignedIn;
    String moreSoundsDescription;
    String titleText;
    boolean actionsVisible;
    boolean notLoading;
    boolean moreSoundsVisible;
    boolean isLoading;
    boolean isPlanSelected;
    SubscriptionPlan activePlan;
    boolean toggleVisible;
    // 0x7bf is every change bit except 0x40, so a slot-6-only change skips all flow reads.
    if ((0x7bfL & currentFlags) != 0L)
    {
      if (l2 != 0L)
      {
        ReadonlyFlow plansFlow;
        o_2 planSelectedFlow;
        ReadonlyFlow signedInFlow;
        Subscription subscription;
        if (viewModel != null) {
          plansFlow = viewModel.plans;
          planSelectedFlow = viewModel.isPlanSelected;
          signedInFlow = viewModel.isSignedIn;
          subscription = viewModel.activeSubscription;
        } else {
          plansFlow = null;
          planSelectedFlow = null;
          signedInFlow = null;
          subscription = null;
        }
        l_2.e(this, 0, plansFlow);
        l_2.e(this, 2, planSelectedFlow);
        l_2.e(this, 3, signedInFlow);
        plans = plansFlow != null ? (List) plansFlow.source.getValue() : null;
        Boolean planSelected = planSelectedFlow != null ? (Boolean) planSelectedFlow.getValue() : null;
        Boolean signedIn = signedInFlow != null ? (Boolean) signedInFlow.source.getValue() : null;
        // activeSubscription is read as a plain field, not a flow, so a new plan there is picked
        // up only on a pass with a 0x70d bit.
        activePlan = subscription != null ? subscription.getPlan() : null;
        isPlanSelected = h_2.q(planSelected);
        isSignedIn = h_2.q(signedIn);
        // Branch bits: 0x10000 when signed in, 0x8000 when not.
        if ((currentFlags & 0x608L) != 0L) {
          currentFlags |= isSignedIn ? 65536L : 32768L;
        }
        if ((currentFlags & 0x608L) != 0L) {
          boolean notSignedIn = !isSignedIn;
          // Signed in gives the select_a_plan title, signed out gives plans; actionsVisible comes
          // from the inverse of isSignedIn.
          titleText = plansTitle.getResources().getString(isSignedIn ? R.string.select_a_plan : R.string.plans);
          actionsVisible = h_2.q(notSignedIn);
        } else {
          titleText = null;
          actionsVisible = false;
        }
      }
      else
      {
        plans = null;
        activePlan = null;
        titleText = null;
        isPlanSelected = false;
        isSignedIn = false;
        actionsVisible = false;
      }
      if ((currentFlags & 0x602L) != 0L)
      {
        ReadonlyFlow soundCountFlow;
        if (viewModel != null) {
          soundCountFlow = viewModel.premiumSoundCount;
        } else {
          soundCountFlow = null;
        }
        l_2.e(this, 1, soundCountFlow);
        Integer soundCount;
        if (soundCountFlow != null) {
          soundCount = (Integer) soundCountFlow.source.getValue();
        } else {
          soundCount = null;
        }
        // A null count is treated as 0 and hides the more-sounds item; a count of 12 shows it with
        // 12 in the more_sounds_desc text.
        int count = soundCount == null ? 0 : soundCount.intValue();
        moreSoundsDescription = d.getResources().getString(R.string.more_sounds_desc, soundCount);
        if (count > 0) {
          moreSoundsVisible = true;
        } else {
          moreSoundsVisible = false;
        }
      }
      else
      {
        moreSoundsDescription = null;
        moreSoundsVisible = false;
      }
      if ((currentFlags & 0x610L) != 0L)
      {
        ReadonlyFlow toggleFlow;
        if (viewModel != null) {
          toggleFlow = viewModel.isToggleGroupVisible;
        } else {
          toggleFlow = null;
        }
        l_2.e(this, 4, toggleFlow);
        toggleVisible = h_2.q(toggleFlow != null ? (Boolean) toggleFlow.source.getValue() : null);
      }
      else
      {
        toggleVisible = false;
      }
      // 0x6a0 = 0x400 | 0x200 | 0x80 | 0x20, so loading and load-error changes share this block.
      long l3 = currentFlags & 0x6a0L;
      if (l3 != 0L)
      {
        ReadonlyFlow loadingFlow;
        if (viewModel != null) {
          loadingFlow = viewModel.isLoading;
        } else {
          loadingFlow = null;
        }
        l_2.e(this, 5, loadingFlow);
        isLoading = h_2.q(loadingFlow != null ? (Boolean) loadingFlow.source.getValue() : null);
        notLoading = !isLoading;
        // Not loading sets 0x4000 and 0x1000 together (0x5000), loading sets 0x2000 and 0x800
        // (0x2800); the next block reads the error flow only for the 0x5000 pair.
        if (l3 != 0L) {
          if (notLoading) {
            currentFlags |= 0x5000L;
          } else {
            currentFlags |= 0x2800L;
          }
        }
      }
      else
      {
        isLoading = false;
        notLoading = false;
      }
    }
    else
    {
      moreSoundsDescription = null;
      plans = null;
      activePlan = null;
      titleText = null;
      isLoading = false;
      moreSoundsVisible = false;
      isSignedIn = false;
      isPlanSelected = false;
      toggleVisible = false;
      notLoading = false;
      actionsVisible = false;
    }
    boolean errorVisible;
    boolean contentVisible;
    // The load-error flow is only read, and passed to l_2.e under slot 7, when not loading.
    if ((currentFlags & 0x5000L) != 0L)
    {
      ReadonlyFlow errorFlow;
      if (viewModel != null) {
        errorFlow = viewModel.loadError;
      } else {
        errorFlow = null;
      }
      l_2.e(this, 7, errorFlow);
      if (errorFlow != null) {
        loadError = (Integer) errorFlow.source.getValue();
      }
      // Within f(), 0x4000 and 0x1000 are set together, so a non-null loadError shows the error
      // layout and a null one shows the scroll content.
      errorVisible = (currentFlags & 0x4000L) != 0L && loadError != null;
      if ((currentFlags & 0x1000L) != 0L && loadError == null) {
        contentVisible = true;
      } else {
        contentVisible = false;
      }
    }
    else
    {
      errorVisible = false;
      contentVisible = false;
    }
    // While loading, both are forced false so only the progress indicator shows; isLoading true
    // with a loadError set still hides the error layout.
    long l3 = currentFlags & 0x6a0L;
    if (l3 != 0L)
    {
      if (!notLoading) {
        contentVisible = false;
      }
      if (!notLoading) {
        errorVisible = false;
      }
    }
    else
    {
      errorVisible = false;
      contentVisible = false;
    }
    // The error layout and scroll view change only on passes with a loading, load-error or
    // first-pass bit.
    if (l3 != 0L) {
      planProgressLayout.setIsVisible(errorVisible);
      ViewBindingAdapter.setVisible(scrollView, contentVisible);
    }
    if ((0x620L & currentFlags) != 0L) {
      ViewBindingAdapter.setVisible(progressIndicator, isLoading);
    }
    if ((currentFlags & 0x602L) != 0L) {
      benefitMoreSounds.setDescription(moreSoundsDescription);
      ViewBindingAdapter.setVisible(benefitMoreSounds.d, moreSoundsVisible);
    }
    // 0x400 is only set by k(), so the six benefit items get their fixed text and icons once per
    // full rebind.
    if ((0x400L & currentFlags) != 0L) {
      benefitMoreSounds.setIcon(DrawableHelper.getDrawable(d.getContext(), R.drawable.round_star_outline_24));
      benefitMoreSounds.setTitle(d.getResources().getString(R.string.more_sounds));
      benefitMoreSoundClips.setDescription(d.getResources().getString(R.string.more_sound_clips_desc));
      benefitMoreSoundClips.setIcon(DrawableHelper.getDrawable(d.getContext(), R.drawable.round_segment_24));
      benefitMoreSoundClips.setTitle(d.getResources().getString(R.string.more_sound_clips));
      benefitNaturalVariations.setDescription(d.getResources().getString(R.string.natural_variations_desc));
      benefitNaturalVariations.setIcon(DrawableHelper.getDrawable(d.getContext(), R.drawable.round_nature_24));
      benefitNaturalVariations.setTitle(d.getResources().getString(R.string.natural_variations));
      benefitHdAudio.setDescription(d.getResources().getString(R.string.hd_audio_desc));
      benefitHdAudio.setIcon(DrawableHelper.getDrawable(d.getContext(), R.drawable.round_high_quality_24));
      benefitHdAudio.setTitle(d.getResources().getString(R.string.hd_audio));
      benefitOfflinePlayback.setDescription(d.getResources().getString(R.string.offline_playback_desc));
      benefitOfflinePlayback.setIcon(DrawableHelper.getDrawable(d.getContext(), R.drawable.round_download_24));
      benefitOfflinePlayback.setTitle(d.getResources().getString(R.string.offline_playback));
      benefitUnlimitedAlarms.setDescription(d.getResources().getString(R.string.unlimited_alarms_desc));
      benefitUnlimitedAlarms.setIcon(DrawableHelper.getDrawable(d.getContext(), R.drawable.round_alarm_24));
      benefitUnlimitedAlarms.setTitle(d.getResources().getString(R.string.unlimited_alarms));
    }
    if ((currentFlags & 0x608L) != 0L) {
      BindingAdapters.setText(plansTitle, titleText);
      ViewBindingAdapter.setVisible(actionsContainer, actionsVisible);
    }
    if ((0x70dL & currentFlags) != 0L) {
      // Rebuilt when plans, selection, sign-in state or listener change, using the values read
      // above; these are null or false when the view model is null.
      ViewSubscriptionPlansFragmentKt.setSubscriptionPlans(plansContainer, plans, activePlan, isSignedIn, listener, isPlanSelected);
    }
    if ((currentFlags & 0x610L) != 0L) {
      ViewBindingAdapter.setVisible(planToggleGroup, toggleVisible);
    }
    // The included bindings' g() runs on every pass, whichever bits were set.
    planProgressLayout.g();
    benefitMoreSounds.g();
    benefitMoreSoundClips.g();
    benefitNaturalVariations.g();
    benefitHdAudio.g();
    benefitOfflinePlayback.g();
    benefitUnlimitedAlarms.g();
  }
  
  @Override
  public final boolean i()
  {
    // True if this binding or any of the seven included bindings has pending work; checks stop at
    // the first hit.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (planProgressLayout.i()) {
      return true;
    }
    if (benefitMoreSounds.i()) {
      return true;
    }
    if (benefitMoreSoundClips.i()) {
      return true;
    }
    if (benefitNaturalVariations.i()) {
      return true;
    }
    if (benefitHdAudio.i()) {
      return true;
    }
    if (benefitOfflinePlayback.i()) {
      return true;
    }
    if (benefitUnlimitedAlarms.i()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void k()
  {
    synchronized (this) {
      // 0x400 (1024) is in every change-bit mask f() tests, so the first pass reads all flows and
      // sets every view.
      dirtyFlags = 1024L;
    }
    planProgressLayout.k();
    benefitMoreSounds.k();
    benefitMoreSoundClips.k();
    benefitNaturalVariations.k();
    benefitHdAudio.k();
    benefitOfflinePlayback.k();
    benefitUnlimitedAlarms.k();
    p();
  }
  
  /**
   * localFieldId is the slot id registered in f(). Each slot's bit matches the mask of the block that
   * reads that flow. For example, slot 7 sets 0x80, which is inside 0x6a0.
   */
  @Override
  public final boolean n(int localFieldId, int fieldId, Object object)
  {
    boolean changed = false;
    switch (localFieldId) {
      case 0:
      {
        ValueFlow plansFlow = (ValueFlow) object;
        return onChangeViewModelPlans(fieldId);
      }
      case 1:
      {
        ValueFlow soundCountFlow = (ValueFlow) object;
        return onChangeViewModelPremiumSoundCount(fieldId);
      }
      case 2:
      {
        MutableValueFlow planSelectedFlow = (MutableValueFlow) object;
        return onChangeViewModelIsPlanSelected(fieldId);
      }
      case 3:
      {
        ValueFlow signedInFlow = (ValueFlow) object;
        return onChangeViewModelIsSignedIn(fieldId);
      }
      case 4:
      {
        ValueFlow toggleFlow = (ValueFlow) object;
        return onChangeViewModelIsToggleGroupVisible(fieldId);
      }
      case 5:
      {
        ValueFlow loadingFlow = (ValueFlow) object;
        return onChangeViewModelIsLoading(fieldId);
      }
      case 6:
      {
        ErrorLayoutBinding errorBinding = (ErrorLayoutBinding) object;
        return onChangePlanProgressLayout(fieldId);
      }
      case 7:
      {
        ValueFlow errorFlow = (ValueFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x80L;
            changed = true;
          }
        }
        return changed;
      }
      // Unknown slots report no change.
      default:
        return false;
    }
  }
  
  @Override
  public final void r(w_2 lifecycleOwner)
  {
    // Forwards the lifecycle owner to the seven included bindings after the superclass.
    super.r(lifecycleOwner);
    planProgressLayout.r(lifecycleOwner);
    benefitMoreSounds.r(lifecycleOwner);
    benefitMoreSoundClips.r(lifecycleOwner);
    benefitNaturalVariations.r(lifecycleOwner);
    benefitHdAudio.r(lifecycleOwner);
    benefitOfflinePlayback.r(lifecycleOwner);
    benefitUnlimitedAlarms.r(lifecycleOwner);
  }
  
  @Override
  public final void setPlanListener(PlanSelectionListener listener)
  {
    this.planListener = listener;
    synchronized (this) {
      // 0x100 is part of 0x70d, so the next f() hands the new listener to setSubscriptionPlans.
      dirtyFlags |= 0x100L;
    }
    d(9);
    p();
  }
}

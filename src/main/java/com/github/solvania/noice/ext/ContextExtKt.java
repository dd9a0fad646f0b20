/*
 * Standalone extension helpers for Android contexts, shared preferences and lifecycle owners, with
 * no shared state between them. URL opening runs from openUrlFromResource, which resolves a string
 * resource, into openCustomTab. That method builds a Custom Tabs VIEW intent tinted with the
 * theme's surface color and shows a toast when no app can open it. The preference helpers either
 * read the stored set of downloaded sound ids or build a flow for a single key. Activity-start
 * failures are caught and handled locally rather than thrown.
 */
package com.github.solvania.noice.ext;

import a4.i_2;
import a4.o_2;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.lifecycle.w_2;

import com.github.solvania.noice.R;

import app.network.TaggedCollector;

import e0.g_2;

import fc.h_2;

import ib.m_2;

import j7.c_2;

import java.util.LinkedHashSet;
import java.util.Set;

import k0.e_2;

import kotlinx.coroutines.flow.b_2;

import rb.p_2;

public abstract class ContextExtKt {
  public static final b_2 getInternetConnectivityFlow(final Context $this$internetConnectivityFlow) {
    c_2.k("<this>", $this$internetConnectivityFlow);
    return g4.a_2.d(new ContextExtKt$getInternetConnectivityFlow$1($this$internetConnectivityFlow, null));
  }

  public static final Set getDownloadedSoundIds(final SharedPreferences $this$downloadedSoundIds) {
    // getStringSet returns null when the key has never been written, and a fresh empty
    // LinkedHashSet is returned in that case, so callers never receive null.
    final Set<String> stringSet = $this$downloadedSoundIds.getStringSet("downloaded_sound_ids", null);
    return (stringSet != null) ? m_2.G0(stringSet) : new LinkedHashSet<Object>();
  }

  public static final h_2 keyFlow(final SharedPreferences preferences, final String s) {
    final b_2 keysFlow = g4.a_2.d(new SharedPreferencesExtKt$keysFlow$1(preferences, null));
    final TaggedCollector taggedCollector = new TaggedCollector(keysFlow, s, 0);
    final SharedPreferencesExtKt$keyFlow$2 keyFlowBlock = new SharedPreferencesExtKt$keyFlow$2(s, null);
    return new h_2(keyFlowBlock, taggedCollector);
  }

  public static final void launchAndRepeatOnStarted(final w_2 $this$launchAndRepeatOnStarted, final p_2 block) {
    c_2.k("<this>", $this$launchAndRepeatOnStarted);
    final LifecycleOwnerExtKt$launchAndRepeatOnStarted$1 block2 = new LifecycleOwnerExtKt$launchAndRepeatOnStarted$1($this$launchAndRepeatOnStarted, block, null);
    g_2.L(q5.b_2.v($this$launchAndRepeatOnStarted), null, null, block2, 3);
  }

  public static final void startAppDetailsSettingsActivity(final Context $this$startAppDetailsSettingsActivity) {
    try {
      // The "package" scheme URI built from this context's package name points the system settings
      // screen at this app.
      $this$startAppDetailsSettingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", $this$startAppDetailsSettingsActivity.getPackageName(), null)));
    } catch (final ActivityNotFoundException it) {
      // Some devices have no activity for this settings action, so the failure is logged as a
      // warning instead of crashing the caller.
      Log.w(sb.g_2.a($this$startAppDetailsSettingsActivity.getClass()).b(), "startAppDetailsSettingsActivity: failed to start activity", (Throwable)it);
    }
  }

  public static final void openUrlFromResource(final Context $this$openUrlFromResource, final int resId) {
    final String string = $this$openUrlFromResource.getString(resId);
    c_2.j("getString(...)", string);
    openCustomTab($this$openUrlFromResource, string);
  }

  public static final void openCustomTab(final Context $this$openCustomTab, final String uri) {
    c_2.k("<this>", $this$openCustomTab);
    c_2.k("uri", uri);
    final TypedValue typedValue = new TypedValue();
    // Passing true for resolveRefs follows attribute references, so typedValue.data holds the
    // final color value rather than a resource id.
    $this$openCustomTab.getTheme().resolveAttribute(R.attr.colorSurfaceContainer, typedValue, true);
    final int alpha = typedValue.data;
    final o_2 colorSchemeBuilder = new o_2(1);
    // ORing in 0xFF000000 forces the alpha byte to fully opaque, for example 0x00F0F0F0 becomes
    // 0xFFF0F0F0.
    final int data = alpha | 0xFF000000;
    colorSchemeBuilder.v = data;
    // The value boxed here is what the themed color scheme parameters below receive as their third
    // argument.
    final Integer v = (int)(Object)data;
    colorSchemeBuilder.x = v;
    final i_2 colorSchemeParams = new i_2((Integer)colorSchemeBuilder.v, (Integer)colorSchemeBuilder.w, v, (Integer)colorSchemeBuilder.y);
    final Intent intent = new Intent("android.intent.action.VIEW");
    final o_2 defaultBuilder = new o_2(1);
    final Bundle bundle = colorSchemeParams.p();
    // The Custom Tabs protocol expects the session extra to be present, even with a null value, so
    // the session key is added only when the intent lacks it.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
      final Bundle bundle2 = new Bundle();
      e_2.b(bundle2, "android.support.customtabs.extra.SESSION", null);
      intent.putExtras(bundle2);
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
    intent.putExtras(new i_2((Integer)defaultBuilder.v, (Integer)defaultBuilder.w, (Integer)defaultBuilder.x, (Integer)defaultBuilder.y).p());
    // This is added after the default parameter bundle, so its entries replace any defaults stored
    // under the same keys.
    intent.putExtras(bundle);
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
    // The Accept-Language header is sent only on API 24 and later, only when the language string
    // is non-empty, and never overrides a value already in the header bundle.
    if (Build.VERSION.SDK_INT >= 24) {
      final String acceptLanguage = o.b_2.a();
      if (!TextUtils.isEmpty((CharSequence)acceptLanguage)) {
        Bundle bundle3;
        if (intent.hasExtra("com.android.browser.headers")) {
          bundle3 = intent.getBundleExtra("com.android.browser.headers");
        }
        else {
          bundle3 = new Bundle();
        }
        if (!bundle3.containsKey("Accept-Language")) {
          bundle3.putString("Accept-Language", acceptLanguage);
          intent.putExtra("com.android.browser.headers", bundle3);
        }
      }
    }
    ActivityOptions activityOptions;
    // Activity options exist only on API 34 and later; on older versions the launch gets a null
    // options bundle.
    if (Build.VERSION.SDK_INT >= 34) {
      activityOptions = o.a_2.a();
      o.c_2.a(activityOptions, false);
    }
    else {
      activityOptions = null;
    }
    final Bundle bundle4 = (activityOptions != null) ? activityOptions.toBundle() : null;
    final a4.c_2 activityLaunchParams = new a4.c_2(intent, 2, bundle4);
    try {
      // The target URI is parsed and set on the stored intent just before launch, so a malformed
      // string fails here rather than while the intent is being built.
      final Uri data2 = Uri.parse(uri);
      ((Intent)activityLaunchParams.w).setData(data2);
      final Intent launchIntent = (Intent)activityLaunchParams.w;
      final Bundle launchOptions = (Bundle)activityLaunchParams.x;
      final Object compatState = d0.i_2.a;
      d0.a_2.b($this$openCustomTab, launchIntent, launchOptions);
    }
    catch (final ActivityNotFoundException ex) {
      // Shown as a long toast when no installed app handles the VIEW intent, so the failure never
      // propagates to the caller.
      Toast.makeText($this$openCustomTab, R.string.browser_app_not_found, 1).show();
    }
  }
}

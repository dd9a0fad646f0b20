/*
 * Bundles three untyped slots, primary, secondary and tertiary, and each method casts them to the
 * types it needs. This lets one class serve unrelated roles: building an HTTPS GET with query
 * parameters and headers, tracking paging states per LoadType, measuring and laying out constraint
 * widgets, sending a string over a remote connection, and composing report-upload tasks. The
 * constructor used decides what the slots hold. A caller should invoke only the methods whose
 * casts match that content, or the cast fails at runtime.
 */
package app.dao;

import a8.s0_2;
import a8.t0_2;

import android.os.Parcel;
import android.util.Log;

import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;
import androidx.paging.LoadType;

import com.google.common.collect.ImmutableList;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import kotlin.NoWhenBranchMatchedException;

import m2.b2_2;

import p1.p0_2;

public final class StateHolder
  implements s0.k_2, x5.m_2, d8.o_2, p6.f_2, ObjectConstructor {

  public Object secondary;
  public Object primary;
  public Object tertiary;

  /**
   * Only kind 5 fills the slots, setting all three to t2.p_2.c; any other kind leaves them null.
   */
  public StateHolder(int kind) {
    if (kind != 5) {
      return;
    }
    t2.p_2 terminal = t2.p_2.c;
    primary = terminal;
    secondary = terminal;
    tertiary = terminal;
  }

  /**
   * Builds key=value pairs joined by '&', URL-encoding values as UTF-8 but leaving keys unencoded;
   * a null value gives 'key='. The map needs at least one entry, because the first entry is taken
   * before any hasNext check. For example, {q: "a b", n: null} in that iteration order gives
   * "q=a+b&n=". When the base already contains '?' and does not end in '&', an '&' is put in front
   * of the pairs.
   */
  public static String appendQueryParams(String baseUrl, Map params) throws UnsupportedEncodingException {
    StringBuilder sb = new StringBuilder();
    Iterator itr = params.entrySet().iterator();

    Map.Entry first = (Map.Entry)itr.next();
    sb.append((String)first.getKey());
    sb.append("=");
    sb.append(first.getValue() != null ? URLEncoder.encode((String)first.getValue(), "UTF-8") : "");

    while(itr.hasNext()) {
      Map.Entry kv = (Map.Entry)itr.next();
      sb.append("&");
      sb.append((String)kv.getKey());
      sb.append("=");
      sb.append(kv.getValue() != null ? URLEncoder.encode((String)kv.getValue(), "UTF-8") : "");
    }

    String result = sb.toString();
    if (result.isEmpty()) {
      return baseUrl;
    } else {
      if (baseUrl.contains("?")) {
        if (!baseUrl.endsWith("&")) {
          result = "&".concat(result);
        }

        return a4.l_2.l(baseUrl, result);
      } else {
        return p1.r_2.h(baseUrl, "?", result);
      }
    }
  }

  /**
   * Each slot must be a d8.o_2, and their results are passed to s0_2 in primary, secondary,
   * tertiary order.
   */
  @Override
  public final Object a() {
    Object assetPacksObject = ((d8.o_2)primary).a();
    Object dependencyObject = ((d8.o_2)secondary).a();
    Object loadOptions_object = ((d8.o_2)tertiary).a();
    return new s0_2((com.google.android.play.core.assetpacks.c_2)assetPacksObject, (t0_2)dependencyObject, (c8.b_2)loadOptions_object);
  }

  public final m2.s_2 createConfig() {
    b2_2 primaryLoader = (b2_2) primary;
    p0_2 secondaryPager = (p0_2) secondary;
    ImmutableList items = (ImmutableList) tertiary;
    return new m2.s_2(primaryLoader, secondaryPager, items);
  }

  public StateHolder() {
    this.secondary = m2.s_2.e;
    this.primary = m2.s_2.d;
  }

  /**
   * Expects primary to hold the base URL, secondary the parameter map and tertiary the header map.
   * Both timeouts are 10000 ms, so a silent server makes the call fail instead of hanging. The
   * finally block closes the stream and disconnects even when connecting or reading throws. The
   * response code is returned with the body text, or with null text when no stream came back.
   */
  public final f4.i_2 executeGet() throws IOException {
    HttpsURLConnection httpsUrlConnection = null;
    String response = null;
    InputStream is = null;

    try {
      String urlWithParams = appendQueryParams((String) primary, (Map) secondary);
      String logMsg = "GET Request URL: " + urlWithParams;
      // Level 2 is Log.VERBOSE, so the full URL is logged only when verbose logging is enabled for
      // that tag.
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", logMsg, null);
      }

      URL url = new URL(urlWithParams);
      httpsUrlConnection = (HttpsURLConnection) url.openConnection();
      httpsUrlConnection.setReadTimeout(10000);
      httpsUrlConnection.setConnectTimeout(10000);
      httpsUrlConnection.setRequestMethod("GET");
      Map headers = (Map) tertiary;
      Iterator it = headers.entrySet().iterator();

      while(it.hasNext()) {
        Map.Entry header = (Map.Entry)it.next();
        httpsUrlConnection.addRequestProperty((String)header.getKey(), (String)header.getValue());
      }

      httpsUrlConnection.connect();
      int responseCode = httpsUrlConnection.getResponseCode();
      is = httpsUrlConnection.getInputStream();
      if (is != null) {
        Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder sb = new StringBuilder();

        // Reads in 8192-char chunks and appends only the count actually read, so a short final
        // chunk adds no stale characters.
        for(int readBytes = 0; (readBytes = in.read(buffer)) != -1; sb.append(buffer, 0, readBytes)) {
          ;
        }

        response = sb.toString();
      }

      return new f4.i_2(response, responseCode);
    } finally {
      if (is != null) {
        is.close();
      }

      if (httpsUrlConnection != null) {
        httpsUrlConnection.disconnect();
      }

    }
  }

  /**
   * LoadType ordinals 0, 1 and 2 are REFRESH, PREPEND and APPEND, mapped to primary, secondary and
   * tertiary. setStateFor, saveStates and restoreStates use the same mapping, so a saved t2.r_2
   * restores each state to the slot it came from.
   */
  public final t2.q_2 getStateFor(LoadType type) {
    switch(type.ordinal()) {
      case 0:
        return (t2.q_2)this.primary;
      case 1:
        return (t2.q_2)this.secondary;
      case 2:
        return (t2.q_2)this.tertiary;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Uses secondary as a reusable w.b_2 argument object: it is filled from the widget, handed to
   * measure.b, and its results are copied back, so calls must not overlap. An axis that is
   * MATCH_CONSTRAINT, with a positive X and a t_3 entry of 4 for that axis, is passed to measure
   * as FIXED instead.
   */
  public final boolean measureWidget(int optimizeFor, v.d_2 constraintWidget, w.i_2 measure) {
    w.b_2 args = (w.b_2)this.secondary;
    args.a = constraintWidget.T[0];
    args.b = constraintWidget.T[1];
    args.c = constraintWidget.r();
    ((w.b_2)this.secondary).d = constraintWidget.l();
    w.b_2 args2 = ((w.b_2)this.secondary);
    args2.i = false;
    args2.j = optimizeFor;
    boolean horizontalMatchConstraints = args2.a == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
    boolean verticalMatchConstraints = args2.b == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
    int horizontalRatio = horizontalMatchConstraints && constraintWidget.X > 0.0F ? 1 : 0;
    int verticalRatio = verticalMatchConstraints && constraintWidget.X > 0.0F ? 1 : 0;
    if (horizontalRatio != 0 && constraintWidget.t_3[0] == 4) {
      args2.a = ConstraintWidget$DimensionBehaviour.FIXED;
    }

    if (verticalRatio != 0 && constraintWidget.t_3[1] == 4) {
      args2.b = ConstraintWidget$DimensionBehaviour.FIXED;
    }

    // The outputs are read only after measure.b has run: e goes to P, f to M, h to E and g to J.
    measure.b(constraintWidget, args2);
    constraintWidget.P(((w.b_2)this.secondary).e);
    constraintWidget.M(((w.b_2)this.secondary).f);
    w.b_2 args3 = (w.b_2)this.secondary;
    constraintWidget.E = args3.h;
    constraintWidget.J(args3.g);
    w.b_2 result = (w.b_2)this.secondary;
    // j is reset so this call's optimizeFor value does not stay on the shared object. The returned
    // i was set false before measuring, so it is true only if measure.b set it.
    result.j = 0;
    return result.i;
  }

  public final void setStateFor(LoadType type, t2.q_2 state) {
    switch (type.ordinal()) {
    case 0:
      this.primary = state;
      return;
    case 1:
      this.secondary = state;
      return;
    case 2:
      this.tertiary = state;
      return;
    default:
      throw new NoWhenBranchMatchedException();
    }
  }

  public final void restoreStates(t2.r_2 states) {
    this.primary = states.a;
    this.tertiary = states.c;
    this.secondary = states.b;
  }

  public final t2.r_2 saveStates() {
    return new t2.r_2((t2.q_2)this.primary, (t2.q_2)this.secondary, (t2.q_2)this.tertiary);
  }

  /**
   * c0 and d0 are zeroed while P and M apply the new width and height, then restored with negative
   * values clamped to 0. For example, a saved c0 of -3 comes back as 0, while 12 stays 12. The
   * node flag and the S call go to the tertiary layout, not to the widget passed in.
   */
  public final void applyLayout(v.e_2 widget, int nodeOptimizeFlag, final int width, final int height) {
    int ow = widget.c0;
    final int oh = widget.d0;
    widget.c0 = 0;
    widget.d0 = 0;
    widget.P(width);
    widget.M(height);
    if (ow < 0) {
      widget.c0 = 0;
    } else {
      widget.c0 = ow;
    }

    if (oh < 0) {
      widget.d0 = 0;
    } else {
      widget.d0 = oh;
    }

    final v.e_2 layout = (v.e_2) this.tertiary;
    layout.t0 = nodeOptimizeFlag;
    layout.S();
  }

  /**
   * Primary must be an o5.l_2 session, secondary the string payload and tertiary an optional
   * o5.b_2. The string is sent with code 12 and, only when a listener is set, again with code 11,
   * before the callback receives null.
   */
  @Override
  public final void k(y5.g_2 caster, Object completion) {
    o5.l_2 session = (o5.l_2)this.primary;
    String data = (String)this.secondary;
    o5.b_2 listener = (o5.b_2)this.tertiary;
    y5.e_2 castClient = (t5.v_2)caster;
    p6.h_2 resultCallback = (p6.h_2)completion;
    o8.b_2.k("Not active connection", session.E != 1);
    i6.a_2 proxy = (t5.d_2)castClient.q();
    Parcel parcel = proxy.a0();
    parcel.writeString(data);
    proxy.d1(parcel, 12);
    if (listener != null) {
      i6.a_2 listenerProxy = (t5.d_2)castClient.q();
      Parcel requestParcel = listenerProxy.a0();
      requestParcel.writeString(data);
      listenerProxy.d1(requestParcel, 11);
    }
    resultCallback.b(null);
  }

  /**
   * Rebuilds the primary list from scratch on each call, keeping each child of q0 that is
   * MATCH_CONSTRAINT on either axis; a widget that is MATCH_CONSTRAINT on both axes is still added
   * only once.
   */
  public final void collectMatchConstraints(v.e_2 layout) {
    ArrayList<v.d_2> mMatchConstraintsChecks = ((ArrayList)this.primary);
    mMatchConstraintsChecks.clear();
    int widgetsCount = layout.q0.size();

    for(int i = 0; i < widgetsCount; ++i) {
      v.d_2 widget = (v.d_2)layout.q0.get(i);
      if (widget.T[0] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT || widget.T[1] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) {
        ((ArrayList)this.primary).add(widget);
      }
    }

    layout.s0.a = true;
  }

  @Override
  public final Object construct() {
    a4.l_2.w(primary);
    throw null;
  }

  /**
   * Null settings log a warning and yield the task from v(null). Otherwise j0 combines two tasks:
   * one from a_2.b on the worker's f, and one from the uploader run on the primary executor. The
   * uploader gets the secondary session id only when the worker's e flag is set, otherwise null.
   */
  @Override
  public final p6.p_2 r(Object value) {
    g9.a_2 settings = (g9.a_2)value;
    p6.p_2 task;
    if (settings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
      task = e0.g_2.v(null);
    } else {
      p6.g_2[] tasks = new p6.g_2[2];
      tasks[0] = com.google.firebase.crashlytics.internal.common.a_2.b(((a9.k_2)this.tertiary).f);
      a9.k_2 worker = (a9.k_2)this.tertiary;
      e9.b_2 uploader = worker.f.m;
      Executor executor = (Executor)this.primary;
      String sessionId;
      if (worker.e) {
        sessionId = (String)this.secondary;
      } else {
        sessionId = null;
      }

      tasks[1] = uploader.B(sessionId, executor);
      task = e0.g_2.j0((List)Arrays.asList(tasks));
    }

    return task;
  }

  /**
   * The argument order differs from the four-argument constructor: here the first argument goes to
   * tertiary.
   */
  public StateHolder(Object tertiary, Object primary, Object secondary) {
    this.tertiary = tertiary;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * kind is not stored; the slots are filled in primary, secondary, tertiary order.
   */
  public StateHolder(Object primary, Object secondary, Object tertiary, int kind) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Leaves every slot null.
   */
  public StateHolder(int kind, int variant) {}
}

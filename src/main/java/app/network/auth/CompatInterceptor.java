/*
 * Applies one of two request or response tweaks, picked by the mode given at construction. Mode 0
 * sends the request and turns any 204 response into a 200 with the rest kept. Every other mode
 * adds an Accept-Language header to requests carrying the locale marker and passes other requests
 * on unchanged.
 */
package app.network.auth;

import android.os.Build;
import android.os.LocaleList;

import util.SnackbarUtils;

import k0.m_2;
import k0.q_2;

import mc.f0_2;
import mc.h0_2;
import mc.y_2;

import okhttp3.e_2;

import rc.g_2;

import vc.l_2;

import java.util.Locale;

import j7.c_2;

import markers.LocaleInterceptorMarker;

import e9.b_2;

public final class CompatInterceptor implements y_2 {

    /**
     * 0 rewrites 204 responses; any other value adds Accept-Language.
     */
    public final int mode;

    public CompatInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public h0_2 a(g_2 chain) {
        switch (this.mode) {
            case 0: {
                b_2 request = chain.e;

                h0_2 response = chain.b(request);
                if (response.y == 204) {
                    l_2 logger = l_2.a;
                    l_2.j(l_2.a, "rewriting HTTP 204 response as HTTP 200");

                    // The builder starts as a copy of the response, so only the status code
                    // changes.
                    e_2 builder = new e_2(response);
                    builder.c = 200;
                    response = builder.a();
                }
                return response;
            }
            default: {
                b_2 request = chain.e;

                if (SnackbarUtils.hasAnnotation(request, sb.g_2.a(LocaleInterceptorMarker.class))) {
                    f0_2 builder = request.w();
                    m_2 sharedLocales = m_2.b;

                    m_2 locale;
                    // From API 24 the whole device locale list is used; older versions only send
                    // the single default locale.
                    if (Build.VERSION.SDK_INT >= 24) {
                        LocaleList locales = k0.l_2.b();
                        q_2 wrapper = new q_2(locales);
                        locale = new m_2(wrapper);
                    } else {
                        locale = m_2.a(Locale.getDefault());
                    }

                    // A list of English (US) then French gives "en-US,fr".
                    String s = locale.a.a();
                    c_2.j("toLanguageTags(...)", s);
                    builder.a("Accept-Language", s);
                    return chain.b(new b_2(builder));
                }

                return chain.b(request);
            }
        }
    }
}

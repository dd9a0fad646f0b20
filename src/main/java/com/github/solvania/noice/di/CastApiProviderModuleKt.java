/*
 * Starts the cast API provider. Each argument is first passed to a check helper. The API client
 * and the final argument are then wrapped in a coroutine block, which goes to a helper along with
 * the application scope and the io dispatcher.
 */
package com.github.solvania.noice.di;

import cc.x_2;

import dispatchers.AppDispatchers;

import com.trynoice.api.client.ApiClient;

import e0.g_2;

import j7.c_2;

import rb.l_2;

public abstract class CastApiProviderModuleKt {
  public static final void startCastApiProvider(
      final x_2 $appScope,
      final AppDispatchers $appDispatchers,
      final ApiClient $apiClient,
      final l_2 it) {
    c_2.k("$appScope", $appScope);
    c_2.k("$appDispatchers", $appDispatchers);
    c_2.k("$apiClient", $apiClient);
    final CastApiProviderModule$castApiProvider$1$1 block = new CastApiProviderModule$castApiProvider$1$1($apiClient, it, null);
    g_2.L($appScope, $appDispatchers.io, null, block, 2);
  }
}

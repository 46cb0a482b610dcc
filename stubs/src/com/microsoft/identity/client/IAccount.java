// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    String getId();

    Map<String, ?> getClaims();

    String getIdToken();
}

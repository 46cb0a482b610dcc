// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}

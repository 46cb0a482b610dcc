// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

public interface IPublicClientApplication {

    interface IMultipleAccountApplicationCreatedListener {
        void onCreated(IMultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    interface LoadAccountsCallback {
        void onTaskCompleted(List<IAccount> result);

        void onError(MsalException exception);
    }

    void acquireToken(AcquireTokenParameters acquireTokenParameters);
}

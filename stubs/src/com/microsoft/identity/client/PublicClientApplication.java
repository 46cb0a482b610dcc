// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.List;

/**
 * The application object can be made, but no sign-in service stands behind it: acquireToken always
 * reports an error, so the account cache stays empty.
 */
public class PublicClientApplication implements IMultipleAccountPublicClientApplication {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<IAccount> accounts = new ArrayList<>();

    private PublicClientApplication() {
    }

    /** Answers on the main thread, as MSAL does; the configuration resource is not read. */
    public static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        PublicClientApplication application = new PublicClientApplication();
        MAIN.post(() -> listener.onCreated(application));
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        List<IAccount> result;
        synchronized (accounts) {
            result = new ArrayList<>(accounts);
        }
        MAIN.post(() -> callback.onTaskCompleted(result));
    }

    @Override
    public boolean removeAccount(IAccount account) {
        synchronized (accounts) {
            return accounts.remove(account);
        }
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        MsalException error = new MsalException("sign_in_unavailable",
                "Microsoft sign-in is not available in this build");
        MAIN.post(() -> parameters.callback.onError(error));
    }
}

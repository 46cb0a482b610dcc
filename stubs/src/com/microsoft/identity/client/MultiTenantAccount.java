// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import java.util.Collections;
import java.util.Map;

/** An account of the home tenant with its profiles in other tenants; none is ever signed in here. */
public class MultiTenantAccount implements IAccount {
    private final Map<String, ?> claims;
    private final String idToken;
    private final Map<String, ?> tenantProfiles;

    MultiTenantAccount(Map<String, ?> claims, String idToken, Map<String, ?> tenantProfiles) {
        this.claims = claims;
        this.idToken = idToken;
        this.tenantProfiles = tenantProfiles;
    }

    /** The account's object id, the "oid" claim of its id token. */
    @Override
    public String getId() {
        Object oid = claims.get("oid");
        return oid == null ? null : oid.toString();
    }

    @Override
    public Map<String, ?> getClaims() {
        return Collections.unmodifiableMap(claims);
    }

    @Override
    public String getIdToken() {
        return idToken;
    }

    public Map<String, ?> getTenantProfiles() {
        return Collections.unmodifiableMap(tenantProfiles);
    }
}

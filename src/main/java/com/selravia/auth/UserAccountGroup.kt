package com.selravia.auth

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.MultiTenantAccount

class UserAccountGroup private constructor()
{
    // The accounts in the group
    val accounts: MutableList<IAccount> = mutableListOf()
    companion object
    {

        /**
         * Given a list of unaffiliated B2C accounts, group them based on whether they share the
         * same "sub" entry in their tenant profiles.
         *
         * @param accounts `List<IAccount>`
         * @return `List<UserAccountGroup>`
         */
        fun groupByTenantSub(accounts: List<IAccount>): List<UserAccountGroup>
        {
            // Keys may be null: all accounts without a "sub" tenant profile entry end up in one
            // shared group.
            val profileMap = HashMap<String?, UserAccountGroup>()
            for (account in accounts) {
                val sub = getTenantSub(account)
                var userAccountGroup = profileMap[sub]
                if (userAccountGroup == null) {
                    userAccountGroup = UserAccountGroup()
                    profileMap[sub] = userAccountGroup
                }

                userAccountGroup.accounts?.add(account)
            }

            val groups: MutableList<UserAccountGroup>  = mutableListOf()
            // Group order follows HashMap iteration, not the order of the input accounts.
            groups.addAll(profileMap.values)

            return groups
        }

        private fun getTenantSub(account: IAccount): String?
        {
            // Throws ClassCastException if an account is not a MultiTenantAccount.
            return (account as MultiTenantAccount).getTenantProfiles()["sub"] as String?
        }
    }
}

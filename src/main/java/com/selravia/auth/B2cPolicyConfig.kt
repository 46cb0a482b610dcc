package com.selravia.auth

/**
 * Holds the scopes and authority used for B2C sign-in.
 */
object B2cPolicyConfig {
    // MSAL 中 scopes 以资源 GUID 形式传入
    val scopes: List<String> = listOf(
        "YOUR_B2C_SCOPE_ID"
    )

    // B2C 授权地址，目前与 policyName 无关
    fun getAuthorityUrl(policyName: String): String =
        "https://tenant.b2clogin.example/tfp/YOUR_TENANT_ID/B2C_1A_Domain_Hint/"
}

package com.selravia.data.user

/**
 * Top-level form of UserManager.currentUser(); null while nobody is signed in.
 */
fun currentUser() = UserManager.currentUser()

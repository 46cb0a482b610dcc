package com.selravia.data.user;

import android.app.Activity;
import android.content.Intent;

import com.selravia.App;
import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.outman.models.UserModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The signed-in user, kept as the single UserModel row of the ObjectBox store and cached in
 * memory. Every accessor returns null while nobody is signed in. The screens reach the same user
 * under several names.
 */
public class UserManager {

    private static UserModel cachedUser;

    /** Null without a local store (see App.onCreate): the user is then kept in memory only. */
    private static Box<UserModel> box() {
        BoxStore store = App.getInstance().getBoxStore();
        return store == null ? null : store.boxFor(UserModel.class);
    }

    public static synchronized UserModel getUser() {
        if (cachedUser == null && box() != null) {
            cachedUser = box().query().build().findFirst();
        }
        return cachedUser;
    }

    public static UserModel getCurrentUser() {
        return getUser();
    }

    public static UserModel currentUser() {
        return getUser();
    }

    public static UserModel getInstance() {
        return getUser();
    }

    public static UserModel instance() {
        return getUser();
    }

    public static UserModel getUserInfo() {
        return getUser();
    }

    /**
     * Replaces any stored user with this one.
     */
    public static synchronized void saveUser(UserModel user) {
        Box<UserModel> box = box();
        if (box != null) {
            box.removeAll();
            user.setMId(0);
            box.put(user);
        }
        cachedUser = user;
    }

    /**
     * Forgets the signed-in user, in memory and in the store.
     */
    public static synchronized void logout() {
        cachedUser = null;
        if (box() != null) {
            box().removeAll();
        }
    }

    /**
     * Signs out, closes every screen and starts again at the splash screen.
     */
    public static void logout(Activity activity) {
        logout();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        BaseActivity.Companion.finishAll();
    }

    public static void clear() {
        logout();
    }

    public static void clearUser() {
        logout();
    }
}

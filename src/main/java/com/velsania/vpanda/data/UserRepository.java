/*
 * Keeps the signed-in user in memory. The user is loaded from UserCache at construction and
 * written back on every set, and any non-null user counts as logged in.
 */
package com.velsania.vpanda.data;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.entity.UserEntity;

/**
 * 用于保存用户信息的管理类。
 */
public class UserRepository {
  private final UserCache userStore;
  private final PersistentCookieJar cookieJar;
  private UserEntity user;

  public UserRepository(UserCache userStore, PersistentCookieJar cookieJar) {
    this.userStore = userStore;
    this.cookieJar = cookieJar;
    this.user = userStore.getUser();
  }

  public UserEntity getUser() {
    return user;
  }

  public void setUser(UserEntity user) {
    this.user = user;
    userStore.saveUser(user);
  }

  public Boolean isLoggedIn(){
    return user != null;
  }

  public void logout() {
    // Clears the cookies first, then stores null, which also marks the user as logged out.
    cookieJar.clear();
    setUser(null);
  }
}

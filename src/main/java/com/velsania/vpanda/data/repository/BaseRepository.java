/*
 * Base for the repositories. It holds the StoreConfig and UserCache that each subclass passes up
 * and can read as protected fields.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;

/**
 * Network API abstraction.
 */
public class BaseRepository {
    protected final StoreConfig api;
    protected final UserCache userStore;

    public BaseRepository(StoreConfig api, UserCache userStore) {
        this.api = api;
        this.userStore = userStore;
    }

}

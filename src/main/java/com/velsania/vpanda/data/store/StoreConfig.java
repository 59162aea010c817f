/*
 * Declares no members; it is passed to BaseRepository through UserRepository's constructor.
 */
package com.velsania.vpanda.data.store;

public class StoreConfig {
}

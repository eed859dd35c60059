/*
 * Stand-in for Realm's model base class (io.realm): a plain base for the app's Realm beans.
 */
package io.realm;

public abstract class RealmObject {
}

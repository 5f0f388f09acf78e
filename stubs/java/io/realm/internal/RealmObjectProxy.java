/*
 * Stand-in for io.realm.internal.RealmObjectProxy: marks the generated proxy classes.
 */
package io.realm.internal;

public interface RealmObjectProxy {
}

package com.drasavo.crm.shared.core.domain;

/**
 * Key of a list that holds items keyed by K.
 */
public interface IListKey<K extends IDomainKey> extends IDomainKey {
}

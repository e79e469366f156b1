/*
 * Contract that lets DomainKeySequenceGenerator turn a raw long sequence value into a domain key.
 */
package com.drasavo.crm.server.core.persistence.htypes;

public interface IDomainKeySequenceWrapper<T> {

  T wrapSequenceValue(long scalar);
}

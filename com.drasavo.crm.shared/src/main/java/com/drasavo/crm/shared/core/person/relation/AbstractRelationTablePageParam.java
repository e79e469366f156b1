/*
 * Common serializable base of the relation table page parameters.
 */
package com.drasavo.crm.shared.core.person.relation;

import java.io.Serializable;

public abstract class AbstractRelationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

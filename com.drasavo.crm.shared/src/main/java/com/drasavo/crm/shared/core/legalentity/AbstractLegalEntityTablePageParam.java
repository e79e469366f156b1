/*
 * Empty serializable base for the parameters of legal entity table pages.
 */
package com.drasavo.crm.shared.core.legalentity;

import java.io.Serializable;

public abstract class AbstractLegalEntityTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

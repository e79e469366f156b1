/*
 * Serializable base, holding no state, for the company table page parameter classes.
 */
package com.drasavo.crm.shared.core.company;

import java.io.Serializable;

public abstract class AbstractCompanyTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

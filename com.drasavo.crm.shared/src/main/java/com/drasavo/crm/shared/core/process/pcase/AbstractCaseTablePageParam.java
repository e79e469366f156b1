/*
 * Empty serializable base that the case table page parameters extend.
 */
package com.drasavo.crm.shared.core.process.pcase;

import java.io.Serializable;

public class AbstractCaseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

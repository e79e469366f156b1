/*
 * Holds no state: a serializable parameter class without fields.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.io.Serializable;

public class AbstractActionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

/*
 * Empty serializable parameter base for product reports. The class is concrete, and subclasses
 * extend it.
 */
package com.drasavo.crm.shared.core.business.product;

import java.io.Serializable;

public class AbstractProductReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

/*
 * Serializable page parameter with no fields, taken by getPromotionalItemTableData.
 */
package com.drasavo.crm.shared.core.marketing;

import java.io.Serializable;

public class PromotionalItemTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

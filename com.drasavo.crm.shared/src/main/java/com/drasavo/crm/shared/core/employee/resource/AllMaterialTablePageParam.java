/*
 * Serializable parameter object with no fields, so it carries no values.
 */
package com.drasavo.crm.shared.core.employee.resource;

import java.io.Serializable;

public class AllMaterialTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

/*
 * Empty serializable parameter type with no fields, so only its type and serialVersionUID identify
 * it.
 */
package com.drasavo.crm.shared.core.person;

import java.io.Serializable;

public class PersonReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

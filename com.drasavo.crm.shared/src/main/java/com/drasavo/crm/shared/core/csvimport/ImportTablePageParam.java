/*
 * Serializable parameter for the import table page that declares no fields.
 */
package com.drasavo.crm.shared.core.csvimport;

import java.io.Serializable;

public class ImportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

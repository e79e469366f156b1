/*
 * Serializable parameter with no fields for the per-person communication report page.
 */
package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;

public class CommunicationReportByPersonTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

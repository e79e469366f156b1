/*
 * Field-less serializable parameter object for the communication report table page.
 */
package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;

public class CommunicationReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

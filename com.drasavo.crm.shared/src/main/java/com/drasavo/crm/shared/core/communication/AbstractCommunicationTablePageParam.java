/*
 * Abstract serializable base of the communication table page params; it declares no fields.
 */
package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;

public abstract class AbstractCommunicationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

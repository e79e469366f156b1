/*
 * Adds no fields, only its own serialization version, to the empty base.
 */
package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;

public class AllCommunicationContactCenterTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;
}

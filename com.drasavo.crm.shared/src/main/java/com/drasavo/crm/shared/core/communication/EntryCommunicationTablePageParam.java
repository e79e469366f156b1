/*
 * Entry communication page parameter that adds nothing to the shared communication parameters.
 */
package com.drasavo.crm.shared.core.communication;

public class EntryCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;
}

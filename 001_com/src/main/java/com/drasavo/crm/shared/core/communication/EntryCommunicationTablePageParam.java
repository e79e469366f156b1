package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;

public class EntryCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;
}

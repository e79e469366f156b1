package com.drasavo.crm.shared.core.process.knowledge;

import java.io.Serializable;

public class KnowledgeChooseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

/*
 * Empty serializable parameter holder for knowledge table pages.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import java.io.Serializable;

public class AbstractKnowledgeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}

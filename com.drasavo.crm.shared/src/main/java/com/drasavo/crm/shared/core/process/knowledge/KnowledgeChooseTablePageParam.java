/*
 * Parameter object of the knowledge choose page that adds nothing to its base.
 */
package com.drasavo.crm.shared.core.process.knowledge;


public class KnowledgeChooseTablePageParam extends AbstractKnowledgeTablePageParam {
  private static final long serialVersionUID = 1L;
}

/*
 * Knowledge table page parameter that adds nothing to its inherited base class.
 */
package com.drasavo.crm.shared.core.process.knowledge;


public class KnowledgeTablePageParam extends AbstractKnowledgeTablePageParam {
  private static final long serialVersionUID = 1L;
}

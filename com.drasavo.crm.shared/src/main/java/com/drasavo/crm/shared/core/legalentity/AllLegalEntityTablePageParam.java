/*
 * Parameter for the AllLegalEntity table page; adds no fields to its base.
 */
package com.drasavo.crm.shared.core.legalentity;

public class AllLegalEntityTablePageParam extends AbstractLegalEntityTablePageParam {
  private static final long serialVersionUID = 1L;
}

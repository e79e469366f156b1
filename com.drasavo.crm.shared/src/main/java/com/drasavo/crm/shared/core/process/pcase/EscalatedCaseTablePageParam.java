/*
 * Case table page parameter that adds nothing to its base class.
 */
package com.drasavo.crm.shared.core.process.pcase;


public class EscalatedCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
}

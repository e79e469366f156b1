package com.drasavo.crm.shared.core.configuration.code;

/**
 * Parameters of the PartitionCodeTablePage in the partition they are loaded for.
 */
public class PartitionCodeTablePageParam extends CodeTablePageParam {
  /**
   * Adds no fields to CodeTablePageParam.
   */
  private static final long serialVersionUID = 1L;
}

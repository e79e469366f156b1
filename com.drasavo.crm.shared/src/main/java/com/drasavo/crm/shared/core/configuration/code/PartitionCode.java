/*
 * Code of a partition that narrows the inherited parent and child accessors to PartitionCode.
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Partition (department) code.
 */
public class PartitionCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public PartitionCode(CoreCodeRow row) {
    super(row);
  }

  @Override
  public PartitionCode getParentCode() {
    // The cast throws ClassCastException if the parent code is not a PartitionCode.
    return (PartitionCode) super.getParentCode();
  }

  @Override
  public PartitionCode[] getChildCodes(boolean activeOnly) {
    ICoreCode[] codes = super.getChildCodes(activeOnly);
    // An ICoreCode[] cannot be cast to PartitionCode[], so the children are copied into a new
    // array. arraycopy throws ArrayStoreException if any child is not a PartitionCode.
    PartitionCode[] a = new PartitionCode[codes.length];
    System.arraycopy(codes, 0, a, 0, codes.length);
    return a;
  }
}

package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.CoreUtility;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Stores item summary layouts as bytes (the DESCRIPTOR column of the item summary table).
 */
public final class ItemSummaryUtility {

  private ItemSummaryUtility() {
  }

  public static byte[] toByteArray(ItemSummaryDescriptor descriptor) throws ProcessingException {
    // A null layout gives null bytes rather than a serialized null.
    return descriptor == null ? null : CoreUtility.convertToByte(descriptor);
  }

  /**
   * @return the layout stored for the key, null if none is stored
   */
  public static ItemSummaryDescriptor toDescriptor(ItemSummaryKey key, byte[] data) throws ProcessingException {
    try {
      return (ItemSummaryDescriptor) CoreUtility.convertToObject(data, ItemSummaryDescriptor.class);
    }
    catch (ProcessingException e) {
      // Rethrown with the key, so the message names which stored layout cannot be read.
      throw new ProcessingException("cannot read the item summary " + key, e);
    }
  }
}

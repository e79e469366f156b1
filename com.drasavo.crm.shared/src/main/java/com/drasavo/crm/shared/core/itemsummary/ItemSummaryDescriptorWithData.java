package com.drasavo.crm.shared.core.itemsummary;

import java.io.Serializable;
import java.util.Map;

/**
 * An item summary layout with the data loaded for one item, by field uuid.
 */
public class ItemSummaryDescriptorWithData implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Which data to load: the fields read by the shared query, the others, or both.
   */
  public enum DataLoadAmount {
    GLOBAL_DATA, NON_GLOBAL_DATA, ALL
  }

  private final ItemSummaryDescriptor m_descriptor;
  private final Map<String, ItemSummaryFieldData> m_data;

  public ItemSummaryDescriptorWithData(ItemSummaryDescriptor descriptor) {
    // The data stays null here, so getData returns null, not an empty map.
    this(descriptor, null);
  }

  /**
   * The map is kept as given, not copied; it is keyed by field uuid.
   */
  public ItemSummaryDescriptorWithData(ItemSummaryDescriptor descriptor, Map<String, ItemSummaryFieldData> data) {
    m_descriptor = descriptor;
    m_data = data;
  }

  public ItemSummaryDescriptor getDescriptor() {
    return m_descriptor;
  }

  public Map<String, ItemSummaryFieldData> getData() {
    return m_data;
  }
}

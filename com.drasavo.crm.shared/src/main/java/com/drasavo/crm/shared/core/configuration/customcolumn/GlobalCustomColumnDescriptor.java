/*
 * Serializable pairing of a custom column descriptor with an Integer position and width, returned
 * as an array by ICustomColumnCodeProcessService.getGlobalCustomColumnDescriptors; position and
 * width are wrappers and may be null.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.io.Serializable;

/**
 * Global custom column descriptor.
 */
public class GlobalCustomColumnDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private CustomColumnDescriptor m_columnDescriptor;
  private Integer m_position;
  private Integer m_width;

  public CustomColumnDescriptor getColumnDescriptor() {
    return m_columnDescriptor;
  }

  public void setColumnDescriptor(CustomColumnDescriptor columnDescriptor) {
    m_columnDescriptor = columnDescriptor;
  }

  public Integer getPosition() {
    return m_position;
  }

  public void setPosition(Integer position) {
    m_position = position;
  }

  public Integer getWidth() {
    return m_width;
  }

  public void setWidth(Integer width) {
    m_width = width;
  }
}

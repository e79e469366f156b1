/*
 * Implements the catalog entry contract with plain settable fields for the id, the text and the
 * active, enabled and default flags.
 */
package com.drasavo.crm.shared.services.wsconsumer;

public class SimpleCatalog2ServiceEntity implements ICatalog2ServiceEntity {
  /**
   * The id is typed Object, so any key type can be stored, and getId returns it unchanged.
   */
  private Object m_id;
  private String m_text;
  /**
   * New instances start active and enabled but not default, and their id and text stay null until
   * set.
   */
  private boolean m_active = true;
  private boolean m_enabled = true;
  private boolean m_default = false;

  @Override
  public Object getId() {
    return m_id;
  }

  public void setId(Object id) {
    m_id = id;
  }

  @Override
  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  @Override
  public boolean isActive() {
    return m_active;
  }

  public void setActive(boolean active) {
    m_active = active;
  }

  @Override
  public boolean isEnabled() {
    return m_enabled;
  }

  public void setEnabled(boolean enabled) {
    m_enabled = enabled;
  }

  @Override
  public boolean isDefault() {
    return m_default;
  }

  public void setDefault(boolean m_default) {
    this.m_default = m_default;
  }

}

/*
 * Stand-in for the framework's user agent (UI technology and device of the client of a session), written from the
 * project's callers.
 */
package org.eclipse.scout.rt.shared.ui;

import java.io.Serializable;

public class UserAgent implements Serializable {
  private static final long serialVersionUID = 1L;

  private final UiLayer m_uiLayer;
  private final UiDeviceType m_uiDeviceType;

  public UserAgent(UiLayer uiLayer, UiDeviceType uiDeviceType) {
    m_uiLayer = uiLayer;
    m_uiDeviceType = uiDeviceType;
  }

  /**
   * A desktop client without a web UI layer (server jobs, desktop clients).
   */
  public static UserAgent createDefault() {
    return new UserAgent(UiLayer.SWING, UiDeviceType.DESKTOP);
  }

  public UiLayer getUiLayer() {
    return m_uiLayer;
  }

  public UiDeviceType getUiDeviceType() {
    return m_uiDeviceType;
  }

  @Override
  public String toString() {
    return m_uiLayer + "|" + m_uiDeviceType;
  }
}

/*
 * Stand-in for the framework's bookmark (a saved place in the client, with its serialized state), written from the
 * project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.bookmark;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;

public class Bookmark implements Serializable {
  private static final long serialVersionUID = 1L;

  private long m_id;
  private int m_kind;
  private String m_title;
  private String m_text;
  private String m_iconId;
  private String m_keyStroke;
  private boolean m_new;
  private byte[] m_serializedData;

  /**
   * 0 while not stored yet.
   */
  public long getId() {
    return m_id;
  }

  public void setId(long id) {
    m_id = id;
  }

  public int getKind() {
    return m_kind;
  }

  public void setKind(int kind) {
    m_kind = kind;
  }

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    m_title = title;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public String getIconId() {
    return m_iconId;
  }

  public void setIconId(String iconId) {
    m_iconId = iconId;
  }

  public String getKeyStroke() {
    return m_keyStroke;
  }

  public void setKeyStroke(String keyStroke) {
    m_keyStroke = keyStroke;
  }

  public boolean isNew() {
    return m_new;
  }

  public void setNew(boolean isNew) {
    m_new = isNew;
  }

  public byte[] getSerializedData() {
    return m_serializedData;
  }

  /**
   * The bookmark's saved state as stored; the data is taken over as a copy.
   */
  public void setSerializedData(byte[] serializedData) throws ProcessingException {
    m_serializedData = serializedData != null ? serializedData.clone() : null;
  }
}

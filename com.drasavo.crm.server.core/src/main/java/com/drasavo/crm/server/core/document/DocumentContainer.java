/*
 * Holds a document's raw bytes, an HTML rendering, its plain text and the item key it belongs to,
 * as a plain mutable holder.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.StringUtility;

public class DocumentContainer{

  /**
   * Not set by the constructor; it stays null until setItemKey is called.
   */
  private IDomainKey m_itemKey;

  private byte[] m_document;
  private byte[] m_html;
  private String m_plainText;

  public DocumentContainer(byte[] document, byte[] html, String plainText){
    m_document = document;
    m_html = html;
    m_plainText = plainText;
  }

  /**
   * Empty only when both byte arrays are null or zero-length and the plain text has no text
   * according to StringUtility.hasText.
   */
  public boolean isEmpty(){
    if(m_document != null && m_document.length != 0 || m_html != null && m_html.length != 0 || StringUtility.hasText(m_plainText)){
      return false;
    }
    return true;
  }

  public byte[] getDocument(){
    return m_document;
  }

  public byte[] getHtml(){
    return m_html;
  }

  public String getPlainText(){
    return m_plainText;
  }

  public void setDocument(byte[] document){
    m_document = document;
  }

  public void setHtml(byte[] html){
    m_html = html;
  }

  public void setPlainText(String plainText){
    m_plainText = plainText;
  }

  public IDomainKey getItemKey(){
    return m_itemKey;
  }

  public void setItemKey(IDomainKey itemKey){
    m_itemKey = itemKey;
  }

}

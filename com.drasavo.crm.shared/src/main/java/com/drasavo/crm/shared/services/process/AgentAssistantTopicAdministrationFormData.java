package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Holds workflow key, code data and, for each of German, French, Italian and English, a mail
 * subject, body, attached document content and document name.
 */
public class AgentAssistantTopicAdministrationFormData extends AbstractFormData {

	/**
	 * A fixed serialVersionUID, unlike the other forms that use 1L; changing it breaks
	 * deserialization of objects written before.
	 */
	private static final long serialVersionUID = 7843188232016476597L;

	/**
	 * Exposed as the property WorkflowExtKey, not wfExtKey, through its getter and setter.
	 */
	private String m_wfExtKey;
  private CodeData m_codeData;
  private String m_GermanMailSubject = null;
  private String m_GermanMailBody = null;
  /**
   * The byte arrays are stored and returned by reference, so a caller that changes the array also
   * changes this form's content.
   */
  private byte[] m_GermanDocumentContent = null;
  private String m_GermanAttachedDocumentName = null;
  private String m_FrenchMailSubject = null;
  private String m_FrenchMailBody = null;
  private byte[] m_FrenchDocumentContent = null;
  private String m_FrenchAttachedDocumentName = null;
  private String m_ItalianMailSubject = null;
  private String m_ItalianMailBody = null;
  private byte[] m_ItalianDocumentContent = null;
  private String m_ItalianAttachedDocumentName = null;
  private String m_EnglishMailSubject = null;
  private String m_EnglishMailBody = null;
  private byte[] m_EnglishDocumentContent = null;
  private String m_EnglishAttachedDocumentName = null;


  /**
   * @return the workflowExtKey
   */
  @BsiCaseBeanProperty
	public String getWorkflowExtKey() {
		return m_wfExtKey;
	}

	/**
   * @param wfExtKey the workflowExtKey to set
   */
  @BsiCaseBeanProperty
	public void setWorkflowExtKey(String wfExtKey) {
		this.m_wfExtKey = wfExtKey;
	}

	/**
   * @return the CodeData
   */
  @BsiCaseBeanProperty
  public CodeData getCodeData() {
    return m_codeData;
  }

  /**
   * @param codeData the codeData to set
   */
  @BsiCaseBeanProperty
  public void setCodeData(CodeData codeData) {
    this.m_codeData = codeData;
  }

  /**
   * @return the german mail subject
   */
  @BsiCaseBeanProperty
  public String getGermanMailSubject() {
    return m_GermanMailSubject;
  }

  /**
   * @param germanMailSubject the germanMailSubject to set
   */
  @BsiCaseBeanProperty
  public void setGermanMailSubject(String germanMailSubject) {
    this.m_GermanMailSubject = germanMailSubject;
  }

  /**
   * @return the german mail body
   */
  @BsiCaseBeanProperty
  public String getGermanMailBody() {
    return m_GermanMailBody;
  }

  /**
   * @param germanMailBody the germanMailBody to set
   */
  @BsiCaseBeanProperty
  public void setGermanMailBody(String germanMailBody) {
    this.m_GermanMailBody = germanMailBody;
  }

  /**
   * @return the german attached Document Content
   */
  @BsiCaseBeanProperty
  public byte[] getGermanDocumentContent() {
    return m_GermanDocumentContent;
  }

  /**
   * @param germanDocumentContent to set
   */
  @BsiCaseBeanProperty
  public void setGermanDocumentContent(byte[] germanDocumentContent) {
    this.m_GermanDocumentContent = germanDocumentContent;
  }

  /**
   * @return the german attached Document Name
   */
  @BsiCaseBeanProperty
  public String getGermanAttachedDocumentName() {
    return m_GermanAttachedDocumentName;
  }

  /**
   * @param germanAttachedDocumentName the germanAttachedDocumentName to set
   */
  @BsiCaseBeanProperty
  public void setGermanAttachedDocumentName(String germanAttachedDocumentName) {
    this.m_GermanAttachedDocumentName = germanAttachedDocumentName;
  }

  /**
   * @return the french mail subject
   */
  @BsiCaseBeanProperty
  public String getFrenchMailSubject() {
    return m_FrenchMailSubject;
  }

  /**
   * @param frenchMailSubject the frenchMailSubject to set
   */
  @BsiCaseBeanProperty
  public void setFrenchMailSubject(String frenchMailSubject) {
    this.m_FrenchMailSubject = frenchMailSubject;
  }

  /**
   * @return the french mail body
   */
  @BsiCaseBeanProperty
  public String getFrenchMailBody() {
    return m_FrenchMailBody;
  }

  /**
   * @param frenchMailBody the frenchMailBody to set
   */
  @BsiCaseBeanProperty
  public void setFrenchMailBody(String frenchMailBody) {
    this.m_FrenchMailBody = frenchMailBody;
  }

  /**
   * @return the french attached Document Content
   */
  @BsiCaseBeanProperty
  public byte[] getFrenchDocumentContent() {
    return m_FrenchDocumentContent;
  }

  /**
   * @param frenchDocumentContent to set
   */
  @BsiCaseBeanProperty
  public void setFrenchDocumentContent(byte[] frenchDocumentContent) {
    this.m_FrenchDocumentContent = frenchDocumentContent;
  }

  /**
   * @return the french attached Document Name
   */
  @BsiCaseBeanProperty
  public String getFrenchAttachedDocumentName() {
    return m_FrenchAttachedDocumentName;
  }

  /**
   * @param frenchAttachedDocumentName the frenchAttachedDocumentName to set
   */
  @BsiCaseBeanProperty
  public void setFrenchAttachedDocumentName(String frenchAttachedDocumentName) {
    this.m_FrenchAttachedDocumentName = frenchAttachedDocumentName;
  }

  /**
   * @return the italian mail subject
   */
  @BsiCaseBeanProperty
  public String getItalianMailSubject() {
    return m_ItalianMailSubject;
  }

  /**
   * @param italianMailSubject the italianMailSubject to set
   */
  @BsiCaseBeanProperty
  public void setItalianMailSubject(String italianMailSubject) {
    this.m_ItalianMailSubject = italianMailSubject;
  }

  /**
   * @return the italian mail body
   */
  @BsiCaseBeanProperty
  public String getItalianMailBody() {
    return m_ItalianMailBody;
  }

  /**
   * @param italianMailBody the italianMailBody to set
   */
  @BsiCaseBeanProperty
  public void setItalianMailBody(String italianMailBody) {
    this.m_ItalianMailBody = italianMailBody;
  }

  /**
   * @return the italian attached Document Content
   */
  @BsiCaseBeanProperty
  public byte[] getItalianDocumentContent() {
    return m_ItalianDocumentContent;
  }

  /**
   * @param italianDocumentContent to set
   */
  @BsiCaseBeanProperty
  public void setItalianDocumentContent(byte[] italianDocumentContent) {
    this.m_ItalianDocumentContent = italianDocumentContent;
  }

  /**
   * @return the italian attached Document Name
   */
  @BsiCaseBeanProperty
  public String getItalianAttachedDocumentName() {
    return m_ItalianAttachedDocumentName;
  }

  /**
   * @param italianAttachedDocumentName the italianAttachedDocumentName to set
   */
  @BsiCaseBeanProperty
  public void setItalianAttachedDocumentName(String italianAttachedDocumentName) {
    this.m_ItalianAttachedDocumentName = italianAttachedDocumentName;
  }

  /**
   * @return the EnglishMailSubject
   */
  @BsiCaseBeanProperty
  public String getEnglishMailSubject() {
    return m_EnglishMailSubject;
  }

  /**
   * @param englishMailSubject the EnglishMailSubject to set
   */
  @BsiCaseBeanProperty
  public void setEnglishMailSubject(String englishMailSubject) {
    this.m_EnglishMailSubject = englishMailSubject;
  }

  /**
   * @return the EnglishMailBody
   */
  @BsiCaseBeanProperty
  public String getEnglishMailBody() {
    return m_EnglishMailBody;
  }

  /**
   * @param englishMailBody the EnglishMailBody to set
   */
  @BsiCaseBeanProperty
  public void setEnglishMailBody(String englishMailBody) {
    this.m_EnglishMailBody = englishMailBody;
  }

  /**
   * @return the EnglishDocumentContent
   */
  @BsiCaseBeanProperty
  public byte[] getEnglishDocumentContent() {
    return m_EnglishDocumentContent;
  }

  /**
   * @param englishDocumentContent to set
   */
  @BsiCaseBeanProperty
  public void setEnglishDocumentContent(byte[] englishDocumentContent) {
    this.m_EnglishDocumentContent = englishDocumentContent;
  }

  /**
   * @return the EnglishAttachedDocumentName
   */
  @BsiCaseBeanProperty
  public String getEnglishAttachedDocumentName() {
    return m_EnglishAttachedDocumentName;
  }

  /**
   * @param englishAttachedDocumentName the EnglishAttachedDocumentName to set
   */
  @BsiCaseBeanProperty
  public void setEnglishAttachedDocumentName(String englishAttachedDocumentName) {
    this.m_EnglishAttachedDocumentName = englishAttachedDocumentName;
  }

}

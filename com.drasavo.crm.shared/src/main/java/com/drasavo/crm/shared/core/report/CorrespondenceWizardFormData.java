/*
 * Carries the correspondence wizard's values: the chosen template and its type, process template
 * and bind data, name, subject and description. Four wrapped form data objects sit beside them,
 * for the mail and letter document bars, the text block bar and the attachment bar. The wrapped
 * slots are typed as the base form data, so they accept any form's data and readers cast on the
 * way out. The recipients travel in nested group box field data, which the Scout base class
 * creates and finds by its class. No setter checks its argument, and unset references read null.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CorrespondenceWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private BindData m_bindData;
  private Uid m_templateTypeUid;
  private ProcessTemplateData m_processTemplateData;
  private String m_name;
  private String m_subject;
  private String m_description;
  /**
   * Each wrapped slot stores the reference it is given, not a copy, so the stored form data is the
   * same object the caller passed in.
   */
  private AbstractFormData m_wrappedMailDocumentBarFormData;
  private AbstractFormData m_wrappedLetterDocumentBarFormData;
  private AbstractFormData m_wrappedTextblockBarFormData;
  private AbstractFormData m_wrappedAttachmentBarFormData;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public BindData getBindData() {
    return m_bindData;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public ProcessTemplateData getProcessTemplateData() {
    return m_processTemplateData;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public String getName() {
    return m_name;
  }

  public String getSubject() {
    return m_subject;
  }

  public String getDescription() {
    return m_description;
  }

  public void setWrappedMailDocumentBarFormData(AbstractFormData wrappedMailDocumentBarFormData) {
    m_wrappedMailDocumentBarFormData = wrappedMailDocumentBarFormData;
  }

  public AbstractFormData getWrappedMailDocumentBarFormData() {
    return m_wrappedMailDocumentBarFormData;
  }

  public void setWrappedLetterDocumentBarFormData(AbstractFormData wrappedLetterDocumentBarFormData) {
    m_wrappedLetterDocumentBarFormData = wrappedLetterDocumentBarFormData;
  }

  public AbstractFormData getWrappedLetterDocumentBarFormData() {
    return m_wrappedLetterDocumentBarFormData;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public void setName(String name) {
    m_name = name;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public void setProcessTemplateData(ProcessTemplateData processTemplateData) {
    m_processTemplateData = processTemplateData;
  }

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  public void setWrappedTextblockBarFormData(AbstractFormData wrappedTextblockBarFormData) {
    m_wrappedTextblockBarFormData = wrappedTextblockBarFormData;
  }

  public AbstractFormData getWrappedTextblockBarFormData() {
    return m_wrappedTextblockBarFormData;
  }

  public void setWrappedAttachmentBarFormData(AbstractFormData wrappedAttachmentBarFormData) {
    m_wrappedAttachmentBarFormData = wrappedAttachmentBarFormData;
  }

  public AbstractFormData getWrappedAttachmentBarFormData() {
    return m_wrappedAttachmentBarFormData;
  }

  /**
   * Returns the field data that the base class holds for the nested recipient class, so values set
   * on it stay in this form data.
   */
  public RecipientGroupBox getRecipientGroupBox() {
    return getFieldByClass(RecipientGroupBox.class);
  }

  /**
   * Adds nothing to the recipient group box data; the class serves as the lookup key and concrete
   * type for getRecipientGroupBox.
   */
  public static class RecipientGroupBox extends AbstractRecipientGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}

/*
 * Carries the values of a plain-text correspondence wizard as Scout form data: the chosen template
 * and its type, a default template per channel, a default type, process template and bind data, a
 * subject and a forward flag. Four slots hold the data of other forms whole. The recipient table
 * travels as nested field data, which the Scout base class creates and finds by its class. No
 * setter checks its argument, so each reference reads null until it is set.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CorrespondencePlainTextWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * The current choice, kept apart from the letter, email and fax defaults further down; nothing
   * in this class keeps them in step.
   */
  private Uid m_templateUid;
  private ProcessTemplateData m_processTemplateData;
  private BindData m_bindData;
  private Uid m_templateTypeUid;
  private Uid m_defaultTemplateTypeUid;
  /**
   * Typed as the base form data, like the other three wrapped slots, so any form's data fits here
   * and readers cast it to the type they expect; the setter stores the given reference, not a
   * copy.
   */
  private AbstractFormData m_wrappedMailDocumentBarFormData;
  private AbstractFormData m_wrappedLetterDocumentBarFormData;
  private Uid m_defaultLetterTemplateUid;
  /**
   * A primitive, so it reads false rather than null until it is set.
   */
  private boolean m_forward;
  private Uid m_defaultEmailTemplateUid;
  private Uid m_defaultFaxTemplateUid;
  private String m_subject;
  private AbstractFormData m_wrappedTextblockBarFormData;
  private AbstractFormData m_wrappedAttachmentBarFormData;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public ProcessTemplateData getProcessTemplateData() {
    return m_processTemplateData;
  }

  public void setProcessTemplateData(ProcessTemplateData processTemplateData) {
    m_processTemplateData = processTemplateData;
  }

  public BindData getBindData() {
    return m_bindData;
  }

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public Uid getDefaultTemplateTypeUid() {
    return m_defaultTemplateTypeUid;
  }

  public void setDefaultTemplateTypeUid(Uid defaultTemplateTypeUid) {
    m_defaultTemplateTypeUid = defaultTemplateTypeUid;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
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

  public Uid getDefaultLetterTemplateUid() {
    return m_defaultLetterTemplateUid;
  }

  public boolean isForward() {
    return m_forward;
  }

  public void setForward(boolean forward) {
    m_forward = forward;
  }

  public Uid getDefaultEmailTemplateUid() {
    return m_defaultEmailTemplateUid;
  }

  public Uid getDefaultFaxTemplateUid() {
    return m_defaultFaxTemplateUid;
  }

  public void setDefaultEmailTemplateUid(Uid defaultEmailTemplateUid) {
    m_defaultEmailTemplateUid = defaultEmailTemplateUid;
  }

  public void setDefaultFaxTemplateUid(Uid defaultFaxTemplateUid) {
    m_defaultFaxTemplateUid = defaultFaxTemplateUid;
  }

  public void setDefaultLetterTemplateUid(Uid defaultLetterTemplateUid) {
    m_defaultLetterTemplateUid = defaultLetterTemplateUid;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public String getSubject() {
    return m_subject;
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
  public RecipientTableGroupBox getRecipientTableGroupBox() {
    return getFieldByClass(RecipientTableGroupBox.class);
  }

  /**
   * Adds nothing to its parent; the class serves as the lookup key and the concrete type of the
   * recipient table field.
   */
  public static class RecipientTableGroupBox extends AbstractRecipientGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}

/*
 * Serializable bean that carries one template run through a process. It holds which template and
 * template type are used, the bind data, and the mail settings: the email flag, subject, To, Cc
 * and Bcc recipients, attachments and whether to zip them. It holds the content as a Word file, an
 * HTML file or plain text. It also records the case, case step, case process Uid and case number,
 * and whether the data was loaded from the database. Every accessor only stores or returns the
 * reference it is given, so lists and files stay shared with the caller.
 */
package com.drasavo.crm.shared.core.report;

import java.util.List;
import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import java.util.LinkedList;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessTemplateData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private Uid m_templateTypeUid;
  /**
   * Stored as given, so any change the caller later makes to the same BindData is visible through
   * this bean.
   */
  private BindData m_bindData;
  private boolean m_email;
  /**
   * Null until setModeEnum is called.
   */
  private ModeEnum m_modeEnum;
  private String m_subject;
  /**
   * False until setZipAttachments(true) is called.
   */
  private boolean m_zipAttachments;
  /**
   * Each recipient list, To here and Cc and Bcc below, is null until set. The setter keeps the
   * caller's list instead of copying it, so adding to it afterwards changes this bean too.
   */
  private List<Recipient> m_recipientsTo;
  private List<Recipient> m_recipientsCc;
  private List<Recipient> m_recipientsBcc;
  /**
   * Typed as LinkedList rather than List, so both the setter and the getter require that concrete
   * class.
   */
  private LinkedList<RemoteFile> m_attachments;
  /**
   * One of three content slots, together with m_plainContent and m_contentHtml. No code here stops
   * more than one of them from being set at once.
   */
  private RemoteFile m_contentWord;
  private String m_plainContent;
  private CaseStepKey m_caseStepKey;
  /**
   * False until setLoadedFromDatabase(true) is called. Nothing in this bean sets it by itself.
   */
  private boolean m_loadedFromDatabase;
  private CaseKey m_caseKey;
  private Uid m_caseProcessUid;
  /**
   * False until set. The bean does not tie this flag to which content slot is filled.
   */
  private boolean m_plainTextCorrespondence;
  private String m_caseNo;
  private RemoteFile m_contentHtml;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public BindData getBindData() {
    return m_bindData;
  }

  public boolean isEmail() {
    return m_email;
  }

  public ModeEnum getModeEnum() {
    return m_modeEnum;
  }

  public void setModeEnum(ModeEnum modeEnum) {
    m_modeEnum = modeEnum;
  }

  public String getSubject() {
    return m_subject;
  }

  public boolean isZipAttachments() {
    return m_zipAttachments;
  }

  public List<Recipient> getRecipientsTo() {
    return m_recipientsTo;
  }

  public void setRecipientsTo(List<Recipient> recipientsTo) {
    m_recipientsTo = recipientsTo;
  }

  public List<Recipient> getRecipientsCc() {
    return m_recipientsCc;
  }

  public void setRecipientsCc(List<Recipient> recipientsCc) {
    m_recipientsCc = recipientsCc;
  }

  public List<Recipient> getRecipientsBcc() {
    return m_recipientsBcc;
  }

  public void setRecipientsBcc(List<Recipient> recipientsBcc) {
    m_recipientsBcc = recipientsBcc;
  }

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  public void setAttachments(LinkedList<RemoteFile> attachments) {
    m_attachments = attachments;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public void setEmail(boolean email) {
    m_email = email;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public void setZipAttachments(boolean zipAttachments) {
    m_zipAttachments = zipAttachments;
  }

  public RemoteFile getContentWord() {
    return m_contentWord;
  }

  public String getPlainContent() {
    return m_plainContent;
  }

  public LinkedList<RemoteFile> getAttachments() {
    return m_attachments;
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setLoadedFromDatabase(boolean loadedFromDatabase) {
    m_loadedFromDatabase = loadedFromDatabase;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public void setCaseProcessUid(Uid caseProcessUid) {
    m_caseProcessUid = caseProcessUid;
  }

  public Uid getCaseProcessUid() {
    return m_caseProcessUid;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public boolean isPlainTextCorrespondence() {
    return m_plainTextCorrespondence;
  }

  public void setPlainTextCorrespondence(boolean plainTextCorrespondence) {
    m_plainTextCorrespondence = plainTextCorrespondence;
  }

  public void setPlainContent(String plainContent) {
    m_plainContent = plainContent;
  }

  public void setContentWord(RemoteFile contentWord) {
    m_contentWord = contentWord;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public RemoteFile getContentHtml() {
    return m_contentHtml;
  }

  public void setContentHtml(RemoteFile contentHtml) {
    m_contentHtml = contentHtml;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public boolean isLoadedFromDatabase() {
    return m_loadedFromDatabase;
  }

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  /**
   * How the template is processed; stored by its name.
   */
  public enum ModeEnum {
  }

  /**
   * A recipient of the mail: the person or company with its address, or a plain email address.
   */
  public static class Recipient implements Serializable {
    private static final long serialVersionUID = 1L;

    private RecipientAddressBean m_recipientAddress;
    private String m_emailAddress;

    /**
     * Leaves both fields null, for callers that fill them through the setters.
     */
    public Recipient() {
    }

    /**
     * Stores both values as given. Either may be null, because nothing here checks them.
     */
    public Recipient(RecipientAddressBean recipientAddress, String emailAddress) {
      m_recipientAddress = recipientAddress;
      m_emailAddress = emailAddress;
    }

    public RecipientAddressBean getRecipientAddress() {
      return m_recipientAddress;
    }

    public void setRecipientAddress(RecipientAddressBean recipientAddress) {
      m_recipientAddress = recipientAddress;
    }

    public String getEmailAddress() {
      return m_emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
      m_emailAddress = emailAddress;
    }
  }
}

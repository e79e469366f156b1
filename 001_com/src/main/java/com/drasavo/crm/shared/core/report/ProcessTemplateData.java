package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import java.util.LinkedList;
import java.util.Date;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessTemplateData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private Uid m_templateTypeUid;
  private BindData m_bindData;
  private boolean m_email;
  private Object m_modeEnum;
  private String m_subject;
  private boolean m_zipAttachments;
  private Date m_recipientsTo;
  private Object m_recipientsCc;
  private Object m_recipientsBcc;
  private LinkedList<Object> m_attachments;
  private RemoteFile m_contentWord;
  private String m_plainContent;
  private CaseStepKey m_caseStepKey;
  private boolean m_loadedFromDatabase;
  private CaseKey m_caseKey;
  private Uid m_caseProcessUid;
  private boolean m_plainTextCorrespondence;
  private Long m_caseNo;
  private String m_contentHtml;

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

  public Object getModeEnum() {
    return m_modeEnum;
  }

  public String getSubject() {
    return m_subject;
  }

  public boolean isZipAttachments() {
    return m_zipAttachments;
  }

  public Date getRecipientsTo() {
    return m_recipientsTo;
  }

  public Object getRecipientsCc() {
    return m_recipientsCc;
  }

  public Object getRecipientsBcc() {
    return m_recipientsBcc;
  }

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  public void setAttachments(LinkedList<Object> attachments) {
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

  public LinkedList<Object> getAttachments() {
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

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public boolean isPlainTextCorrespondence() {
    return m_plainTextCorrespondence;
  }

  public void setPlainContent(String plainContent) {
    m_plainContent = plainContent;
  }

  public void setContentWord(RemoteFile contentWord) {
    m_contentWord = contentWord;
  }

  public Long getCaseNo() {
    return m_caseNo;
  }

  public String getContentHtml() {
    return m_contentHtml;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public boolean isLoadedFromDatabase() {
    return m_loadedFromDatabase;
  }

  public void setCaseNo(Long caseNo) {
    m_caseNo = caseNo;
  }
}

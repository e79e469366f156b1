/*
 * Declares the persistent row in BSI_TEMPLATE_RT_CASE_STEP that stores template data for one case
 * step: an XML text, a ZIP of attachments and a Word document, each as a lazily loaded LOB. It
 * uses the step's CASE_STEP_NR as its primary key, so a step has at most one such row, reached
 * through joinTemplateRtCaseStep.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;

@Table(name = "BSI_TEMPLATE_RT_CASE_STEP")
@MetaJoins(manyToOne = @MetaManyToOne(property = "joinCaseStep", toEntity = IBsiCaseStep.class, fromColumn = "CASE_STEP_NR", toColumn = "CASE_STEP_NR"), oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTemplateRtCaseStep extends IPersistenceEntity<CaseStepKey> {

  // Without a generator the caller assigns the key, and it must carry the owning step's key for
  // the joins on CASE_STEP_NR to match.
  @Id
  @Column(name = "CASE_STEP_NR", nullable = false)
  public CaseStepKey getKey();

  public void setKey(CaseStepKey key);

  @Override
  public void setVersionId(long versionId);

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Unlike the other two LOBs this one is typed as String, so the XML is kept as character data.
  @Lob
  @Column(name = "DATA_XML", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  public String getDataXml();

  public void setDataXml(String dataXml);

  // Zipped attachments kept as opaque bytes, tagged with content type OTHER.
  @Lob
  @Column(name = "ATTACHMENT_ZIP", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getAttachmentZip();

  public void setAttachmentZip(byte[] attachmentZip);

  // Document bytes tagged as a Word document.
  @Lob
  @Column(name = "DOCUMENT", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  public byte[] getDocument();

  public void setDocument(byte[] document);
}

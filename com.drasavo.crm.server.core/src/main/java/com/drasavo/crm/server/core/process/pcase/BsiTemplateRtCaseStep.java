/*
 * Maps the BSI_TEMPLATE_RT_CASE_STEP table as a JPA entity keyed by CaseStepKey, storing per case
 * step a zipped attachment, an XML data blob, a Word document and a version number. Every accessor
 * reads or writes through getPropertyImpl/setPropertyImpl of the persistence base class, using the
 * property name constants of BsiTemplateRtCaseStep_, so those names must match the getters. The
 * entity is the root of a single-table hierarchy whose integer DTYPE column is 0 for this class.
 * Its key doubles as the link to BsiCaseStep, reachable through getBsiCaseStep.
 */
package com.drasavo.crm.server.core.process.pcase;

@javax.persistence.Table(name = "BSI_TEMPLATE_RT_CASE_STEP")
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("0")
@javax.persistence.Entity
public class BsiTemplateRtCaseStep extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey<com.drasavo.crm.shared.core.process.pcase.CaseStepKey> implements IBsiTemplateRtCaseStep {
  private static final long serialVersionUID = 1L;

  public BsiTemplateRtCaseStep() {
  }

  @javax.persistence.Id
  @javax.persistence.Column(name = "CASE_STEP_NR", nullable = false)
  public com.drasavo.crm.shared.core.process.pcase.CaseStepKey getKey() {
    return (com.drasavo.crm.shared.core.process.pcase.CaseStepKey)getPropertyImpl(BsiTemplateRtCaseStep_.key);
  }

  public void setKey(com.drasavo.crm.shared.core.process.pcase.CaseStepKey key) {
    setPropertyImpl(BsiTemplateRtCaseStep_.key, key);
  }

  /**
   * The three LOB columns are declared lazily fetched, so the provider may defer loading their
   * content until the getter is first called instead of loading it with the rest of the row.
   */
  @javax.persistence.Column(name = "ATTACHMENT_ZIP", length = 2000000000)
  @javax.persistence.Lob
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  @com.drasavo.crm.db.annotation.ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.OTHER)
  public byte[] getAttachmentZip() {
    return (byte[])getPropertyImpl(BsiTemplateRtCaseStep_.attachmentZip);
  }

  public void setAttachmentZip(byte[] attachmentZip) {
    setPropertyImpl(BsiTemplateRtCaseStep_.attachmentZip, attachmentZip);
  }

  @javax.persistence.Column(name = "DATA_XML", length = 2000000000)
  @javax.persistence.Lob
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  @com.drasavo.crm.db.annotation.ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.XML_DOCUMENT)
  public String getDataXml() {
    return (String)getPropertyImpl(BsiTemplateRtCaseStep_.dataXml);
  }

  public void setDataXml(String dataXml) {
    setPropertyImpl(BsiTemplateRtCaseStep_.dataXml, dataXml);
  }

  @javax.persistence.Column(name = "DOCUMENT", length = 2000000000)
  @javax.persistence.Lob
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  @com.drasavo.crm.db.annotation.ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.WORD_DOCUMENT)
  public byte[] getDocument() {
    return (byte[])getPropertyImpl(BsiTemplateRtCaseStep_.document);
  }

  public void setDocument(byte[] document) {
    setPropertyImpl(BsiTemplateRtCaseStep_.document, document);
  }

  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing stored value is reported as 0 because the primitive return type cannot express
    // null.
    Long _tmp_ = (Long)getPropertyImpl(BsiTemplateRtCaseStep_.versionId);
    return _tmp_ != null ? _tmp_.longValue() : 0;
  }

  public void setVersionId(long versionId) {
    setPropertyImpl(BsiTemplateRtCaseStep_.versionId, versionId);
  }

  /**
   * Convenience method to access "key"
   */
  @javax.persistence.Transient
  public com.drasavo.crm.server.core.process.pcase.BsiCaseStep getBsiCaseStep() {
    // Without a key there is nothing to look up, so null is returned without a query; otherwise
    // the BsiCaseStep sharing the same key is loaded, and Transient keeps this getter out of the
    // column mapping.
    if (getKey() == null) {
      return null;
    }
    else {
      return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.process.pcase.BsiCaseStep.class, getKey());
    }
  }

  /**
   * Read-only association over the same CASE_STEP_NR column: insertable and updatable are false,
   * so that column is written only through setKey. The getter always returns null and the setter
   * ignores its argument, so Java code cannot navigate it and must use getBsiCaseStep.
   */
  @javax.persistence.ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiCaseStep getJoinCaseStep() {
    return null;
  }

  private void setJoinCaseStep(com.drasavo.crm.server.core.process.pcase.BsiCaseStep joinCaseStep) {
  }
}

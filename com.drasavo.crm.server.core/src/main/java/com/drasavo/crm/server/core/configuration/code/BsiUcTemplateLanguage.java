/*
 * Maps one row of BSI_UC_TEMPLATE_LANGUAGE to a persistent entity. The row's identity is a
 * composite key of template, partition and language UIDs, and it also carries a subject, a version
 * number and three lazily fetched binary document columns. All values live in the base class's
 * property store and are read and written by name through getPropertyImpl and setPropertyImpl. The
 * three key columns are mapped twice: inside the composite key, which alone writes them, and again
 * as read-only getters that unpack the key. The static find method builds query text from the name
 * constants in BsiUcTemplateLanguage_ and runs it for any mix of the three key filters.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator column, and rows of this class
 * carry the value 0.
 */
@Table(name = "BSI_UC_TEMPLATE_LANGUAGE")
@MetaFinders({
  // Lists the same three properties, in the same order, as the parameters of the static find
  // method.
  @MetaFinder(name = "find", propertyNames = {"templateUid", "partitionUid", "languageUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcTemplateLanguage extends AbstractPersistenceEntityWithCompositeKey<UcTemplateLanguageKey> implements IBsiUcTemplateLanguage {
  private static final long serialVersionUID = 1L;

  // Only this key mapping writes TEMPLATE_UID, PARTITION_UID and LANGUAGE_UID; the getters below
  // map the same columns again with insertable and updatable switched off.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "TEMPLATE_UID", nullable = false),
      @Column(name = "PARTITION_UID", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false)
      })
  public UcTemplateLanguageKey getCompositeKey() {
    return (UcTemplateLanguageKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final UcTemplateLanguageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid() {
    // Returns null rather than throwing while no composite key is set, as on a freshly constructed
    // entity.
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  // Private and empty, so any value passed in is discarded; the language can only change by
  // setting a new composite key.
  private void setLanguageUid(final Uid languageUid) {
    // read-only, set by composite key
  }

  @Override
  @Type(type="Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid() {
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  private void setPartitionUid(final Uid partitionUid) {
    // read-only, set by composite key
  }

  @Override
  @Type(type="Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid() {
    return getCompositeKey() != null ? getCompositeKey().getTemplateUid() : null;
  }

  private void setTemplateUid(final Uid templateUid) {
    // read-only, set by composite key
  }

  // LAZY fetching lets a row load without pulling these bytes until the getter is used; the two
  // other document columns are mapped the same way.
  @Override
  @Column(name = "DOCUMENT_HTML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  public byte[] getDocumentHtml() {
    return (byte[])getPropertyImpl("documentHtml");
  }

  @Override
  public void setDocumentHtml(final byte[] documentHtml) {
    setPropertyImpl("documentHtml", documentHtml);
  }

  @Override
  @Column(name = "DOCUMENT_RT_DESCRIPTOR", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getDocumentRtDescriptor() {
    return (byte[])getPropertyImpl("documentRtDescriptor");
  }

  @Override
  public void setDocumentRtDescriptor(final byte[] documentRtDescriptor) {
    setPropertyImpl("documentRtDescriptor", documentRtDescriptor);
  }

  @Override
  @Column(name = "DOCUMENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  public byte[] getDocument() {
    return (byte[])getPropertyImpl("document");
  }

  @Override
  public void setDocument(final byte[] document) {
    setPropertyImpl("document", document);
  }

  @Override
  @Column(name = "SUBJECT", length = 250)
  public String getSubject() {
    return (String)getPropertyImpl("subject");
  }

  @Override
  public void setSubject(final String subject) {
    setPropertyImpl("subject", subject);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A property that was never set unboxes to 0 instead of causing a NullPointerException.
    final Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Each non-null argument adds one equality condition on its key column, with the value passed as
  // a bind parameter rather than written into the SQL text, and each null argument is skipped. For
  // example, find(t, null, l) filters on template and language only.
  public static List<BsiUcTemplateLanguage> find(final Uid templateUidFilter, final Uid partitionUidFilter, final Uid languageUidFilter) {
    // This one binds object collects the values while the conditions are built and later applies
    // them to the query, so it has to span the whole call.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUcTemplateLanguage_.TABLE).toContribution();
    if (templateUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateLanguage_.templateUid, binds.setUid(templateUidFilter)));
    }
    if (partitionUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateLanguage_.partitionUid, binds.setUid(partitionUidFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateLanguage_.languageUid, binds.setUid(languageUidFilter)));
    }
    // When all three filters are null, the method returns an empty list and never queries the
    // table, instead of returning every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The SQL text is rendered from the contribution, and the collected bind values are set on the
    // query before list() executes it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcTemplateLanguage.class, contrib.toString())).list();
  }
}

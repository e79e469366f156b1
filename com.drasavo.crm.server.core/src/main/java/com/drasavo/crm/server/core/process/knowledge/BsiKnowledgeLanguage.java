/*
 * Maps one row of the BSI_KNOWLEDGE_LANGUAGE table, identified by a knowledge number and a
 * language UID, together with its question, answer document, answer HTML, plain response, status
 * and version columns. Every stored value is read and written through getPropertyImpl and
 * setPropertyImpl under the property names held in BsiKnowledgeLanguage_. The knowledge key and
 * language UID are not stored on their own but derived from the composite key, so the key must be
 * set first. The private join accessors always return null and only carry relationship mappings.
 * The static find method builds a QL query over one or both key parts and returns the matching
 * rows.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.document.BsiDocument;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeLanguageKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

/**
 * Rows of this class carry the value 0 in the integer DTYPE column of a single shared table. The
 * meta finder named "find" lists the same two key properties that the static find method filters
 * on, and the full-text index covers QUESTION and RESPONSE_PLAIN together.
 */
@Entity
@Table(name = "BSI_KNOWLEDGE_LANGUAGE")
@DiscriminatorValue("0")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "knowledgeKey", "languageUid" }) })
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_KNOWLEDGE_LANGUAGEXF1", columnNames = { "QUESTION", "RESPONSE_PLAIN" }, fullText = true) })
public class BsiKnowledgeLanguage extends AbstractPersistenceEntityWithCompositeKey<KnowledgeLanguageKey> implements IBsiKnowledgeLanguage {
  private static final long serialVersionUID = 1L;

  // The id spans KNOWLEDGE_NR and LANGUAGE_UID, and neither column accepts null, so a row needs a
  // key with both parts before it can be stored.
  @Override
  @Columns(columns = { @Column(name = "KNOWLEDGE_NR", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false) })
  @Id
  public KnowledgeLanguageKey getCompositeKey() {
    return (KnowledgeLanguageKey) getPropertyImpl(BsiKnowledgeLanguage_.compositeKey);
  }

  @Override
  public void setCompositeKey(KnowledgeLanguageKey compositeKey) {
    setPropertyImpl(BsiKnowledgeLanguage_.compositeKey, compositeKey);
  }

  // This maps the same KNOWLEDGE_NR column as the first key part, marked non-insertable and
  // non-updatable so that the column is written only through the composite key. It returns null
  // while no composite key is set.
  @Override
  @Column(name = "KNOWLEDGE_NR", nullable = false, insertable = false, updatable = false)
  public KnowledgeKey getKnowledgeKey() {
    return getCompositeKey() != null ? getCompositeKey().getKnowledgeKey() : null;
  }

  // Calling this changes nothing; a different knowledge key has to be set through setCompositeKey.
  private void setKnowledgeKey(KnowledgeKey knowledgeKey) {
    // read-only
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid() {
    // This is the second key part, mapped read-only like getKnowledgeKey, and it is null while the
    // composite key is unset.
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  private void setLanguageUid(Uid languageUid) {
    // read-only
  }

  // The four large-object columns that follow are fetched lazily and differ only in their declared
  // content type: Word document bytes, HTML bytes, plain text and plain-text document.
  @Override
  @Column(name = "ANSWER_DOC", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getAnswerDoc() {
    return (byte[]) getPropertyImpl(BsiKnowledgeLanguage_.answerDoc);
  }

  @Override
  public void setAnswerDoc(byte[] answerDoc) {
    setPropertyImpl(BsiKnowledgeLanguage_.answerDoc, answerDoc);
  }

  @Override
  @Column(name = "ANSWER_HTML", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getAnswerHtml() {
    return (byte[]) getPropertyImpl(BsiKnowledgeLanguage_.answerHtml);
  }

  @Override
  public void setAnswerHtml(byte[] answerHtml) {
    setPropertyImpl(BsiKnowledgeLanguage_.answerHtml, answerHtml);
  }

  @Override
  @Column(name = "QUESTION", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Basic(fetch = FetchType.LAZY)
  public String getQuestion() {
    return (String) getPropertyImpl(BsiKnowledgeLanguage_.question);
  }

  @Override
  public void setQuestion(String question) {
    setPropertyImpl(BsiKnowledgeLanguage_.question, question);
  }

  @Override
  @Column(name = "RESPONSE_PLAIN", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT_DOCUMENT)
  @Basic(fetch = FetchType.LAZY)
  public String getResponsePlain() {
    return (String) getPropertyImpl(BsiKnowledgeLanguage_.responsePlain);
  }

  @Override
  public void setResponsePlain(String responsePlain) {
    setPropertyImpl(BsiKnowledgeLanguage_.responsePlain, responsePlain);
  }

  // The status column does not accept null, so a status has to be set before the row is stored.
  @Override
  @Type(type = "Uid_530000")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiKnowledgeLanguage_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiKnowledgeLanguage_.statusUid, statusUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing when null is unboxed.
    Long value = (Long) getPropertyImpl(BsiKnowledgeLanguage_.versionId);
    return value == null ? 0L : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiKnowledgeLanguage_.versionId, versionId);
  }

  // This always returns null. The annotations declare a lazy one-to-many join to BsiDocument rows
  // whose ITEM_KEY0_NR and ITEM_KEY1_NR equal this row's KNOWLEDGE_NR and LANGUAGE_UID and whose
  // ITEM_TYPE_ID is 111951.
  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumns(value = { @JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false), @JoinColumn(name = "ITEM_KEY1_NR", referencedColumnName = "LANGUAGE_UID", insertable = false, updatable = false) })
  @ForeignKey(name = "none")
  @Where(clause = "ITEM_TYPE_ID=111951")
  private List<BsiDocument> getJoinDocuments() {
    return null;
  }

  private void setJoinDocuments(List<BsiDocument> joinDocuments) {
    // read-only
  }

  /**
   * Referenced knowledge entity, or null if no knowledge key is set
   */
  @Transient
  public BsiKnowledge getBsiKnowledge() {
    if (getKnowledgeKey() == null) {
      return null;
    }
    // The entity is looked up through JPA.get on every call, and nothing is cached on this object.
    return JPA.get(BsiKnowledge.class, getKnowledgeKey());
  }

  // This always returns null. The annotations declare a read-only many-to-one join from
  // KNOWLEDGE_NR to BsiKnowledge.
  @ManyToOne
  @JoinColumn(name = "KNOWLEDGE_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiKnowledge getJoinKnowledge() {
    return null;
  }

  private void setJoinKnowledge(BsiKnowledge joinKnowledge) {
    // read-only
  }

  // Each non-null argument adds one equality condition, and its value is registered in binds and
  // applied to the query after it is built. For example, find(k, null) yields a single condition
  // on knowledgeKey and lists every language row of knowledge entry k.
  public static List<BsiKnowledgeLanguage> find(KnowledgeKey knowledgeKeyFilter, Uid languageUidFilter) {
    // parameter binding
    CoreBinds binds = new CoreBinds();
    // create contribution
    IContribution contrib = QL.select(QL.col("*")).from("BsiKnowledgeLanguage").toContribution();
    if (knowledgeKeyFilter != null) {
      contrib.where(QL.eq("knowledgeKey", binds.setKnowledgeKey(knowledgeKeyFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq("languageUid", binds.setUid(languageUidFilter)));
    }
    // no filter given
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // build query and apply parameters
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiKnowledgeLanguage.class, contrib.toString())).list();
  }
}

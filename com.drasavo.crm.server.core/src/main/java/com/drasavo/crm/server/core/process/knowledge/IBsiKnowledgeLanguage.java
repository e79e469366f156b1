/*
 * Declares the mapping of BSI_KNOWLEDGE_LANGUAGE, one row per knowledge record and language, keyed
 * by a composite of KNOWLEDGE_NR and LANGUAGE_UID. Besides status and version it holds a question
 * and the answer as a Word document, HTML and plain text, all large objects marked for lazy fetch.
 * MetaEntity names AbstractPersistenceEntityWithCompositeKey, JPA and CoreBinds as base, wrapper
 * and binds classes, and the declared find finder filters on knowledgeKey and languageUid like the
 * static find of BsiKnowledgeProcess.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.document.IBsiDocument;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeLanguageKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * QUESTION and RESPONSE_PLAIN share one full-text index. The document join pairs fromColumn and
 * toColumn entries by position: "111951" with ITEM_TYPE_ID, KNOWLEDGE_NR with ITEM_KEY0_NR and
 * LANGUAGE_UID with ITEM_KEY1_NR. joinKnowledge leads back to IBsiKnowledge, the reverse of its
 * joinKnowledgeLanguages.
 */
@Table(name = "BSI_KNOWLEDGE_LANGUAGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_KNOWLEDGE_LANGUAGEXF1", columnNames = { "QUESTION", "RESPONSE_PLAIN" }, fullText = true) })
@MetaJoins(oneToMany = { @MetaOneToMany(fromColumn = { "111951", "KNOWLEDGE_NR", "LANGUAGE_UID" }, toEntity = IBsiDocument.class, toColumn = { "ITEM_TYPE_ID", "ITEM_KEY0_NR", "ITEM_KEY1_NR" }, property = "joinDocuments", requiresReverseJoin = false) } , manyToOne = {
    @MetaManyToOne(fromColumn = "KNOWLEDGE_NR", toEntity = IBsiKnowledge.class, toColumn = "KNOWLEDGE_NR", property = "joinKnowledge") })
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "knowledgeKey", "languageUid" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiKnowledgeLanguage extends IPersistenceEntity<KnowledgeLanguageKey> {

  // Only the composite key writes KNOWLEDGE_NR and LANGUAGE_UID; the read-only getKnowledgeKey and
  // getLanguageUid below have no setters, so changing either means setting a new key.
  @Id
  @Columns(columns = { @Column(name = "KNOWLEDGE_NR", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false) })
  KnowledgeLanguageKey getCompositeKey();

  void setCompositeKey(KnowledgeLanguageKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "KNOWLEDGE_NR", nullable = false, insertable = false, updatable = false)
  KnowledgeKey getKnowledgeKey();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getLanguageUid();

  // ColumnContent marks QUESTION as plain text; it is one of the two full-text indexed columns.
  @Column(name = "QUESTION", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getQuestion();

  void setQuestion(String question);

  @Type(type = "Uid_530000")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // Raw bytes tagged as a Word document; ANSWER_HTML below is the same kind of byte large object
  // tagged as HTML.
  @Column(name = "ANSWER_DOC", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  byte[] getAnswerDoc();

  void setAnswerDoc(byte[] answerDoc);

  @Column(name = "ANSWER_HTML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  byte[] getAnswerHtml();

  void setAnswerHtml(byte[] answerHtml);

  // Plain-text answer, the second column of the full-text index, tagged PLAIN_TEXT_DOCUMENT rather
  // than PLAIN_TEXT like QUESTION.
  @Column(name = "RESPONSE_PLAIN", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT_DOCUMENT)
  String getResponsePlain();

  void setResponsePlain(String responsePlain);

}

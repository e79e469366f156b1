/*
 * Maps the link between a knowledge entry and a primary process id to a row of
 * BSI_KNOWLEDGE_PROCESS, with a type uid stored on each link. The composite key over KNOWLEDGE_NR
 * and PRIMARY_PROCESS_ID is the only writable mapping of those two columns, and separate getters
 * read them back. A finder named "find" looks links up by knowledge key and primary process id,
 * and the many-to-one join leads to IBsiKnowledge.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeProcessKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_KNOWLEDGE_PROCESS")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "KNOWLEDGE_NR", toEntity = IBsiKnowledge.class, toColumn = "KNOWLEDGE_NR", property= "joinKnowledge")
}, oneToMany = {
})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"knowledgeKey", "primaryProcessId"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiKnowledgeProcess extends IPersistenceEntity<KnowledgeProcessKey> {

  // Writes to both key columns happen only through this key, so assigning a process to a knowledge
  // entry means setting a new KnowledgeProcessKey.
  @Override
  @Columns(columns = {@Column(name = "KNOWLEDGE_NR", nullable = false), @Column(name = "PRIMARY_PROCESS_ID", nullable = false, precision = 19, scale = 0)})
  @Id
  KnowledgeProcessKey getCompositeKey();

  @Override
  void setCompositeKey(KnowledgeProcessKey key);

  @Override
  void setVersionId(long versionId);

  // VERSION_ID is non-null, so every stored link carries a version.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This repeats the knowledge half of the composite key as a read-only column, so the key stays
  // the only writer.
  @Column(name = "KNOWLEDGE_NR", nullable = false, insertable = false, updatable = false)
  KnowledgeKey getKnowledgeKey();

  // The process id is read back as a String and cannot be written here, because the composite key
  // already writes this column.
  @Column(name = "PRIMARY_PROCESS_ID", nullable = false, length = 60, insertable = false, updatable = false)
  String getPrimaryProcessId();

  // TYPE_UID is the only plain writable column, so a link's type can change while its key stays
  // the same. The Hibernate type named here converts between the column and Uid.
  @Column(name = "TYPE_UID", nullable = false)
  @Type(type = "Uid_532000")
  Uid getTypeUid();

  void setTypeUid(Uid uid);

}

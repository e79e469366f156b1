/*
 * Maps one link between a knowledge entry and a person to a row of BSI_KNOWLEDGE_PERSON, keyed by
 * the pair of both numbers. The composite key owns both key columns, and read-only getters expose
 * each half as its own typed key. Meta annotations declare many-to-one joins to IBsiKnowledge and
 * IBsiPerson and a finder named "find" over those two keys.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgePersonKey;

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

/**
 * PERSON_NR gets its own index because the composite key starts with KNOWLEDGE_NR, so a lookup by
 * person alone would not be served by it.
 */
@Table(name = "BSI_KNOWLEDGE_PERSON")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_KNOWLEDGE_PERSONX1", columnNames = {"PERSON_NR"})
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "KNOWLEDGE_NR", toEntity = IBsiKnowledge.class, toColumn = "KNOWLEDGE_NR", property = "joinKnowledge"),
    @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"),
}, oneToMany = {
})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"knowledgeKey", "personKey"}))

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiKnowledgePerson extends IPersistenceEntity<KnowledgePersonKey> {

  // Both key columns are mapped here as writable and non-null, so a new link gets its knowledge
  // and person numbers only through setCompositeKey.
  @Override
  @Columns(columns = {@Column(name = "KNOWLEDGE_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false)})
  @Id
  KnowledgePersonKey getCompositeKey();

  @Override
  void setCompositeKey(KnowledgePersonKey key);

  @Override
  void setVersionId(long versionId);

  // VERSION_ID must never be null, so every row needs a version when it is stored.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Writes to this column are disabled because the composite key already maps it, and JPA accepts
  // two mappings of one column only if just one of them writes. The value always matches the
  // knowledge half of the composite key.
  @Column(name = "KNOWLEDGE_NR", nullable = false, insertable = false, updatable = false)
  KnowledgeKey getKnowledgeKey();

  // Like getKnowledgeKey, this column is read only, so changing the person means replacing the
  // composite key.
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

}

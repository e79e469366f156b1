/*
 * Maps one row of BSI_KNOWLEDGE_PERSON, a link between a knowledge number and a person number that
 * is stored as a composite key plus a version. Both key parts are derived from the composite key,
 * and the per-part setters do nothing. Stored values go through getPropertyImpl and
 * setPropertyImpl under the names in BsiKnowledgePerson_. The referenced knowledge and person
 * entities are loaded on demand through JPA.get, while the private join accessors return null and
 * only carry mappings. The static find method queries links by knowledge key, person key or both.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgePersonKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Rows of this class carry DTYPE 0. The extra index on PERSON_NR serves lookups by person, because
 * PERSON_NR is only the second column of the key.
 */
@Entity
@Table(name = "BSI_KNOWLEDGE_PERSON")
@DiscriminatorValue("0")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "knowledgeKey", "personKey" }) })
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_KNOWLEDGE_PERSONX1", columnNames = { "PERSON_NR" }) })
public class BsiKnowledgePerson extends AbstractPersistenceEntityWithCompositeKey<KnowledgePersonKey> implements IBsiKnowledgePerson {
  private static final long serialVersionUID = 1L;

  // The id spans KNOWLEDGE_NR and PERSON_NR, and both are required.
  @Override
  @Columns(columns = { @Column(name = "KNOWLEDGE_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false) })
  @Id
  public KnowledgePersonKey getCompositeKey() {
    return (KnowledgePersonKey) getPropertyImpl(BsiKnowledgePerson_.compositeKey);
  }

  @Override
  public void setCompositeKey(KnowledgePersonKey compositeKey) {
    setPropertyImpl(BsiKnowledgePerson_.compositeKey, compositeKey);
  }

  // Both key getters map their key column read-only and return null until a composite key is set.
  @Override
  @Column(name = "KNOWLEDGE_NR", nullable = false, insertable = false, updatable = false)
  public KnowledgeKey getKnowledgeKey() {
    return getCompositeKey() != null ? getCompositeKey().getKnowledgeKey() : null;
  }

  private void setKnowledgeKey(KnowledgeKey knowledgeKey) {
    // read-only
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  private void setPersonKey(PersonKey personKey) {
    // read-only
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than failing on unboxing.
    Long value = (Long) getPropertyImpl(BsiKnowledgePerson_.versionId);
    return value == null ? 0L : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiKnowledgePerson_.versionId, versionId);
  }

  /**
   * Referenced knowledge entity, or null if no knowledge key is set
   */
  @Transient
  public BsiKnowledge getBsiKnowledge() {
    // With no key set, null is returned without any lookup. Otherwise the entity is fetched
    // through JPA.get on every call.
    if (getKnowledgeKey() == null) {
      return null;
    }
    return JPA.get(BsiKnowledge.class, getKnowledgeKey());
  }

  // This join accessor and getJoinPerson always return null. Their annotations declare read-only
  // many-to-one joins on KNOWLEDGE_NR and PERSON_NR.
  @ManyToOne
  @JoinColumn(name = "KNOWLEDGE_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiKnowledge getJoinKnowledge() {
    return null;
  }

  private void setJoinKnowledge(BsiKnowledge joinKnowledge) {
    // read-only
  }

  /**
   * Referenced person entity, or null if no person key is set
   */
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
    // read-only
  }

  // Each non-null filter adds one equality condition whose value is bound through binds. For
  // example, find(null, p) lists every knowledge link of person p.
  public static List<BsiKnowledgePerson> find(KnowledgeKey knowledgeKeyFilter, PersonKey personKeyFilter) {
    // parameter binding
    CoreBinds binds = new CoreBinds();
    // create contribution
    IContribution contrib = QL.select(QL.col("*")).from("BsiKnowledgePerson").toContribution();
    if (knowledgeKeyFilter != null) {
      contrib.where(QL.eq("knowledgeKey", binds.setKnowledgeKey(knowledgeKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }
    // no filter given
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // build query and apply parameters
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiKnowledgePerson.class, contrib.toString())).list();
  }
}

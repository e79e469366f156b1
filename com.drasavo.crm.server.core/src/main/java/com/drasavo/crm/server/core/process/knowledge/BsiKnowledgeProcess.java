/*
 * Maps a row of BSI_KNOWLEDGE_PROCESS as a JPA entity keyed by a composite of KNOWLEDGE_NR and
 * PRIMARY_PROCESS_ID, with a type UID and a version id beside it. Values live in the base class's
 * named property store, reached through getPropertyImpl and setPropertyImpl rather than fields.
 * The static find assembles SQL from the constants in BsiKnowledgeProcess_, binds filter values
 * through CoreBinds and runs the query via JPA.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeProcessKey;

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
import org.hibernate.annotations.Type;

/**
 * Rows of this base type carry 0 in the integer DTYPE column; the declared finder named find
 * matches the static find method below.
 */
@Table(name = "BSI_KNOWLEDGE_PROCESS")
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "knowledgeKey", "primaryProcessId" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiKnowledgeProcess extends AbstractPersistenceEntityWithCompositeKey<KnowledgeProcessKey> implements IBsiKnowledgeProcess {

  private static final long serialVersionUID = 1L;

  // The key spans both columns, so it is the only writable source of KNOWLEDGE_NR and
  // PRIMARY_PROCESS_ID; the two single-column getters below read them back out of it.
  @Override
  @Id
  @Columns(columns = { @Column(name = "KNOWLEDGE_NR", nullable = false), @Column(name = "PRIMARY_PROCESS_ID", nullable = false, precision = 19, scale = 0) })
  public KnowledgeProcessKey getCompositeKey() {
    return (KnowledgeProcessKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(KnowledgeProcessKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Read-only and derived from the composite key; null while no key is set.
  @Override
  @Column(name = "KNOWLEDGE_NR", nullable = false, insertable = false, updatable = false)
  public KnowledgeKey getKnowledgeKey() {
    return getCompositeKey() != null ? getCompositeKey().getKnowledgeKey() : null;
  }

  // Discards its argument: the knowledge key changes only by setting a new composite key.
  @SuppressWarnings("unused")
  private void setKnowledgeKey(KnowledgeKey knowledgeKey) {
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", nullable = false, length = 60, insertable = false, updatable = false)
  public String getPrimaryProcessId() {
    return getCompositeKey() != null ? getCompositeKey().getPrimaryProcessId() : null;
  }

  @SuppressWarnings("unused")
  private void setPrimaryProcessId(String primaryProcessId) {
  }

  @Override
  @Type(type = "Uid_532000")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid)getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  // An unset version reads as 0 instead of failing when unboxing a null Long.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long n = (Long)getPropertyImpl("versionId");
    return n != null ? n.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Not mapped; each call loads the parent knowledge through JPA.get, and returns null without a
  // lookup when no key is set.
  @Transient
  public BsiKnowledge getBsiKnowledge() {
    return getKnowledgeKey() == null ? null : JPA.get(BsiKnowledge.class, getKnowledgeKey());
  }

  // Declares a read-only join on KNOWLEDGE_NR for the joinKnowledge property, with the foreign key
  // name "none" so Hibernate creates no constraint; the getter always returns null and the setter
  // ignores its argument.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "KNOWLEDGE_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiKnowledge getJoinKnowledge() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinKnowledge(BsiKnowledge joinKnowledge) {
  }

  // Example: find(k, null) adds one where part, knowledgeKey = k, and returns the rows with that
  // key; find(null, null) returns an empty list without a query.
  public static List<BsiKnowledgeProcess> find(KnowledgeKey knowledgeKeyFilter, String primaryProcessIdFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiKnowledgeProcess_.TABLE).toContribution();

    // setKnowledgeKey stores the value in binds and returns the operand QL.eq compares against;
    // applyQueryParameters supplies it later.
    if (knowledgeKeyFilter != null) {
      contrib.where(QL.eq(BsiKnowledgeProcess_.knowledgeKey, binds.setKnowledgeKey(knowledgeKeyFilter)));
    }
    if (primaryProcessIdFilter != null) {
      contrib.where(QL.eq(BsiKnowledgeProcess_.primaryProcessId, binds.setString(primaryProcessIdFilter)));
    }

    // With no filter the method returns nothing rather than selecting the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The SQL text comes from contrib.toString(); the binds must be applied before list() runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiKnowledgeProcess.class, contrib.toString())).list();
  }
}

/*
 * Maps rows of BSI_ACTION_SEARCH, each tied to one action through ACTION_NR and identified by its
 * own sequence-generated key. The condition data is kept as serialized bytes, and older SQL, XML
 * and migration-message columns are still mapped but marked deprecated. All values live in the
 * superclass property store under names matching BsiActionSearch_, and the owning action is
 * resolved on demand through JPA.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Declares index BSI_ACTION_SEARCHX1 on ACTION_NR. It uses the same single-table DTYPE scheme as
 * the reaction-language entity, with 0 for this base type.
 */
@Table(name = "BSI_ACTION_SEARCH")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_ACTION_SEARCHX1", columnNames = "ACTION_NR"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionSearch extends AbstractPersistenceEntityWithSingleKey<ActionSearchKey> implements IBsiActionSearch {
  private static final long serialVersionUID = 1L;

  /**
   * New keys come from sequence BSI_SEQ through the domain key generator, which is configured with
   * initial value 1000000000 and increment 1.
   */
  @Override
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @Column(name = "ACTION_SEARCH_NR", nullable = false)
  public ActionSearchKey getKey() {
    return (ActionSearchKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionSearchKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Unlike in the reaction-language entity, ACTION_NR here is an ordinary writable column owned by
   * this property, so setting it changes which action the row belongs to.
   */
  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  /**
   * Serialized bytes, declared for lazy fetching like the other lob columns.
   */
  @Override
  @Column(name = "CONDITION_FORM_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getConditionFormData() {
    return (byte[]) getPropertyImpl("conditionFormData");
  }

  @Override
  public void setConditionFormData(byte[] conditionFormData) {
    setPropertyImpl("conditionFormData", conditionFormData);
  }

  @Override
  @Deprecated
  @Column(name = "CONDITION_SQL", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public String getConditionSql() {
    return (String) getPropertyImpl("conditionSql");
  }

  @Override
  public void setConditionSql(String conditionSql) {
    setPropertyImpl("conditionSql", conditionSql);
  }

  @Override
  @Deprecated
  @Column(name = "CONDITION_XML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  public String getConditionXml() {
    return (String) getPropertyImpl("conditionXml");
  }

  @Override
  public void setConditionXml(String conditionXml) {
    setPropertyImpl("conditionXml", conditionXml);
  }

  @Override
  @Column(name = "MIGRATION_MESSAGE", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Deprecated
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getMigrationMessage() {
    return (String) getPropertyImpl("migrationMessage");
  }

  @Override
  public void setMigrationMessage(String migrationMessage) {
    setPropertyImpl("migrationMessage", migrationMessage);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than failing when null is unboxed.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0l;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Resolves the action with a fresh JPA lookup on each call, and gives null when actionKey is
   * unset.
   */
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }

    return JPA.get(BsiAction.class, getActionKey());
  }

  /**
   * Read-only join to BsiAction over the same ACTION_NR column, so insertable and updatable are
   * false here while getActionKey writes it. The getter returns null, so this object never exposes
   * a loaded action through it.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  // no-op: the join is read-only
  private void setJoinAction(BsiAction joinAction) {
  }
}

/*
 * Maps a read-only database view that unions advisor rows for persons and for companies into one
 * entity, and offers a finder over it. Each view row holds a legal entity type, a legal entity
 * number, an advisor user number and an advisor uid. All four columns together form the composite
 * id, and the property getters read their values back out of that key rather than keeping separate
 * state. The static find method builds a query string from the names in BsiLegalEntityAdvisorView_
 * and runs it through JPA.createSQL92Query.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.ILegalEntityAdvisorKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * Each branch of the union writes its own fixed value into LEGAL_ENTITY_TYPE_ID, so a person row
 * and a company row with the same number still get distinct keys. Synchronize names both source
 * tables, so Hibernate flushes pending changes to them before it queries this view.
 */
@Immutable
@DatabaseView(columns = {"LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR", "ADVISOR_USER_NR", "ADVISOR_UID"},
    sqlSelect = "SELECT 318596 LEGAL_ENTITY_TYPE_ID, PA.PERSON_NR LEGAL_ENTITY_KEY0_NR, PA.ADVISOR_USER_NR ADVISOR_USER_NR, PA.ADVISOR_UID ADVISOR_UID FROM BSI_PERSON_ADVISOR PA WHERE 1 = 1 UNION ALL "
        + "SELECT 318594 LEGAL_ENTITY_TYPE_ID,CA.COMPANY_NR LEGAL_ENTITY_KEY0_NR, CA.ADVISOR_USER_NR ADVISOR_USER_NR, CA.ADVISOR_UID ADVISOR_UID FROM BSI_COMPANY_ADVISOR CA WHERE 1 = 1")
@Table(name = "BSI_LEGAL_ENTITY_ADVISO_VIEW")
@Synchronize({"BSI_PERSON_ADVISOR", "BSI_COMPANY_ADVISOR"})
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"legalEntityKey", "advisorUserKey"})
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiLegalEntityAdvisorView extends AbstractPersistenceEntityWithCompositeKey<ILegalEntityAdvisorKey<?>> implements IBsiLegalEntityAdvisorView {
  private static final long serialVersionUID = 1L;

  // The id spans all four view columns in the order typeId, key0, key1, key2, which the
  // DynamicDomainKey3 type maps onto the key object; two rows are the same entity only if all four
  // values match.
  @Id
  @Columns(columns = {
 @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false), @Column(name = "ADVISOR_USER_NR", nullable = false), @Column(name = "ADVISOR_UID", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0", "key1", "key2"})
  @Override
  @Type(type="DynamicDomainKey3")
  public ILegalEntityAdvisorKey<?> getCompositeKey() {
    return (ILegalEntityAdvisorKey<?>) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ILegalEntityAdvisorKey<?> compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Access method for the property advisorUid.
   */
  @Column(name = "ADVISOR_UID", nullable = false, insertable = false, updatable = false)
  @Type(type="Uid_113690") @Override
    public Uid getAdvisorUid() {
    // Returns null while no composite key is set; otherwise the uid is read from the key, so it
    // cannot drift from the id.
    return (getCompositeKey() != null ? getCompositeKey().getAdvisorUid() : null);
  }

  // Stores nothing: the column is mapped with insertable and updatable false, and its value lives
  // only in the composite key set through setCompositeKey.
  private void setAdvisorUid(Uid advisorUid) {
  }

  /**
   * Access method for the property advisorUserKey.
   */
  @Column(name = "ADVISOR_USER_NR", nullable = false, insertable = false, updatable = false) @Override
  public UserKey getAdvisorUserKey() {
    return (getCompositeKey() != null ? getCompositeKey().getAdvisorUserKey() : null);
  }

  private void setAdvisorUserKey(UserKey advisorUserKey) {
  }

  /**
   * Access method for the property legalEntityKey.
   */
  @Columns(columns = {
 @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, insertable = false, updatable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Override
  @Type(type="DynamicDomainRootKey")
  public ILegalEntityKey getLegalEntityKey() {
    // The legal entity key covers only the first two id columns, typeId and key0, which are the
    // type and number selected in each union branch.
    return (getCompositeKey() != null ? getCompositeKey().getLegalEntityKey() : null);
  }

  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
  }

  // Each non-null argument adds one equality condition to the contribution's where parts; for
  // example, find(entityKey, null) filters on legalEntityKey alone. The argument values are
  // registered in binds, and binds are applied to the created query before it is listed.
  public static List<BsiLegalEntityAdvisorView> find(ILegalEntityKey legalEntityKeyFilter, UserKey advisorUserKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiLegalEntityAdvisorView_.TABLE).toContribution();
    if (legalEntityKeyFilter != null)
      contrib.where(QL.eq(BsiLegalEntityAdvisorView_.legalEntityKey, binds.setDomainKey(legalEntityKeyFilter)));
    if (advisorUserKeyFilter != null)
      contrib.where(QL.eq(BsiLegalEntityAdvisorView_.advisorUserKey, binds.setUserKey(advisorUserKeyFilter)));
    // With both filters null there is no condition, and an empty list is returned instead of
    // reading the whole view.
    if (contrib.getWhereParts().isEmpty())
      return Collections.emptyList();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiLegalEntityAdvisorView.class, contrib.toString())).list();
  }
}

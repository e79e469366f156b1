/*
 * Maps a persistent entity keyed by a composite of a country uid and a global-text key, stored in
 * BSI_UC_COUNTRY_PO_BOX with single-table inheritance where this class writes discriminator 0.
 * Both key parts are exposed through read-only columns derived from the composite key, so setting
 * the composite key is the way to change them. Property values live in the base class property map
 * through getPropertyImpl and setPropertyImpl. The related country and text are loaded on demand
 * by key through JPA.get, while the private join getters only declare many-to-one relations that
 * queries can navigate. find builds a filtered select over this entity.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.UcCountryPoBoxKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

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

@Entity
@Table(name = "BSI_UC_COUNTRY_PO_BOX")
@DiscriminatorValue(value = "0")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@MetaFinders({
  // The meta finder names the same two properties that the static find method filters on.
  @MetaFinder(name = "find", propertyNames = { "countryUid", "poBoxGlobalTextKey" })
})
public class BsiUcCountryPoBox extends AbstractPersistenceEntityWithCompositeKey<UcCountryPoBoxKey> implements IBsiUcCountryPoBox {
  private static final long serialVersionUID = 1L;

  @Id
  @Columns(columns = {
    @Column(name = "COUNTRY_UID", nullable = false),
    @Column(name = "PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  })
  @Override
  public UcCountryPoBoxKey getCompositeKey() {
    // Reads the base class property map under the same name setCompositeKey writes; the cast
    // assumes only a UcCountryPoBoxKey is stored there.
    return (UcCountryPoBoxKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcCountryPoBoxKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "COUNTRY_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_71078")
  @Override
  public Uid getCountryUid() {
    // The column is neither inserted nor updated, so the value comes only from the composite key;
    // a null key yields null instead of a NullPointerException.
    return getCompositeKey() != null ? getCompositeKey().getCountryUid() : null;
  }

  // Empty setter: the value passed in is dropped, because the column is written through the
  // composite key.
  private void setCountryUid(Uid countryUid) {
  }

  @Column(name = "PO_BOX_GLOBAL_TEXT_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public GlobalTextKey getPoBoxGlobalTextKey() {
    return getCompositeKey() != null ? getCompositeKey().getPoBoxGlobalTextKey() : null;
  }

  private void setPoBoxGlobalTextKey(GlobalTextKey poBoxGlobalTextKey) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 rather than failing when unboxing null.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiGlobalText getBsiPoBoxGlobalText() {
    // Without a text key there is nothing to look up, so null is returned before any database
    // access.
    if (getPoBoxGlobalTextKey() == null) {
      return null;
    }
    return JPA.get(BsiGlobalText.class, getPoBoxGlobalTextKey());
  }

  /**
   * This method is used to define the join relation for JPA
   */
  @SuppressWarnings("unused")
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "PO_BOX_GLOBAL_TEXT_NR", referencedColumnName = "GLOBAL_TEXT_NR", insertable = false, updatable = false)
  private BsiGlobalText getJoinPoBoxGlobalText() {
    // Always returns null; only the annotations matter, declaring a read-only join to
    // BsiGlobalText on GLOBAL_TEXT_NR for queries.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPoBoxGlobalText(BsiGlobalText joinPoBoxGlobalText) {
  }

  @Transient
  public BsiUcCountry getBsiUcCountry() {
    if (getCountryUid() == null) {
      return null;
    }
    return JPA.get(BsiUcCountry.class, getCountryUid());
  }

  /**
   * This method is used to define the join relation for JPA
   */
  @SuppressWarnings("unused")
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  private BsiUcCountry getJoinUcCountry() {
    // Always returns null; the annotations declare a read-only join to BsiUcCountry on COUNTRY_UID
    // for queries.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcCountry(BsiUcCountry joinUcCountry) {
  }

  public static List<BsiUcCountryPoBox> find(Uid countryUidFilter, GlobalTextKey poBoxGlobalTextKeyFilter) {
    CoreBinds b = new CoreBinds();
    // Starts from an unfiltered select; each non-null argument then adds one equality condition
    // whose value is bound through b.
    IContribution contrib = QL.select(QL.col("*"))
        .from("BsiUcCountryPoBox")
        .toContribution();
    if (countryUidFilter != null) {
      contrib.where(QL.eq("countryUid", b.setUid(countryUidFilter)));
    }
    if (poBoxGlobalTextKeyFilter != null) {
      contrib.where(QL.eq("poBoxGlobalTextKey", b.setGlobalTextKey(poBoxGlobalTextKeyFilter)));
    }
    // With both filters null no condition exists, so an empty list is returned instead of reading
    // the whole table; find(null, null) returns empty, while find(uid, null) returns every row for
    // that country.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The collected bind values are applied to the native query before its rows are listed as
    // entities.
    return b.applyQueryParameters(JPA.createSQL92Query(BsiUcCountryPoBox.class, contrib.toString())).list();
  }
}

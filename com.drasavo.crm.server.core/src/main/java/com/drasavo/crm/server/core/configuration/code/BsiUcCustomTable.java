/*
 * Maps a row of BSI_UC_CUSTOM_TABLE to a JPA entity keyed by a Uid. All values go through the base
 * class's property store under the names in BsiUcCustomTable_. The key CUSTOM_TABLE_UID also
 * refers to a BsiUc row, which getBsiUc loads by that key. Primitive getters return false or 0
 * when the property was never set. BsiUcCustomColumn rows refer to this table through their own
 * customTableUid.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance keyed by the integer DTYPE column, and rows of this base class
 * hold 0.
 */
@Entity
@Table(name="BSI_UC_CUSTOM_TABLE")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiUcCustomTable extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCustomTable {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name="CUSTOM_TABLE_UID", nullable=false)
  @Type(type="Uid_106720")
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * The descriptor is stored through the custom IDomainKeyDescriptor type in a column declared as
   * a whole number of up to 19 digits.
   */
  @Override
  @Column(name="ITEM_KEY_DESCRIPTOR", nullable=false, precision=19, scale=0)
  @Type(type="IDomainKeyDescriptor")
  public IDomainKeyDescriptor getItemKeyDescriptor() {
    return (IDomainKeyDescriptor) getPropertyImpl("itemKeyDescriptor");
  }

  @Override
  public void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
    setPropertyImpl("itemKeyDescriptor", itemKeyDescriptor);
  }

  /**
   * Report data is an XML document stored as a lazily fetched large object, so it can stay
   * unloaded until it is used.
   */
  @Override
  @Column(name="REPORT_DATA", length=2000000000)
  @Basic(fetch=FetchType.LAZY)
  @Lob
  @ColumnContent(contentType=ColumnContentType.XML_DOCUMENT)
  public byte[] getReportData() {
    return (byte[]) getPropertyImpl("reportData");
  }

  @Override
  public void setReportData(byte[] reportData) {
    setPropertyImpl("reportData", reportData);
  }

  @Override
  @Column(name="IS_SEARCH_REQUIRED", nullable=false, precision=1, scale=0)
  public boolean isSearchRequired() {
    // An unset flag reads as false instead of failing when a null Boolean is unboxed.
    Boolean searchRequired = (Boolean) getPropertyImpl("searchRequired");
    return searchRequired != null ? searchRequired : false;
  }

  @Override
  public void setSearchRequired(boolean searchRequired) {
    setPropertyImpl("searchRequired", searchRequired);
  }

  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    // A missing versionId becomes 0.
    Long versionId = (Long) getPropertyImpl("versionId");
    return versionId != null ? versionId : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUc getBsiUc() {
    // A null key means there is nothing to look up, so null is returned without a query.
    if (getKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUc.class, getKey());
    }
  }

  /**
   * Maps CUSTOM_TABLE_UID a second time as a read-only many-to-one reference to UC_UID, with no
   * foreign key constraint. Its accessors keep no state, so joinUc can only be used in mapping and
   * query text, never read from an instance.
   */
  @ForeignKey(name="none")
  @ManyToOne()
  @JoinColumn(name="CUSTOM_TABLE_UID", referencedColumnName="UC_UID", insertable=false, updatable=false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }
}

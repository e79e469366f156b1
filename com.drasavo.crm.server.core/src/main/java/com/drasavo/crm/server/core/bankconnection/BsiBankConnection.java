/*
 * Maps one row of BSI_BANK_CONNECTION to a JPA entity. Every getter and setter stores its value in
 * the base entity's property map under a fixed name through getPropertyImpl and setPropertyImpl,
 * while the JPA and Hibernate mapping sits on the getters. The table uses single-table inheritance
 * with an integer DTYPE column, and this class is discriminator 0. The static find method builds a
 * QL select filtered by customer key, binds its parameters through CoreBinds and runs it as an
 * SQL92 query through JPA. The private join getters carry one-to-many mappings to change and list
 * rows but return null and ignore what is set.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.Collections;
import java.util.List;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_BANK_CONNECTION")
@MetaFinders(
{
  // Declares a finder named find over customerKey, which lines up with the static find method
  // below that takes the customer key as its only filter.
  @MetaFinder(name = "find", propertyNames = {"customerKey"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBankConnection extends AbstractPersistenceEntityWithSingleKey<BankConnectionKey> implements IBsiBankConnection {

  private static final long serialVersionUID = 1L;

  public BsiBankConnection() {
    // A new connection starts in the master partition, the same value that MetaDefaultValue on
    // getPartitionUid gives as the Java default.
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at 1000000000
  // and rising by 1 per row.
  @Override
  @Id
  @Column(name = "BANK_CONNECTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public BankConnectionKey getKey() {
    // The property name "key" must match the one used in setKey, or the getter would read a
    // different slot of the property map.
    return (BankConnectionKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(BankConnectionKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "BANK_CODE")
  public String getBankCode() {
    return (String) getPropertyImpl("bankCode");
  }

  @Override
  public void setBankCode(String bankCode) {
    setPropertyImpl("bankCode", bankCode);
  }

  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl("cityKey");
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl("cityKey", cityKey);
  }

  // The customer key spans two non-null columns, and ColumnPropertyNames pairs typeId with
  // CUSTOMER_TYPE_ID and key0 with CUSTOMER_KEY0_NR, in that order, for the DynamicDomainRootKey
  // type.
  @Override
  @Columns(
      columns =
      {
        @Column(name = "CUSTOMER_TYPE_ID", nullable = false),
        @Column(name = "CUSTOMER_KEY0_NR", nullable = false)
      })
  @ColumnPropertyNames(
      {
        "typeId",
        "key0"
      })
  @Type(type = "DynamicDomainRootKey")
  public ILegalEntityKey getCustomerKey() {
    return (ILegalEntityKey) getPropertyImpl("customerKey");
  }

  @Override
  public void setCustomerKey(ILegalEntityKey customerKey) {
    setPropertyImpl("customerKey", customerKey);
  }

  @Override
  @Column(name = "FINANCE_INSTITUTE_NAME")
  public String getFinanceInstituteName() {
    return (String) getPropertyImpl("financeInstituteName");
  }

  @Override
  public void setFinanceInstituteName(String financeInstituteName) {
    setPropertyImpl("financeInstituteName", financeInstituteName);
  }

  @Override
  @Column(name = "FINANCE_INSTITUTE_STREET", nullable = true, length = 250)
  public String getFinanceInstituteStreet() {
    return (String) getPropertyImpl("financeInstituteStreet");
  }

  @Override
  public void setFinanceInstituteStreet(String financeInstituteStreet) {
    setPropertyImpl("financeInstituteStreet", financeInstituteStreet);
  }

  @Override
  @Column(name = "IBAN_OR_BANK_ACCOUNT", nullable = true, length = 250)
  public String getIbanOrBankAccount() {
    return (String) getPropertyImpl("ibanOrBankAccount");
  }

  @Override
  public void setIbanOrBankAccount(String ibanOrBankAccount) {
    setPropertyImpl("ibanOrBankAccount", ibanOrBankAccount);
  }

  // The default partition is given twice, once as a Java expression and once as an SQL literal, so
  // the two must be kept in step if either changes.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "SWIFT_BIC")
  public String getSwiftBic() {
    return (String) getPropertyImpl("swiftBic");
  }

  @Override
  public void setSwiftBic(String swiftBic) {
    setPropertyImpl("swiftBic", swiftBic);
  }

  // The text is a lazily fetched LOB marked for full-text search, so reading it on a loaded entity
  // may need a further database fetch.
  @Override
  @Column(name = "TEXT_LOB", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing when the null Long is unboxed.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Joins change rows whose ITEM_NR equals this row's BANK_CONNECTION_NR; the join is read-only,
  // and the Hibernate foreign-key name "none" keeps a constraint from being generated.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BANK_CONNECTION_NR", insertable = false, updatable = false)
  private List<BsiBankConnectionChange> getJoinBankConnectionChanges() {
    // Always returns null, so Java code gets nothing from this mapping.
    return null;
  }

  // Discards its argument, so nothing set here is kept.
  private void setJoinBankConnectionChanges(List<BsiBankConnectionChange> joinBankConnectionChanges) {
  }

  // Same read-only ITEM_NR join as above, but to BsiBankConnectionList rows.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BANK_CONNECTION_NR", insertable = false, updatable = false)
  private List<BsiBankConnectionList> getJoinBankConnectionLists() {
    return null;
  }

  private void setJoinBankConnectionLists(List<BsiBankConnectionList> joinBankConnectionLists) {
  }

  public static List<BsiBankConnection> find(ILegalEntityKey customerKeyFilter) {

    // Collects the bind values that the query text refers to, and is applied to the query at the
    // end.
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from("BsiBankConnection").toContribution();

    if (customerKeyFilter != null) {
      // setDomainKey records the key in binds, and its return value stands in the condition for
      // that bound value.
      contrib.where(QL.eq("customerKey", binds.setDomainKey(customerKeyFilter)));
    }

    // without any filter nothing is returned
    if (contrib.getWhereParts().isEmpty()) {
      // A null filter leaves no where part, so the method returns an empty list without querying
      // rather than loading every connection.
      return Collections.emptyList();
    }

    // Binds the collected values into the SQL92 query built from the QL text and returns all
    // matching entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBankConnection.class, contrib.toString())).list();
  }
}

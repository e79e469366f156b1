/*
 * Describes the bank connection record in BSI_BANK_CONNECTION: its key, version, partition, city,
 * owning customer, bank identifiers and a full-text field. The getters carry the column mappings.
 * The class-level meta annotations name the superclass, the JPA wrapper and the binds class to
 * use, the finder by customer key, and the one-to-many links to change rows and list rows. The key
 * is taken from the BSI_SEQ sequence on insert.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_BANK_CONNECTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(
  oneToMany = {
  @MetaOneToMany(fromColumn = "BANK_CONNECTION_NR", toEntity = IBsiBankConnectionChange.class, toColumn = "ITEM_NR", property = "joinBankConnectionChanges"),
  @MetaOneToMany(fromColumn = "BANK_CONNECTION_NR", toEntity = IBsiBankConnectionList.class, toColumn = "ITEM_NR", property = "joinBankConnectionLists"),
 },
  manyToOne = {
})
@MetaFinders({
  // The finder selects bank connections by their owning customer key.
  @MetaFinder(name = "find", propertyNames = { "customerKey" }),
})
public interface IBsiBankConnection extends IPersistenceEntity<BankConnectionKey> {

  // Keys are drawn from BSI_SEQ through DomainKeySequenceGenerator, starting at 1000000000 and
  // stepping by 1. The change entity draws from the same sequence with the same settings.
  @Id
  @Column(name = "BANK_CONNECTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  BankConnectionKey getKey();

  void setKey(BankConnectionKey key);

  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // New rows default to the master partition on the Java side and to 1 in SQL.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  void setCityKey(CityKey cityKey);

  // The customer key is a two-part value stored in CUSTOMER_TYPE_ID and CUSTOMER_KEY0_NR. In
  // queries its parts are addressed as customerKey.typeId and customerKey.key0, and both columns
  // must be filled.
  @Columns(columns = {
      @Column(name = "CUSTOMER_TYPE_ID",nullable = false),
      @Column(name = "CUSTOMER_KEY0_NR",nullable = false)
  })
  @ColumnPropertyNames({"typeId","key0" })
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getCustomerKey();

  void setCustomerKey(ILegalEntityKey customerKey);

  @Column(name = "FINANCE_INSTITUTE_NAME")
  String getFinanceInstituteName();

  void setFinanceInstituteName(String financeInstituteName);

  @Column(name = "BANK_CODE")
  String getBankCode();

  void setBankCode(String bankCode);

  @Column(name = "SWIFT_BIC")
  String getSwiftBic();

  void setSwiftBic(String swiftBic);

  // Nullable and limited to 250 characters, as is the institute street below.
  @Column(name = "IBAN_OR_BANK_ACCOUNT", nullable = true, length = 250)
  String getIbanOrBankAccount();

  void setIbanOrBankAccount(String ibanOrBankAccount);

  @Column(name = "FINANCE_INSTITUTE_STREET", nullable = true, length = 250)
  String getFinanceInstituteStreet();

  void setFinanceInstituteStreet(String financeInstituteStreet);

  // Loaded lazily as a large object and marked for full-text search.
  @Column(name = "TEXT_LOB", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);
}

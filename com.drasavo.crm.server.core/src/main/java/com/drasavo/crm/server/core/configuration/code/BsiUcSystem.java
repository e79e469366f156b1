/*
 * Maps one row of BSI_UC_SYSTEM to a persistent entity keyed by a Uid. The row holds text-format
 * settings (column delimiter, quote character, date, decimal and grouping formats, file encoding,
 * header line count, column mapping), a set of default code values and a default advisor user key.
 * Each getter/setter pair passes one property name string to getPropertyImpl and setPropertyImpl,
 * and the JPA mapping sits on the getter. The advisor key column is also mapped by two read-only
 * joins, one to persons and one to users. Two transient helpers load those records by key.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
 * Single-table inheritance with an integer DTYPE column: rows of this class carry 0, and any
 * subclass mapped here would store its rows in the same BSI_UC_SYSTEM table under another DTYPE
 * value.
 */
@Entity
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_UC_SYSTEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class BsiUcSystem extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcSystem {

	private static final long serialVersionUID = 1L;

	public BsiUcSystem() {
	}

	@Override
	@Column(name = "SYSTEM_UID", nullable = false)
	@Id
	@Type(type = "Uid_341910")
	public Uid getKey() {
		// The getter and setter of each pair must pass the identical name string, as "key" is
		// here, and the strings in BsiUcSystem_ repeat these names for queries.
		return (Uid) getPropertyImpl("key");
	}

	@Override
	public void setKey(Uid key) {
		setPropertyImpl("key", key);
	}

	@Override
	@Column(name = "COLUMN_DELIMITER", length = 60)
	public String getColumnDelimiter() {
		return (java.lang.String) getPropertyImpl("columnDelimiter");
	}

	@Override
	public void setColumnDelimiter(String columnDelimiter) {
		setPropertyImpl("columnDelimiter", columnDelimiter);
	}

	/**
	 * Mapped as a large object with a lazy fetch hint, so the mapping text need not be read along
	 * with the other columns of the row.
	 */
	@Override
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.SPECIAL)
	@Column(name = "COLUMN_MAPPING")
	public String getColumnMapping() {
		return (String) getPropertyImpl("columnMapping");
	}

	@Override
	public void setColumnMapping(String columnMapping) {
		setPropertyImpl("columnMapping", columnMapping);
	}

	@Override
	@Column(name = "DATE_FORMAT", length = 60)
	public String getDateFormat() {
		return (java.lang.String) getPropertyImpl("dateFormat");
	}

	@Override
	public void setDateFormat(String dateFormat) {
		setPropertyImpl("dateFormat", dateFormat);
	}

	@Override
	@Column(name = "DATE_TIME_FORMAT", length = 60)
	public String getDateTimeFormat() {
		return (java.lang.String) getPropertyImpl("dateTimeFormat");
	}

	@Override
	public void setDateTimeFormat(String dateTimeFormat) {
		setPropertyImpl("dateTimeFormat", dateTimeFormat);
	}

	@Override
	@Column(name = "DECIMAL_SEPARATOR", length = 60)
	public String getDecimalSeparator() {
		return (java.lang.String) getPropertyImpl("decimalSeparator");
	}

	@Override
	public void setDecimalSeparator(String decimalSeparator) {
		setPropertyImpl("decimalSeparator", decimalSeparator);
	}

	/**
	 * The schema marks this column NOT NULL, but the setter does no check, and the getter can
	 * still return null on an unfilled entity; the two advisor helpers below test for that case.
	 */
	@Override
	@Column(name = "DEFAULT_ADVISOR_USER_NR", nullable = false)
	public UserKey getDefaultAdvisorUserKey() {
		return (com.drasavo.crm.shared.core.user.UserKey) getPropertyImpl("defaultAdvisorUserKey");
	}

	@Override
	public void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey) {
		setPropertyImpl("defaultAdvisorUserKey", defaultAdvisorUserKey);
	}

	@Override
	@Column(name = "DEFAULT_COMPANY_TYPE_UID", nullable = false)
	@Type(type = "Uid_111864")
	public Uid getDefaultCompanyTypeUid() {
		return (Uid) getPropertyImpl("defaultCompanyTypeUid");
	}

	@Override
	public void setDefaultCompanyTypeUid(Uid defaultCompanyTypeUid) {
		setPropertyImpl("defaultCompanyTypeUid", defaultCompanyTypeUid);
	}

	@Override
	@Column(name = "DEFAULT_COUNTRY_UID", nullable = false)
	@Type(type = "Uid_71078")
	public Uid getDefaultCountryUid() {
		return (Uid) getPropertyImpl("defaultCountryUid");
	}

	@Override
	public void setDefaultCountryUid(Uid defaultCountryUid) {
		setPropertyImpl("defaultCountryUid", defaultCountryUid);
	}

	@Override
	@Column(name = "DEFAULT_FUNCTION_LEVEL_UID", nullable = false)
	@Type(type = "Uid_71189")
	public Uid getDefaultFunctionLevelUid() {
		return (Uid) getPropertyImpl("defaultFunctionLevelUid");
	}

	@Override
	public void setDefaultFunctionLevelUid(Uid defaultFunctionLevelUid) {
		setPropertyImpl("defaultFunctionLevelUid", defaultFunctionLevelUid);
	}

	@Override
	@Column(name = "DEFAULT_FUNCTION_TYPE_UID", nullable = false)
	@Type(type = "Uid_71085")
	public Uid getDefaultFunctionTypeUid() {
		return (Uid) getPropertyImpl("defaultFunctionTypeUid");
	}

	@Override
	public void setDefaultFunctionTypeUid(Uid defaultFunctionTypeUid) {
		setPropertyImpl("defaultFunctionTypeUid", defaultFunctionTypeUid);
	}

	@Override
	@Column(name = "DEFAULT_INTEREST_UID", nullable = false)
	@Type(type = "Uid_71081")
	public Uid getDefaultInterestUid() {
		return (Uid) getPropertyImpl("defaultInterestUid");
	}

	@Override
	public void setDefaultInterestUid(Uid defaultInterestUid) {
		setPropertyImpl("defaultInterestUid", defaultInterestUid);
	}

	@Override
	@Column(name = "DEFAULT_LANGUAGE_UID", nullable = false)
	@Type(type = "Uid_71099")
	public Uid getDefaultLanguageUid() {
		return (Uid) getPropertyImpl("defaultLanguageUid");
	}

	@Override
	public void setDefaultLanguageUid(Uid defaultLanguageUid) {
		setPropertyImpl("defaultLanguageUid", defaultLanguageUid);
	}

	@Override
	@Column(name = "DEFAULT_RATING_UID", nullable = false)
	@Type(type = "Uid_71070")
	public Uid getDefaultRatingUid() {
		return (Uid) getPropertyImpl("defaultRatingUid");
	}

	@Override
	public void setDefaultRatingUid(Uid defaultRatingUid) {
		setPropertyImpl("defaultRatingUid", defaultRatingUid);
	}

	@Override
	@Column(name = "DEFAULT_SALUTATION_UID", nullable = false)
	@Type(type = "Uid_71084")
	public Uid getDefaultSalutationUid() {
		return (Uid) getPropertyImpl("defaultSalutationUid");
	}

	@Override
	public void setDefaultSalutationUid(Uid defaultSalutationUid) {
		setPropertyImpl("defaultSalutationUid", defaultSalutationUid);
	}

	@Override
	@Column(name = "FILE_ENCODING", length = 60)
	public String getFileEncoding() {
		return (java.lang.String) getPropertyImpl("fileEncoding");
	}

	@Override
	public void setFileEncoding(String fileEncoding) {
		setPropertyImpl("fileEncoding", fileEncoding);
	}

	@Override
	@Column(name = "GROUPING_SEPARATOR", length = 60)
	public String getGroupingSeparator() {
		return (java.lang.String) getPropertyImpl("groupingSeparator");
	}

	@Override
	public void setGroupingSeparator(String groupingSeparator) {
		setPropertyImpl("groupingSeparator", groupingSeparator);
	}

	/**
	 * Scale 0 limits the column to whole numbers, which matches the Long type of the property.
	 */
	@Override
	@Column(name = "HEADER_LINES", precision = 19, scale = 0)
	public Long getHeaderLines() {
		return (java.lang.Long) getPropertyImpl("headerLines");
	}

	@Override
	public void setHeaderLines(Long headerLines) {
		setPropertyImpl("headerLines", headerLines);
	}

	@Override
	@Column(name = "STRING_QUOTE_CHARACTER", length = 60)
	public String getStringQuoteCharacter() {
		return (java.lang.String) getPropertyImpl("stringQuoteCharacter");
	}

	@Override
	public void setStringQuoteCharacter(String stringQuoteCharacter) {
		setPropertyImpl("stringQuoteCharacter", stringQuoteCharacter);
	}

	@Override
	@Column(name = "TYPE_UID", nullable = false)
	@Type(type = "Uid_342145")
	public Uid getTypeUid() {
		return (Uid) getPropertyImpl("typeUid");
	}

	@Override
	public void setTypeUid(Uid typeUid) {
		setPropertyImpl("typeUid", typeUid);
	}

	@Override
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId() {
		Long value = (java.lang.Long) getPropertyImpl("versionId");
		// A primitive long cannot hold null, so an entity whose version was never set reads as 0
		// rather than failing on unboxing.
		return value != null ? value.longValue() : 0;
	}

	@Override
	public void setVersionId(long versionId) {
		// The primitive is autoboxed to Long when stored, which is the type the getter casts back
		// to.
		setPropertyImpl("versionId", versionId);
	}

	/**
	 * Transient, so JPA does not map it as a column. A null advisor key returns null with no
	 * lookup. Otherwise the user key is turned into a person key with toPersonKey and the
	 * BsiPerson is loaded through JPA.get on every call, since nothing is cached in this class.
	 */
	@Transient
	public BsiPerson getBsiDefaultAdvisorPerson() {
		if (getDefaultAdvisorUserKey() == null) {
			return null;
		}
		return com.drasavo.crm.server.core.persistence.JPA.get(BsiPerson.class, getDefaultAdvisorUserKey().toPersonKey());
	}

	/**
	 * Maps the same DEFAULT_ADVISOR_USER_NR column as a many-to-one join to PERSON_NR. Because it
	 * is neither insertable nor updatable, the column is written only through
	 * defaultAdvisorUserKey, so two mappings never write one column. The getter returns null, so
	 * the relation serves as a path in queries (see joinDefaultAdvisorPerson in BsiUcSystem_)
	 * rather than for reaching the person from a loaded object.
	 */
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "DEFAULT_ADVISOR_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
	private BsiPerson getJoinDefaultAdvisorPerson() {
		return null;
	}

	private void setJoinDefaultAdvisorPerson(BsiPerson joinDefaultAdvisorPerson) {
		// join mapping only, the value is not stored
	}

	/**
	 * Like the person helper, but the advisor key is passed to JPA.get unchanged, because BsiUser
	 * is looked up by the user key itself.
	 */
	@Transient
	public BsiUser getBsiDefaultAdvisorUser() {
		if (getDefaultAdvisorUserKey() == null) {
			return null;
		}
		return com.drasavo.crm.server.core.persistence.JPA.get(BsiUser.class, getDefaultAdvisorUserKey());
	}

	/**
	 * A second read-only join on DEFAULT_ADVISOR_USER_NR, this time against USER_NR, so queries
	 * can reach the user as well as the person from the same stored key.
	 */
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "DEFAULT_ADVISOR_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
	private BsiUser getJoinDefaultAdvisorUser() {
		return null;
	}

	private void setJoinDefaultAdvisorUser(BsiUser joinDefaultAdvisorUser) {
		// join mapping only, the value is not stored
	}
}

/*
 * Maps a row of BSI_UC_SYSTEM, keyed by SYSTEM_UID, as a Scout persistence entity holding per-row
 * settings. These are a type, required default Uids for country, company type, language,
 * salutation, function type and level, rating and interest, a required default advisor, and
 * optional formatting and file settings: encoding, separators, delimiter, quote character, header
 * line count and date formats. Two many-to-one joins read the same DEFAULT_ADVISOR_USER_NR column.
 * One goes against IBsiPerson.PERSON_NR as joinDefaultAdvisorPerson and one against
 * IBsiUser.USER_NR as joinDefaultAdvisorUser. Neither asks for a reverse join.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_SYSTEM")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "DEFAULT_ADVISOR_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinDefaultAdvisorPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "DEFAULT_ADVISOR_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinDefaultAdvisorUser", requiresReverseJoin = false)
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcSystem extends IPersistenceEntity<Uid> {

	@Id
	@Type(type = "Uid_341910")
	@Column(name = "SYSTEM_UID", nullable = false)
	Uid getKey();

	@Override
	void setKey(Uid key);

	@Override
	void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	// This string and the other length-60 settings below are nullable, so a setting that was never
	// given is stored as null.
	@Column(name = "DATE_FORMAT", length = 60)
	String getDateFormat();

	void setDateFormat(String value);

	// This and each default Uid through DEFAULT_INTEREST_UID, as well as TYPE_UID, is not null and
	// has its own Hibernate Uid type, so inserting a row requires all of them to be set.
	@Column(name = "DEFAULT_COUNTRY_UID", nullable = false)
	@Type(type = "Uid_71078")
	Uid getDefaultCountryUid();

	void setDefaultCountryUid(Uid value);

	@Column(name = "TYPE_UID", nullable = false)
	@Type(type = "Uid_342145")
	Uid getTypeUid();

	void setTypeUid(Uid value);

	@Column(name = "DEFAULT_COMPANY_TYPE_UID", nullable = false)
	@Type(type = "Uid_111864")
	Uid getDefaultCompanyTypeUid();

	void setDefaultCompanyTypeUid(Uid value);

	@Column(name = "DEFAULT_LANGUAGE_UID", nullable = false)
	@Type(type = "Uid_71099")
	Uid getDefaultLanguageUid();

	void setDefaultLanguageUid(Uid value);

	@Column(name = "DEFAULT_SALUTATION_UID", nullable = false)
	@Type(type = "Uid_71084")
	Uid getDefaultSalutationUid();

	void setDefaultSalutationUid(Uid value);

	@Column(name = "DEFAULT_FUNCTION_TYPE_UID", nullable = false)
	@Type(type = "Uid_71085")
	Uid getDefaultFunctionTypeUid();

	void setDefaultFunctionTypeUid(Uid value);

	@Column(name = "DEFAULT_FUNCTION_LEVEL_UID", nullable = false)
	@Type(type = "Uid_71189")
	Uid getDefaultFunctionLevelUid();

	void setDefaultFunctionLevelUid(Uid value);

	@Column(name = "DEFAULT_RATING_UID", nullable = false)
	@Type(type = "Uid_71070")
	Uid getDefaultRatingUid();

	void setDefaultRatingUid(Uid value);

	@Column(name = "DEFAULT_INTEREST_UID", nullable = false)
	@Type(type = "Uid_71081")
	Uid getDefaultInterestUid();

	void setDefaultInterestUid(Uid value);

	// The mapping text is a lazily fetched character LOB with the SPECIAL content type, unlike the
	// byte[] LOBs of the sibling entities.
	@Column(name = "COLUMN_MAPPING")
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.SPECIAL)
	String getColumnMapping();

	void setColumnMapping(String value);

	@Column(name = "FILE_ENCODING", length = 60)
	String getFileEncoding();

	void setFileEncoding(String value);

	@Column(name = "DECIMAL_SEPARATOR", length = 60)
	String getDecimalSeparator();

	void setDecimalSeparator(String value);

	@Column(name = "GROUPING_SEPARATOR", length = 60)
	String getGroupingSeparator();

	void setGroupingSeparator(String value);

	@Column(name = "COLUMN_DELIMITER", length = 60)
	String getColumnDelimiter();

	void setColumnDelimiter(String value);

	@Column(name = "STRING_QUOTE_CHARACTER", length = 60)
	String getStringQuoteCharacter();

	void setStringQuoteCharacter(String value);

	// Uses the wrapper Long rather than long, so a missing header line count stays null instead of
	// reading as 0.
	@Column(name = "HEADER_LINES", precision = 19, scale = 0)
	Long getHeaderLines();

	void setHeaderLines(Long headerLines);

	@Column(name = "DATE_TIME_FORMAT", length = 60)
	String getDateTimeFormat();

	void setDateTimeFormat(String dateTimeFormat);

	// No @Type is given here, unlike the Uid columns. This column feeds both advisor joins, so
	// changing it moves joinDefaultAdvisorPerson and joinDefaultAdvisorUser together.
	@Column(name = "DEFAULT_ADVISOR_USER_NR", nullable = false)
	UserKey getDefaultAdvisorUserKey();

	void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey);

}

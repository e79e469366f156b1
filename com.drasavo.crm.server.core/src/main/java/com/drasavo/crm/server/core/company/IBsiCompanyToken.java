/*
 * Maps BSI_COMPANY_TOKEN, the token rows of a company, and fits them into the IBsiToken contract
 * typed with CompanyKey and CompanyTokenKey. Each row pairs a company, via ITEM_NR, with one token
 * string of up to 250 characters. That pair is the key, so a company holds each token once, and
 * changing the text means setting a new composite key. Beside the key, a row stores an optional
 * phonetic string of up to 60 characters and two required flags, isInCodeName and isInName. The
 * finder on itemKey and tokenClean matches the full key.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IBsiToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyTokenKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name  = "BSI_COMPANY_TOKEN")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ITEM_NR", property = "joinItem", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR")
}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name  = "find", propertyNames = {"itemKey", "tokenClean"})
})
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMPANY_TOKENX1", columnNames = {
      "TOKEN_CLEAN"
  }),
  @DatabaseIndex(name = "BSI_COMPANY_TOKENX2", columnNames = {
      "TOKEN_PHONETIC"
  }),
  @DatabaseIndex(name = "BSI_COMPANY_TOKENX3", columnNames = {
      "ITEM_NR"
  })
})
public interface IBsiCompanyToken extends IPersistenceEntity<CompanyTokenKey>, IBsiToken<CompanyKey, CompanyTokenKey> {

	@Id
	@Columns(columns = {
	@Column(name = "ITEM_NR", nullable = false),
	@Column(name = "TOKEN_CLEAN", nullable = false, length = 250)
	})
	public CompanyTokenKey getCompositeKey();
	public void setCompositeKey(CompanyTokenKey compositeKey);
	
	public void setVersionId(long versionId);
	
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();
	
	@Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
	public CompanyKey getItemKey();

	// Read-only copy of the key's token column, declared with the same 250-character length as in
	// the key mapping.
	@Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
	public String getTokenClean();

	@Column(name = "TOKEN_PHONETIC", length = 60)
  public String getTokenPhonetic();
  public void setTokenPhonetic(String tokenPhonetic);

  // Both flags are primitive booleans in non-null numeric columns of one digit with no scale, so
  // every row must hold a value for each.
  @Column(name = "IS_IN_CODE_NAME", nullable = false, precision = 1, scale = 0)
  public boolean isInCodeName();
  public void setInCodeName(boolean inCodeName);
	
  @Column(name = "IS_IN_NAME", nullable = false, precision = 1, scale = 0)
  public boolean isInName();
  public void setInName(boolean inName);
}

/*
 * JPA entity for the BSI_BAD_CITY table, keyed by a load number and row number pair held in an
 * InterfacesLoadRowKey. Each property is stored in the base class's property map under a string
 * name, and these names are the same as the constants in BsiBadCity_. City, state, zip code and
 * external number each have a 60-character value column and a 250-character column whose name ends
 * in an underscore. The load and row numbers are also offered as read-only views of the key.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_BAD_CITY")
@InterfacesTargetTable(name = "BsiImportCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiBadCity extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiBadCity {
	private static final long serialVersionUID = 1L;

	/**
	 * The id puts the composite key on the two non-null columns LOAD_NR and LOAD_ROW_NR, and the
	 * getters below map those same columns a second time.
	 */
	@Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
	@Id
	@Override
	public InterfacesLoadRowKey getCompositeKey() {
	    // The getter and setter must both use the property name compositeKey, or a value that is
	    // set would never be read back.
	    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
	}
	
	@Override
	public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
	    setPropertyImpl("compositeKey", compositeKey);
	}
	
	/**
	 * Setting insertable and updatable to false means LOAD_NR is written only through the
	 * composite key, so JPA does not write the same column twice.
	 */
	@Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
	@Override
	public InterfacesLoadKey getInterfacesLoadKey()
	{
		// Returns null rather than throwing when no composite key is set yet, as on a newly
		// created entity.
		return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
	}

	/**
	 * This setter is private and does nothing; to change the load number, pass a new key to
	 * setCompositeKey.
	 */
	private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey)
	{
		// intentionally empty: the value is part of the composite key
	}
	
	@Override
	@Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
	public InterfacesRowKey getInterfacesRowKey()
	{
		// Same null guard as the load key; LOAD_ROW_NR is likewise read-only in this mapping.
		return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
 	}

	private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey)
	{
		// intentionally empty: the value is part of the composite key
	}
	
	/**
	 * The underscore column CITY_ holds cityException and is 250 characters wide, next to the
	 * 60-character CITY value column; state, zip code and external number repeat this pairing.
	 */
	@Column(name = "CITY_", length = 250, precision = 19, scale = 0, nullable = true)
	@Override
	public String getCityException() {
	    return (String) getPropertyImpl("cityException");
	}
	
	public void setCityException(String cityException) {
	    setPropertyImpl("cityException", cityException);
	}
	
	/**
	 * Precision and scale only matter for decimal columns, so here only the 60-character length
	 * limits the value.
	 */
	@Column(name = "CITY", length = 60, precision = 19, scale = 0, nullable = true)
	@Override
	public String getCity() {
	    return (String) getPropertyImpl("city");
	}
	
	public void setCity(String city) {
	    setPropertyImpl("city", city);
	}
	
	@Column(name = "EXT_NO_", length = 250, precision = 19, scale = 0, nullable = true)
	@Override
	public String getExtNoException() {
	    return (String) getPropertyImpl("extNoException");
	}
	
	public void setExtNoException(String extNoException) {
	    setPropertyImpl("extNoException", extNoException);
	}
	
	@Column(name = "EXT_NO", length = 60, precision = 19, scale = 0, nullable = true)
	@Override
	public String getExtNo() {
	    return (String) getPropertyImpl("extNo");
	}
	
	public void setExtNo(String extNo) {
	    setPropertyImpl("extNo", extNo);
	}
	
	/**
	 * IMPORT_CITY_NR_ has only the underscore column and no plain value property in this entity.
	 */
	@Column(name = "IMPORT_CITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
	@Override
	public String getImportCityNrException() {
	    return (String) getPropertyImpl("importCityNrException");
	}
	
	public void setImportCityNrException(String importCityNrException) {
	    setPropertyImpl("importCityNrException", importCityNrException);
	}
	
	@Column(name = "STATE_", length = 250, precision = 19, scale = 0, nullable = true)
	@Override
	public String getStateException() {
	    return (String) getPropertyImpl("stateException");
	}
	
	public void setStateException(String stateException) {
	    setPropertyImpl("stateException", stateException);
	}
	
	@Column(name = "STATE", length = 60, precision = 19, scale = 0, nullable = true)
	@Override
	public String getState() {
	    return (String) getPropertyImpl("state");
	}
	
	public void setState(String state) {
	    setPropertyImpl("state", state);
	}
	
	@Column(name = "ZIP_CODE_", length = 250, precision = 19, scale = 0, nullable = true)
	@Override
	public String getZipCodeException() {
	    return (String) getPropertyImpl("zipCodeException");
	}
	
	public void setZipCodeException(String zipCodeException) {
	    setPropertyImpl("zipCodeException", zipCodeException);
	}
	
	@Column(name = "ZIP_CODE", length = 60, precision = 19, scale = 0, nullable = true)
	@Override
	public String getZipCode() {
	    return (String) getPropertyImpl("zipCode");
	}
	
	public void setZipCode(String zipCode) {
	    setPropertyImpl("zipCode", zipCode);
	}
}

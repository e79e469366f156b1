/*
 * Maps BSI_UC_ATTRIBUTE rows that hold field settings for a code. These cover layout (container
 * id, grid width and height), an SQL name, date offset settings, flags, numeric and length bounds,
 * a regex, an error message, and read and update permissions. The key ATTRIBUTE_UID joins back to
 * UC_UID of IBsiUc, the reverse of the code table's joinUcAttribute. Each attribute row therefore
 * extends at most one code row with the same Uid. No one-to-many joins are declared.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;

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

/**
 * Uses the same single-table layout as the code table: the integer DTYPE column holds 0 for this
 * base type, and the entity names the same superclass, wrapper and binds classes.
 */
@Table(name="BSI_UC_ATTRIBUTE")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
        superClass = AbstractPersistenceEntityWithSingleKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = CoreBinds.class)
@MetaJoins(
    manyToOne = {
    @MetaManyToOne(
         fromColumn="ATTRIBUTE_UID",
         toEntity=IBsiUc.class,
         toColumn="UC_UID",
         property="joinUc")},
    oneToMany = {
})
public interface IBsiUcAttribute extends IPersistenceEntity<Uid> {

    // This key must equal the UC_UID of the code it belongs to, because joinUc matches these two
    // columns.
    @Id
    @Column(name="ATTRIBUTE_UID", nullable=false)
    @Type(type="Uid_0")
    public Uid getKey();

    public void setKey(Uid key);

    public void setVersionId(long value);

    @Column(name="VERSION_ID", nullable=false)
    public long getVersionId();

    // Mapped as a LOB with a declared length of 2000000000 and a lazy fetch hint. A provider that
    // honours the hint loads the container field id only when it is read, not with the rest of the
    // row. The column is also tagged with the SPECIAL content type.
    @Column(name="CONTAINER_FIELD_ID", length=2000000000)
    @Basic(fetch=FetchType.LAZY)
    @Lob
    @ColumnContent(contentType=ColumnContentType.SPECIAL)
    public String getContainerFieldId();
    public void setContainerFieldId(String containerFieldId);

    @Column(name="ATTRIBUTE_NAME_SQL", length=60)
    public String getAttributeNameSql();
    public void setAttributeNameSql(String attributeNameSql);

    // The date offset attribute uses the same Uid type name as the code table's key, while the
    // rule column has a type name of its own. Both columns are non-null. The offset value itself
    // is a nullable Integer.
    @Column(name="DATE_OFFSET_ATTRIBUTE_UID", nullable=false)
    @Type(type="Uid_0")
    public Uid getDateOffsetAttributeUid();
    public void setDateOffsetAttributeUid(Uid dateOffsetAttributeUid);

    @Column(name="DATE_OFFSET_RULE_UID", nullable=false)
    @Type(type="Uid_107848")
    public Uid getDateOffsetRuleUid();
    public void setDateOffsetRuleUid(Uid dateOffsetRuleUid);

    @Column(name="DATE_OFFSET_VALUE", precision=19, scale=0)
    public Integer getDateOffsetValue();
    public void setDateOffsetValue(Integer dateOffsetValue);

    // Grid height and width are boxed, so either may be left null.
    @Column(name="GRID_H", precision=19, scale=0)
    public Integer getGridH();
    public void setGridH(Integer gridH);

    @Column(name="GRID_W", precision=19, scale=0)
    public Integer getGridW();
    public void setGridW(Integer gridW);

    // Non-null, and held as an AttributeMappingKey in the ATTRIBUTE_MAPPING_NR column with no
    // @Type of its own.
    @Column(name="ATTRIBUTE_MAPPING_NR", nullable=false)
    public AttributeMappingKey getAttributeMappingKey();
    public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey);

    // These four flags are non-null and stored as one-digit numbers.
    @Column(name="IS_EDITABLE", nullable=false, precision=1, scale=0)
    public boolean isEditable();
    public void setEditable(boolean editable);

    @Column(name="IS_MANDATORY", nullable=false, precision=1, scale=0)
    public boolean isMandatory();
    public void setMandatory(boolean mandatory);

    @Column(name="IS_SPELL_CHECK_ENABLED", nullable=false, precision=1, scale=0)
    public boolean isSpellCheckEnabled();
    public void setSpellCheckEnabled(boolean spellCheckEnabled);

    @Column(name="IS_UNIQUE_VALUE", nullable=false, precision=1, scale=0)
    public boolean isUniqueValue();
    public void setUniqueValue(boolean uniqueValue);

    // The decimal bounds are BigDecimal, the long bounds Long and the length bounds Integer. All
    // of them are nullable, and the mapping sets no relation between a minimum and its maximum.
    @Column(name="VALUE_DOUBLE_MIN")
    public BigDecimal getValueDoubleMin();
    public void setValueDoubleMin(BigDecimal valueDoubleMin);

    @Column(name="VALUE_DOUBLE_MAX")
    public BigDecimal getValueDoubleMax();
    public void setValueDoubleMax(BigDecimal valueDoubleMax);

    @Column(name="VALUE_LONG_MIN", precision=19, scale=0)
    public Long getValueLongMin();
    public void setValueLongMin(Long valueLongMin);

    @Column(name="VALUE_LONG_MAX", precision=19, scale=0)
    public Long getValueLongMax();
    public void setValueLongMax(Long valueLongMax);

    @Column(name="VALUE_STRING_LENGTH_MIN", precision=19, scale=0)
    public Integer getValueStringLengthMin();
    public void setValueStringLengthMin(Integer valueStringLengthMin);

    @Column(name="VALUE_STRING_LENGTH_MAX", precision=19, scale=0)
    public Integer getValueStringLengthMax();
    public void setValueStringLengthMax(Integer valueStringLengthMax);

    // The regex is a plain string of at most 250 characters.
    @Column(name="VALUE_STRING_REGEX", length=250)
    public String getValueStringRegex();
    public void setValueStringRegex(String valueStringRegex);

    // The error message and both permission Uids are non-null. The read and update permissions
    // share one Uid type name.
    @Column(name="ERROR_MESSAGE_UID", nullable=false)
    @Type(type="Uid_116377")
    public Uid getErrorMessageUid();
    public void setErrorMessageUid(Uid errorMessageUid);

    @Column(name="READ_PERMISSION_UID", nullable=false)
    @Type(type="Uid_111810")
    public Uid getReadPermissionUid();
    public void setReadPermissionUid(Uid readPermissionUid);

    @Column(name="UPDATE_PERMISSION_UID", nullable=false)
    @Type(type="Uid_111810")
    public Uid getUpdatePermissionUid();
    public void setUpdatePermissionUid(Uid updatePermissionUid);

}

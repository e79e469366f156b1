/*
 * Holds the settings of one attribute: its field type, column name, mapping, display flags, value
 * limits, date offset, permissions and grid size. The static factories set the settings common to
 * all types through the private create, then the settings of the field type; the setters fill the
 * rest. Identity rests on the attribute uid alone, so definitions read in different places compare
 * equal. getChildAttributes walks the code tree of the attribute code type to reach the
 * definitions nested inside a tab or group box. getLookupCall falls back to the mapping's lookup
 * call when none is set here.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Attribute definition.
 */
public class AttributeDefinition implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * A uid of AttributeFieldTypeCodeType; AttributeBean switches on its int value to choose which
   * typed value member it reads and writes.
   */
  private Uid m_fieldTypeUid;
  /**
   * Mapping of listbox and smartfield attributes; it supplies the lookup call, and AttributeBean
   * uses it to turn a stored number into a domain key.
   */
  private IAttributeMappingDefinition m_attributeMappingDefinition;
  /**
   * The sole basis of equals and hashCode, and the code that getChildAttributes looks up.
   */
  private Uid m_attributeUid;
  private String m_sqlAttributeName;
  private Integer m_valueStringLengthMax;
  private boolean m_unique;
  /**
   * Set by AbstractAttributeCodeType.createCode to the code type that loaded this definition;
   * getChildAttributes prefers it over a lookup through the uid.
   */
  private IAttributeCodeType m_codeType;
  private BigDecimal m_valueDecimalMax;
  private BigDecimal m_valueDecimalMin;
  private Long m_valueLongMax;
  private Long m_valueLongMin;
  private String m_containerFieldId;
  private Uid m_dateOffsetAttributeUid;
  private Uid m_dateOffsetRuleUid;
  private Integer m_dateOffsetValue;
  private boolean m_editable;
  private Integer m_gridH;
  private Integer m_gridW;
  private boolean m_mandatory;
  private Uid m_readPermissionUid;
  private boolean m_spelling;
  private Uid m_updatePermissionUid;
  private Integer m_valueStringLengthMin;
  private String m_valueStringRegEx;
  /**
   * When null, getLookupCall returns the mapping's lookup call instead.
   */
  private LookupCall m_lookupCall;

  public Uid getFieldTypeUid() {
    return m_fieldTypeUid;
  }

  public void setFieldTypeUid(Uid fieldTypeUid) {
    m_fieldTypeUid = fieldTypeUid;
  }

  public IAttributeMappingDefinition getAttributeMappingDefinition() {
    return m_attributeMappingDefinition;
  }

  public void setAttributeMappingDefinition(IAttributeMappingDefinition attributeMappingDefinition) {
    m_attributeMappingDefinition = attributeMappingDefinition;
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Uid attributeUid) {
    m_attributeUid = attributeUid;
  }

  public String getSqlAttributeName() {
    return m_sqlAttributeName;
  }

  public void setSqlAttributeName(String sqlAttributeName) {
    m_sqlAttributeName = sqlAttributeName;
  }

  public Integer getValueStringLengthMax() {
    return m_valueStringLengthMax;
  }

  public void setValueStringLengthMax(Integer valueStringLengthMax) {
    m_valueStringLengthMax = valueStringLengthMax;
  }

  public boolean isUnique() {
    return m_unique;
  }

  public void setUnique(boolean unique) {
    m_unique = unique;
  }

  public IAttributeCodeType getCodeType() {
    return m_codeType;
  }

  public void setCodeType(IAttributeCodeType codeType) {
    m_codeType = codeType;
  }

  public BigDecimal getValueDecimalMax() {
    return m_valueDecimalMax;
  }

  public void setValueDecimalMax(BigDecimal valueDecimalMax) {
    m_valueDecimalMax = valueDecimalMax;
  }

  public BigDecimal getValueDecimalMin() {
    return m_valueDecimalMin;
  }

  public void setValueDecimalMin(BigDecimal valueDecimalMin) {
    m_valueDecimalMin = valueDecimalMin;
  }

  public Long getValueLongMax() {
    return m_valueLongMax;
  }

  public void setValueLongMax(Long valueLongMax) {
    m_valueLongMax = valueLongMax;
  }

  public Long getValueLongMin() {
    return m_valueLongMin;
  }

  public void setValueLongMin(Long valueLongMin) {
    m_valueLongMin = valueLongMin;
  }

  public String getContainerFieldId() {
    return m_containerFieldId;
  }

  public void setContainerFieldId(String containerFieldId) {
    m_containerFieldId = containerFieldId;
  }

  public Uid getDateOffsetAttributeUid() {
    return m_dateOffsetAttributeUid;
  }

  public void setDateOffsetAttributeUid(Uid dateOffsetAttributeUid) {
    m_dateOffsetAttributeUid = dateOffsetAttributeUid;
  }

  public Uid getDateOffsetRuleUid() {
    return m_dateOffsetRuleUid;
  }

  public void setDateOffsetRuleUid(Uid dateOffsetRuleUid) {
    m_dateOffsetRuleUid = dateOffsetRuleUid;
  }

  public Integer getDateOffsetValue() {
    return m_dateOffsetValue;
  }

  public void setDateOffsetValue(Integer dateOffsetValue) {
    m_dateOffsetValue = dateOffsetValue;
  }

  public boolean isEditable() {
    return m_editable;
  }

  public void setEditable(boolean editable) {
    m_editable = editable;
  }

  public Integer getGridH() {
    return m_gridH;
  }

  public void setGridH(Integer gridH) {
    m_gridH = gridH;
  }

  public Integer getGridW() {
    return m_gridW;
  }

  public void setGridW(Integer gridW) {
    m_gridW = gridW;
  }

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  public Uid getReadPermissionUid() {
    return m_readPermissionUid;
  }

  public void setReadPermissionUid(Uid readPermissionUid) {
    m_readPermissionUid = readPermissionUid;
  }

  public boolean isSpelling() {
    return m_spelling;
  }

  public void setSpelling(boolean spelling) {
    m_spelling = spelling;
  }

  public Uid getUpdatePermissionUid() {
    return m_updatePermissionUid;
  }

  public void setUpdatePermissionUid(Uid updatePermissionUid) {
    m_updatePermissionUid = updatePermissionUid;
  }

  public Integer getValueStringLengthMin() {
    return m_valueStringLengthMin;
  }

  public void setValueStringLengthMin(Integer valueStringLengthMin) {
    m_valueStringLengthMin = valueStringLengthMin;
  }

  public String getValueStringRegEx() {
    return m_valueStringRegEx;
  }

  public void setValueStringRegEx(String valueStringRegEx) {
    m_valueStringRegEx = valueStringRegEx;
  }

  /**
   * @return the definitions of the attributes placed inside this one (a tab or group box): those of the codes below
   *         its code, active or not
   */
  public List<AttributeDefinition> getChildAttributes() {
    List<AttributeDefinition> children = new ArrayList<AttributeDefinition>();
    ICodeType<?> codeType = m_codeType;
    // Without the back-link, the code type is found through the class carried by the uid; with no
    // uid or no class the result is an empty list.
    if (codeType == null && m_attributeUid != null && m_attributeUid.getCodeTypeClass() != null) {
      codeType = CODES.getCodeType(m_attributeUid.getCodeTypeClass());
    }
    // A code type that does not know the uid yields no code and so an empty list.
    ICode<?> code = codeType != null && m_attributeUid != null ? codeType.getCode(m_attributeUid) : null;
    if (code != null) {
      // Passing false includes inactive child codes, so nested attributes stay listed while
      // deactivated.
      for (ICode<?> child : code.getChildCodes(false)) {
        // Children that are not attribute codes, or that carry no definition (rows converted in
        // createCode), are skipped.
        if (child instanceof IAttributeCode && ((IAttributeCode) child).getAttributeDefinition() != null) {
          children.add(((IAttributeCode) child).getAttributeDefinition());
        }
      }
    }
    return children;
  }

  /**
   * Definitions of the same attribute are equal, wherever they were read (e.g. one sent by a client and the code type's).
   */
  @Override
  public boolean equals(Object o) {
    // Both uids must be non-null and equal; a definition without an attribute uid equals no
    // definition.
    return o instanceof AttributeDefinition && m_attributeUid != null && m_attributeUid.equals(((AttributeDefinition) o).m_attributeUid);
  }

  @Override
  public int hashCode() {
    // Matches equals: definitions with the same uid share a hash, and a null uid hashes to 0.
    return m_attributeUid != null ? m_attributeUid.hashCode() : 0;
  }

  /**
   * @return the lookup call set here, else the one of the mapping (the values of a listbox or smartfield)
   */
  public LookupCall getLookupCall() {
    // Example: a smartfield built with a mapping and no lookup call returns the mapping's call;
    // after setLookupCall(x) it returns x; with neither it returns null.
    return m_lookupCall == null && m_attributeMappingDefinition != null ? m_attributeMappingDefinition.getLookupCall() : m_lookupCall;
  }

  public void setLookupCall(LookupCall lookupCall) {
    m_lookupCall = lookupCall;
  }

  /**
   * Numeric id of the mapping, 0 until set, kept apart from the mapping object.
   */
  private long m_mappingId;

  public long getMappingId() {
    return m_mappingId;
  }

  public void setMappingId(long mappingId) {
    m_mappingId = mappingId;
  }

  public String getLabel() {
    return m_label;
  }

  public void setLabel(String label) {
    m_label = label;
  }

  /**
   * Global key and sort number have no setters, so only the factories set them; the label is set
   * by the factories or by setLabel.
   */
  private String m_globalKey;
  private Integer m_sortNo;
  private String m_label;

  public String getGlobalKey() {
    return m_globalKey;
  }

  public Integer getSortNo() {
    return m_sortNo;
  }

  /**
   * Common step of every factory: wraps the field type id into a uid of
   * AttributeFieldTypeCodeType, sets the shared flags and permissions, and stores the description
   * as the label.
   */
  private static AttributeDefinition create(long fieldTypeId, String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId, String description, Uid readPermissionUid, Uid updatePermissionUid) {
    AttributeDefinition d = new AttributeDefinition();
    d.setFieldTypeUid(Uid.create(fieldTypeId, AttributeFieldTypeCodeType.class));
    d.setSqlAttributeName(sqlName);
    d.setAttributeUid(attributeUid);
    d.m_globalKey = globalKey;
    d.setMandatory(mandatory);
    d.setUnique(unique);
    d.setEditable(editable);
    d.m_sortNo = sortNo;
    d.setContainerFieldId(containerFieldId);
    d.m_label = description;
    d.setReadPermissionUid(readPermissionUid);
    d.setUpdatePermissionUid(updatePermissionUid);
    return d;
  }

  public static AttributeDefinition createGroupBoxDefinition(Uid attributeUid, String globalKey, boolean editable, Integer sortNo, String containerFieldId, String description, Uid readPermissionUid, Uid updatePermissionUid) {
    // Group and tab boxes get no column name and are neither mandatory nor unique.
    return create(AttributeFieldTypeCodeType.GroupBoxCode.ID, null, attributeUid, globalKey, false, false, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
  }

  public static AttributeDefinition createTabBoxDefinition(Uid attributeUid, String globalKey, boolean editable, Integer sortNo, String containerFieldId, String description, Uid readPermissionUid, Uid updatePermissionUid) {
    return create(AttributeFieldTypeCodeType.TabBoxCode.ID, null, attributeUid, globalKey, false, false, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
  }

  /**
   * A checkbox is neither mandatory nor unique, whatever else is passed.
   */
  public static AttributeDefinition createCheckBoxDefinition(String sqlName, Uid attributeUid, String globalKey, boolean editable, Integer sortNo, String containerFieldId, String description, Uid readPermissionUid, Uid updatePermissionUid) {
    return create(AttributeFieldTypeCodeType.CheckboxCode.ID, sqlName, attributeUid, globalKey, false, false, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
  }

  public static AttributeDefinition createDateDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId, String description,
      Uid dateOffsetAttributeUid, Uid dateOffsetRuleUid, Integer dateOffsetValue, Uid readPermissionUid, Uid updatePermissionUid) {
    // Date and date-time definitions add the offset settings: the attribute the offset refers to,
    // the rule and the amount.
    return withDateOffset(create(AttributeFieldTypeCodeType.DateCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid), dateOffsetAttributeUid, dateOffsetRuleUid, dateOffsetValue);
  }

  public static AttributeDefinition createDateTimeDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId, String description,
      Uid dateOffsetAttributeUid, Uid dateOffsetRuleUid, Integer dateOffsetValue, Uid readPermissionUid, Uid updatePermissionUid) {
    return withDateOffset(create(AttributeFieldTypeCodeType.DateTimeCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid), dateOffsetAttributeUid, dateOffsetRuleUid, dateOffsetValue);
  }

  /**
   * Shared by the date and date-time factories so both keep the same three offset settings.
   */
  private static AttributeDefinition withDateOffset(AttributeDefinition d, Uid dateOffsetAttributeUid, Uid dateOffsetRuleUid, Integer dateOffsetValue) {
    d.setDateOffsetAttributeUid(dateOffsetAttributeUid);
    d.setDateOffsetRuleUid(dateOffsetRuleUid);
    d.setDateOffsetValue(dateOffsetValue);
    return d;
  }

  public static AttributeDefinition createLongDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId, String description,
      Long min, Long max, Uid readPermissionUid, Uid updatePermissionUid) {
    // The bounds are stored as passed, so a null bound stays null.
    AttributeDefinition d = create(AttributeFieldTypeCodeType.LongCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
    d.setValueLongMin(min);
    d.setValueLongMax(max);
    return d;
  }

  public static AttributeDefinition createDecimalDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId, String description,
      BigDecimal min, BigDecimal max, Uid readPermissionUid, Uid updatePermissionUid) {
    // The decimal bounds are stored as passed, like those of the long factory.
    AttributeDefinition d = create(AttributeFieldTypeCodeType.DecimalCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
    d.setValueDecimalMin(min);
    d.setValueDecimalMax(max);
    return d;
  }

  public static AttributeDefinition createStringSingleLineDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId,
      String description, Integer minLength, Integer maxLength, String regEx, Uid regExErrorMessageUid, boolean spelling, Uid readPermissionUid, Uid updatePermissionUid, Integer gridH, Integer gridW) {
    return withString(create(AttributeFieldTypeCodeType.StringSingleLineCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid),
        minLength, maxLength, regEx, regExErrorMessageUid, spelling, gridH, gridW);
  }

  public static AttributeDefinition createStringMultiLineDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId,
      String description, Integer minLength, Integer maxLength, String regEx, Uid regExErrorMessageUid, boolean spelling, Uid readPermissionUid, Uid updatePermissionUid, Integer gridH, Integer gridW) {
    return withString(create(AttributeFieldTypeCodeType.StringMultiLineCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid),
        minLength, maxLength, regEx, regExErrorMessageUid, spelling, gridH, gridW);
  }

  /**
   * Shared by both string factories: length bounds, pattern and its error message uid, spelling
   * flag and grid size.
   */
  private static AttributeDefinition withString(AttributeDefinition d, Integer minLength, Integer maxLength, String regEx, Uid regExErrorMessageUid, boolean spelling, Integer gridH, Integer gridW) {
    d.setValueStringLengthMin(minLength);
    d.setValueStringLengthMax(maxLength);
    d.setValueStringRegEx(regEx);
    // This field has no setter, so withString is the only place that sets it.
    d.m_valueStringRegExErrorMessageUid = regExErrorMessageUid;
    d.setSpelling(spelling);
    d.setGridH(gridH);
    d.setGridW(gridW);
    return d;
  }

  private Uid m_valueStringRegExErrorMessageUid;

  public Uid getValueStringRegExErrorMessageUid() {
    return m_valueStringRegExErrorMessageUid;
  }

  public static AttributeDefinition createListboxDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean editable, Integer sortNo, String containerFieldId, String description,
      IAttributeMappingDefinition mapping, Uid readPermissionUid, Uid updatePermissionUid, Integer gridH, Integer gridW) {
    // A listbox is never unique: false is passed whatever the caller wants; its value is a Uid
    // array in AttributeBean.
    AttributeDefinition d = create(AttributeFieldTypeCodeType.ListboxCode.ID, sqlName, attributeUid, globalKey, mandatory, false, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
    d.setAttributeMappingDefinition(mapping);
    d.setGridH(gridH);
    d.setGridW(gridW);
    return d;
  }

  public static AttributeDefinition createSmartfieldDefinition(String sqlName, Uid attributeUid, String globalKey, boolean mandatory, boolean unique, boolean editable, Integer sortNo, String containerFieldId,
      String description, IAttributeMappingDefinition mapping, Uid readPermissionUid, Uid updatePermissionUid, Integer gridH, Integer gridW) {
    // A smartfield keeps the caller's unique flag; AttributeBean.setValue uses its mapping to turn
    // a stored number into the domain key of the referenced item.
    AttributeDefinition d = create(AttributeFieldTypeCodeType.SmartfieldCode.ID, sqlName, attributeUid, globalKey, mandatory, unique, editable, sortNo, containerFieldId, description, readPermissionUid, updatePermissionUid);
    d.setAttributeMappingDefinition(mapping);
    d.setGridH(gridH);
    d.setGridW(gridW);
    return d;
  }
}

/*
 * Typed table page data for custom table codes, one row per code with its uid, protection flag,
 * name, description, ordering, external key, calculated and smart values, active state and a
 * domain key descriptor. The overrides cast base-class results to CustomTableCodeTableRowData and
 * hold only while createRow and getRowType name that class.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Rows of the CustomTableCode table page.
 */
public class CustomTableCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CustomTableCodeTableRowData addRow() {
    // The cast works because the base class creates the row through createRow.
    return (CustomTableCodeTableRowData) super.addRow();
  }

  @Override
  public CustomTableCodeTableRowData addRow(int rowState) {
    return (CustomTableCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public CustomTableCodeTableRowData createRow() {
    return new CustomTableCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CustomTableCodeTableRowData.class;
  }

  @Override
  public CustomTableCodeTableRowData[] getRows() {
    // The array cast depends on the base class building the array with the class from getRowType.
    return (CustomTableCodeTableRowData[]) super.getRows();
  }

  @Override
  public CustomTableCodeTableRowData rowAt(int index) {
    return (CustomTableCodeTableRowData) super.rowAt(index);
  }

  /**
   * All fields are references and start null.
   */
  public static class CustomTableCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }
    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    /**
     * The parameter is named isProtected since protected is a reserved word.
     */
    public void setProtected(Boolean isProtected) {
      m_protected = isProtected;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }
    private String m_extKey;

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }
    private BigDecimal m_calcValue;

    public BigDecimal getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(BigDecimal calcValue) {
      m_calcValue = calcValue;
    }
    private Uid m_calcSmart;

    public Uid getCalcSmart() {
      return m_calcSmart;
    }

    public void setCalcSmart(Uid calcSmart) {
      m_calcSmart = calcSmart;
    }
    /**
     * A BigInteger here, unlike the Boolean active in the currency and custom column rows, so it
     * cannot be read as a Boolean like those; the row class itself gives no mapping from its
     * numbers to a state.
     */
    private BigInteger m_active;

    public BigInteger getActive() {
      return m_active;
    }

    public void setActive(BigInteger active) {
      m_active = active;
    }
    /**
     * Field and accessors say domainDescriptorKey, the reverse word order of the
     * domainKeyDescriptor name used elsewhere; callers must use this spelling.
     */
    private IDomainKeyDescriptor m_domainDescriptorKey;

    public IDomainKeyDescriptor getDomainDescriptorKey() {
      return m_domainDescriptorKey;
    }

    public void setDomainDescriptorKey(IDomainKeyDescriptor domainDescriptorKey) {
      m_domainDescriptorKey = domainDescriptorKey;
    }
  }
}

/*
 * Form data for editing one code of a configurable code type. It holds the code uid and code type
 * class, parent and child uids, two name maps, the languages and a protected flag. It also holds
 * value fields: owner partition, value uid or number, sort code, shortcut, external key,
 * description and calculated values. getUid, getPartitionUid and getValueUid are aliases that read
 * and write the code uid and the Owner and ValueUidSmart fields, so both names reach the same
 * data. The PartitionBox table holds one row per partition with an active flag. setActive,
 * getPartitions and setPartitions copy flags between that table and another partition table.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.math.BigDecimal;
import java.util.HashMap;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Code form data.
 */
public class CodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  /**
   * Kept with a wildcard type argument. setCodeTypeClass takes the raw interface type and casts
   * through Class<?>, which only changes the compile-time type.
   */
  private Class<? extends ICoreCodeTypeWithConfiguration<?>> m_codeTypeClass;
  private Uid m_childUid;
  private HashMap<Uid,String> m_names;
  private Uid m_parentUid;
  private HashMap<Uid,String> m_namesRelation;
  private boolean m_protectedCode;
  private Uid[] m_languages;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  /**
   * The code's uid, its partition (the owner) and its value uid as the code facade names them.
   */
  public Uid getUid() {
    return getCodeUid();
  }

  public void setUid(Uid uid) {
    setCodeUid(uid);
  }

  public Uid getPartitionUid() {
    return getOwner().getValue();
  }

  public void setPartitionUid(Uid partitionUid) {
    getOwner().setValue(partitionUid);
  }

  public Uid getValueUid() {
    return getValueUidSmart().getValue();
  }

  public void setValueUid(Uid valueUid) {
    getValueUidSmart().setValue(valueUid);
  }

  public Class<? extends ICoreCodeTypeWithConfiguration<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  @SuppressWarnings("unchecked")
  public void setCodeTypeClass(Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass) {
    m_codeTypeClass = (Class<? extends ICoreCodeTypeWithConfiguration<?>>) (Class<?>) codeTypeClass;
  }

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  /**
   * Sets the active flag of the partition's row in the partition table, adding the row if there is none.
   */
  public void setActive(Uid partitionUid, boolean active) {
    // Searches the rows in order. The first row whose partition equals the uid gets the flag, and
    // the method returns at once, so later rows with the same partition keep their flag.
    // partitionUid must not be null, because equals is called on it.
    AbstractPartitionGroupBoxData.PartitionTable table = getPartitionBox().getPartitionTable();
    for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData row : table.getRows()) {
      if (partitionUid.equals(row.getPartition())) {
        row.setActive(active);
        return;
      }
    }
    // New rows are marked inserted, so they count as added in the table's row state. For example,
    // setActive(p, true) on an empty table leaves one inserted row (p, true).
    AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData row = table.addRow(AbstractTableRowData.STATUS_INSERTED);
    row.setPartition(partitionUid);
    row.setActive(active);
  }

  /**
   * Adds to the table a row (partition, active) for each row of the code's partition table.
   */
  public void getPartitions(AbstractPartitionGroupBoxData.PartitionTable partitionTable) {
    // Although the name suggests a getter, this fills the passed table from this form's partition
    // box and leaves the passed table's existing rows in place. A null active flag in the source
    // becomes false in the copy.
    for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData row : getPartitionBox().getPartitionTable().getRows()) {
      AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData copy = partitionTable.addRow();
      copy.setPartition(row.getPartition());
      copy.setActive(Boolean.TRUE.equals(row.getActive()));
    }
  }

  /**
   * Activates or deactivates the code in the partitions of the table's rows (see {@link #setActive(Uid, boolean)});
   * deleted rows are skipped.
   */
  public void setPartitions(AbstractPartitionGroupBoxData.PartitionTable partitionTable) {
    for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData row : partitionTable.getRows()) {
      // Rows marked deleted and rows without a partition are skipped, and a null active flag
      // counts as false. Rows in the box whose partitions are missing from the passed table keep
      // their flags.
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED && row.getPartition() != null) {
        setActive(row.getPartition(), Boolean.TRUE.equals(row.getActive()));
      }
    }
  }

  public PartitionBox getPartitionBox() {
    return getFieldByClass(PartitionBox.class);
  }

  /**
   * Found through getFieldByClass(PartitionBox.class); its table is the one that setActive,
   * getPartitions and setPartitions work on.
   */
  public class PartitionBox extends AbstractPartitionGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public HashMap<Uid,String> getNames() {
    return m_names;
  }

  public void setNames(HashMap<Uid,String> names) {
    m_names = names;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public HashMap<Uid,String> getNamesRelation() {
    return m_namesRelation;
  }

  public void setNamesRelation(HashMap<Uid,String> namesRelation) {
    m_namesRelation = namesRelation;
  }

  public boolean isProtectedCode() {
    return m_protectedCode;
  }

  public void setProtectedCode(boolean protectedCode) {
    m_protectedCode = protectedCode;
  }

  public Uid[] getLanguages() {
    return m_languages;
  }

  public void setLanguages(Uid[] languages) {
    m_languages = languages;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public ValueUidSmart getValueUidSmart() {
    return getFieldByClass(ValueUidSmart.class);
  }

  public ValueNumberSmart getValueNumberSmart() {
    return getFieldByClass(ValueNumberSmart.class);
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public Shortcut getShortcut() {
    return getFieldByClass(Shortcut.class);
  }

  public ExtKey getExtKey() {
    return getFieldByClass(ExtKey.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public CalcValue getCalcValue() {
    return getFieldByClass(CalcValue.class);
  }

  public CalcValueNumber getCalcValueNumber() {
    return getFieldByClass(CalcValueNumber.class);
  }

  public CalcValueCheckBox getCalcValueCheckBox() {
    return getFieldByClass(CalcValueCheckBox.class);
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class ValueUidSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class ValueNumberSmart extends AbstractValueFieldData<Number> {
    private static final long serialVersionUID = 1L;
  }

  public class Sortcode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class Shortcut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ExtKey extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CalcValue, CalcValueNumber and CalcValueCheckBox hold a calculated value as BigDecimal, Long
   * and Boolean respectively; nothing in this class fills them.
   */
  public class CalcValue extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public class CalcValueNumber extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CalcValueCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}

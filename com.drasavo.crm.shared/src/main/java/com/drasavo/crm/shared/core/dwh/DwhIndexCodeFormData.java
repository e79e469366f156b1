/*
 * Form data of the dwh index code form, extending CodeFormData with one value field per index
 * setting. Each nested class holds one typed value, and its getter finds that field instance by
 * class through getFieldByClass, so a setting is read and written as getUnit().getValue() or
 * getUnit().setValue(uid). The fields match the settings kept in DwhIndexExtendedData: value
 * domain, score weight, query type, group by entity, unit, point in time, future values, minimum
 * and maximum, and target year profile. Two query fields hold texts as well.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class DwhIndexCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public static class ValueDomain extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ValueDomain getValueDomain() {
    return getFieldByClass(ValueDomain.class);
  }

  public static class ScoreWeight extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public ScoreWeight getScoreWeight() {
    return getFieldByClass(ScoreWeight.class);
  }

  public static class DwhQueryTypeBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DwhQueryTypeBox getDwhQueryTypeBox() {
    return getFieldByClass(DwhQueryTypeBox.class);
  }

  public static class DwhQuery extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DwhQuery getDwhQuery() {
    return getFieldByClass(DwhQuery.class);
  }

  /**
   * Holds an AttributeMappingKey, the same type AbstractDwhIndex keeps as its attribute mapping
   * key.
   */
  public static class GroupByEntity extends AbstractValueFieldData<AttributeMappingKey> {
    private static final long serialVersionUID = 1L;
  }

  public GroupByEntity getGroupByEntity() {
    return getFieldByClass(GroupByEntity.class);
  }

  public static class Unit extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Unit getUnit() {
    return getFieldByClass(Unit.class);
  }

  /**
   * Typed as the Boolean wrapper, so besides true and false the value can be null; code that
   * unboxes it into the boolean settings must handle null first. The same holds for FutureValues.
   */
  public static class PointInTime extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PointInTime getPointInTime() {
    return getFieldByClass(PointInTime.class);
  }

  public static class FutureValues extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public FutureValues getFutureValues() {
    return getFieldByClass(FutureValues.class);
  }

  public static class MinValue extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public MinValue getMinValue() {
    return getFieldByClass(MinValue.class);
  }

  public static class MaxValue extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public MaxValue getMaxValue() {
    return getFieldByClass(MaxValue.class);
  }

  public static class TargetYearProfileProperty extends AbstractValueFieldData<DwhTargetYearProfile> {
    private static final long serialVersionUID = 1L;
  }

  public TargetYearProfileProperty getTargetYearProfileProperty() {
    return getFieldByClass(TargetYearProfileProperty.class);
  }

  /**
   * Typed as Object, so any value fits and a reader must cast it.
   */
  public static class DwhDefaultQuery extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public DwhDefaultQuery getDwhDefaultQuery() {
    return getFieldByClass(DwhDefaultQuery.class);
  }
}

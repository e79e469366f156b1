package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.address.CityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionAssignSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class Import extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Import getImport() {
    return getFieldByClass(Import.class);
  }

  public static class NoMailing extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public NoMailing getNoMailing() {
    return getFieldByClass(NoMailing.class);
  }

  public static class AllowedChannel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public AllowedChannel getAllowedChannel() {
    return getFieldByClass(AllowedChannel.class);
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public static class CompanyType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public static class Segmentation extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Segmentation getSegmentation() {
    return getFieldByClass(Segmentation.class);
  }

  public static class OpenEntity extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public OpenEntity getOpenEntity() {
    return getFieldByClass(OpenEntity.class);
  }

  public static class Rating extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public static class ReactionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionTableRowData addRow() {
      return (ReactionTableRowData) super.addRow();
    }

    @Override
    public ReactionTableRowData addRow(int rowState) {
      return (ReactionTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactionTableRowData createRow() {
      return new ReactionTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ReactionTableRowData.class;
    }

    @Override
    public ReactionTableRowData[] getRows() {
      return (ReactionTableRowData[]) super.getRows();
    }

    @Override
    public ReactionTableRowData rowAt(int index) {
      return (ReactionTableRowData) super.rowAt(index);
    }

    public static class ReactionTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ReactionTable getReactionTable() {
    return getFieldByClass(ReactionTable.class);
  }

  public static class City extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public static class Function extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public static class Interest extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }
}

/*
 * Search criteria held as one value field per criterion, each reached through a getter that looks
 * the field up by its class. They cover companies, persons, addresses, dates, turnover, campaigns
 * and actions. Most criteria hold a single value; Action, Status and OpenEntity hold arrays, and
 * several date and number criteria come as From and To pairs. A reaction table adds per-row
 * criteria, each with its own date window. Fields typed as Object accept any value, so their
 * content is fixed only by the code that fills and reads them.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.address.CityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Each nested class is both the key for getFieldByClass and the holder of that criterion's value,
 * so renaming or removing one changes what the matching getter finds.
 */
public class ActionAssignSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Holds one Uid. Scout value field data also records whether a value was set, so an explicit
   * null can be told apart from no value at all.
   */
  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  /**
   * A Boolean value, so the field can carry true, false or null, and callers must handle the null
   * case when unboxing.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * Typed as Object, so any value is accepted, and the reader must know which type was stored and
   * cast it.
   */
  public static class Import extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Import getImport() {
    return getFieldByClass(Import.class);
  }

  /**
   * Also typed as Object, so a value of the wrong type surfaces only when the reader casts it, as
   * a ClassCastException.
   */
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

  /**
   * An array of descriptors, so several entities can be given at once, and an empty array is a
   * different value from null.
   */
  public static class OpenEntity extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
    private static final long serialVersionUID = 1L;
  }

  public OpenEntity getOpenEntity() {
    return getFieldByClass(OpenEntity.class);
  }

  public static class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  /**
   * Its rows are criteria in themselves. Each has a reaction code, a from and a to date, a Boolean
   * and two Object values, and all are read through getters only.
   */
  public static class ReactionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionTableRowData addRow() {
      return (ReactionTableRowData) super.addRow();
    }

    @Override
    public ReactionTableRowData addRow(int rowState) {
      // rowState is passed unchanged to the base for the new row.
      return (ReactionTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactionTableRowData createRow() {
      return new ReactionTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must match createRow so that the array cast in getRows holds.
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

      private Object m_checked;

      public Object getChecked() {
        return m_checked;
      }
      private ICoreCode m_reaction;

      public ICoreCode getReaction() {
        return m_reaction;
      }
      /**
       * valueFrom and valueTo are independent, and nothing here requires valueFrom to come before
       * valueTo.
       */
      private Date m_valueFrom;

      public Date getValueFrom() {
        return m_valueFrom;
      }
      private Date m_valueTo;

      public Date getValueTo() {
        return m_valueTo;
      }
      /**
       * Boxed Boolean, so null is possible besides true and false.
       */
      private Boolean m_hasReaction;

      public Boolean getHasReaction() {
        return m_hasReaction;
      }
      private Object m_attributeBean;

      public Object getAttributeBean() {
        return m_attributeBean;
      }
    }
  }

  public ReactionTable getReactionTable() {
    return getFieldByClass(ReactionTable.class);
  }

  /**
   * Holds a CityKey, whereas Country below holds a Uid.
   */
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

  public static class Interest extends AbstractValueFieldData<Uid> {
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

  /**
   * From and To criteria are two separate fields. Nothing here checks that From is not after To,
   * and either side may be left empty for an open-ended range.
   */
  public static class LastCommunicationFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastCommunicationFrom getLastCommunicationFrom() {
    return getFieldByClass(LastCommunicationFrom.class);
  }

  public static class LastCommunicationTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastCommunicationTo getLastCommunicationTo() {
    return getFieldByClass(LastCommunicationTo.class);
  }

  public static class LastTaskFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastTaskFrom getLastTaskFrom() {
    return getFieldByClass(LastTaskFrom.class);
  }

  public static class LastTaskTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastTaskTo getLastTaskTo() {
    return getFieldByClass(LastTaskTo.class);
  }

  public static class TimeFrameFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeFrameFrom getTimeFrameFrom() {
    return getFieldByClass(TimeFrameFrom.class);
  }

  public static class TimeFrameTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeFrameTo getTimeFrameTo() {
    return getFieldByClass(TimeFrameTo.class);
  }

  /**
   * The turnover bounds are Long, so they hold whole numbers only, and the Currency field is not
   * linked to them here.
   */
  public static class TurnoverFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TurnoverFrom getTurnoverFrom() {
    return getFieldByClass(TurnoverFrom.class);
  }

  public static class TurnoverTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TurnoverTo getTurnoverTo() {
    return getFieldByClass(TurnoverTo.class);
  }

  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  /**
   * A single CampaignKey, whereas Action below takes an array of ActionKey.
   */
  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  /**
   * An array value, so several actions can be chosen, and an empty array differs from null.
   */
  public static class Action extends AbstractValueFieldData<ActionKey[]> {
    private static final long serialVersionUID = 1L;
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  /**
   * Another independent From and To pair, with the same lack of ordering checks as the other date
   * ranges.
   */
  public static class ReviewFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewFrom getReviewFrom() {
    return getFieldByClass(ReviewFrom.class);
  }

  public static class ReviewTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewTo getReviewTo() {
    return getFieldByClass(ReviewTo.class);
  }

  /**
   * Holds several Uids at once, unlike the single-valued Uid fields such as Rating or Emotion.
   */
  public static class Status extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class Emotion extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Emotion getEmotion() {
    return getFieldByClass(Emotion.class);
  }
}

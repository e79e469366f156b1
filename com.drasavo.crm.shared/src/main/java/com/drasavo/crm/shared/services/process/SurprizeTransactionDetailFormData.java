/*
 * Carries the data of one transaction's detail form as a Scout form data object. It has three
 * parts: a transaction ID kept as a plain bean property, a single String value field for a
 * campaign, and a nine-column table of campaign rows. Callers reach the field data through getters
 * that look up the inner-class instances by class, then read or write values on the returned
 * objects. Table cells are addressed by row index and by the column constants declared in
 * CampaignTable.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class SurprizeTransactionDetailFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Held directly in this object rather than as field data, so getFieldByClass never returns it;
   * as a Long it starts as null and setTransactionID accepts null.
   */
  private Long m_transactionID;

  @BsiCaseBeanProperty
  public Long getTransactionID() {
    return m_transactionID;
  }

  @BsiCaseBeanProperty
  public void setTransactionID(Long transactionID) {
    m_transactionID = transactionID;
  }

  /**
   * Looks up the instance this form data holds for the Campaign inner class; the String value is
   * read and written on that returned object, not here.
   */
  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  /**
   * Returns the table field data; rows are added to and read from the returned object, and this
   * form data keeps no row state of its own.
   */
  public CampaignTable getCampaignTable() {
    return getFieldByClass(CampaignTable.class);
  }

  public class Campaign extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Stores campaign rows as cells addressed by row and column. Each typed getter and setter below
   * wraps getValueInternal or setValueInternal with one fixed column constant and a cast to that
   * column's type.
   */
  public class CampaignTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Indices run from 0 to 8 with no gaps, and getColumnCount and both switch statements depend
     * on this numbering. Adding a column therefore needs a new constant, a larger count and a case
     * in each switch.
     */
    public static final int CAMPAIGN_ID = 0;
    public static final int REWARD_SPECS = 1;
    public static final int CAMPAIGN_ACTION = 2;
    public static final int DISCOUNT_AMOUNT = 3;
    public static final int TOTAL_POINTS = 4;
    public static final int ISSUER_POINTS = 5;
    public static final int COISSUER_POINTS = 6;
    public static final int MERCHANT_POINTS = 7;
    public static final int REMARKS = 8;

    @Override
    public int getColumnCount() {
      // Must equal the number of column constants: REMARKS is index 8, so indices 0 through 8 give
      // 9 columns.
      return 9;

    }

    public Long getCampaignID(int row) {
      return (Long) getValueInternal(row, CAMPAIGN_ID);
    }

    public void setCampaignID(int row, Long campaignID) {
      setValueInternal(row, CAMPAIGN_ID, campaignID);
    }

    public String getRewardSpecs(int row) {
      return (String) getValueInternal(row, REWARD_SPECS);
    }

    public void setRewardSpecs(int row, String rewardSpecs) {
      setValueInternal(row, REWARD_SPECS, rewardSpecs);
    }

    public String getCampaignAction(int row) {
      return (String) getValueInternal(row, CAMPAIGN_ACTION);
    }

    public void setCampaignAction(int row, String campaignAction) {
      setValueInternal(row, CAMPAIGN_ACTION, campaignAction);
    }

    /**
     * Discount is the only Double column, while every points column uses Long; a value of the
     * other numeric type passed through setValueAt fails the cast.
     */
    public Double getDiscountAmount(int row) {
      return (Double) getValueInternal(row, DISCOUNT_AMOUNT);
    }

    public void setDiscountAmount(int row, Double discountAmount) {
      setValueInternal(row, DISCOUNT_AMOUNT, discountAmount);
    }

    public Long getTotalPoints(int row) {
      return (Long) getValueInternal(row, TOTAL_POINTS);
    }

    public void setTotalPoints(int row, Long totalPoints) {
      setValueInternal(row, TOTAL_POINTS, totalPoints);
    }

    public Long getIssuerPoints(int row) {
      return (Long) getValueInternal(row, ISSUER_POINTS);
    }

    public void setIssuerPoints(int row, Long issuerPoints) {
      setValueInternal(row, ISSUER_POINTS, issuerPoints);
    }

    public Long getCoissuerPoints(int row) {
      return (Long) getValueInternal(row, COISSUER_POINTS);
    }

    public void setCoissuerPoints(int row, Long coissuerPoints) {
      setValueInternal(row, COISSUER_POINTS, coissuerPoints);
    }

    public Long getMerchantPoints(int row) {
      return (Long) getValueInternal(row, MERCHANT_POINTS);
    }

    public void setMerchantPoints(int row, Long merchantPoints) {
      setValueInternal(row, MERCHANT_POINTS, merchantPoints);
    }

    public String getRemarks(int row) {
      return (String) getValueInternal(row, REMARKS);
    }

    public void setRemarks(int row, String remarks) {
      setValueInternal(row, REMARKS, remarks);
    }

    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case CAMPAIGN_ID:
          return getCampaignID(row);
        case REWARD_SPECS:
          return getRewardSpecs(row);
        case CAMPAIGN_ACTION:
          return getCampaignAction(row);
        case DISCOUNT_AMOUNT:
          return getDiscountAmount(row);
        case TOTAL_POINTS:
          return getTotalPoints(row);
        case ISSUER_POINTS:
          return getIssuerPoints(row);
        case COISSUER_POINTS:
          return getCoissuerPoints(row);
        case MERCHANT_POINTS:
          return getMerchantPoints(row);
        case REMARKS:
          return getRemarks(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case CAMPAIGN_ID:
          setCampaignID(row, (Long) value);
          break;
        case REWARD_SPECS:
          setRewardSpecs(row, (String) value);
          break;
        case CAMPAIGN_ACTION:
          setCampaignAction(row, (String) value);
          break;
        case DISCOUNT_AMOUNT:
          setDiscountAmount(row, (Double) value);
          break;
        case TOTAL_POINTS:
          setTotalPoints(row, (Long) value);
          break;
        case ISSUER_POINTS:
          setIssuerPoints(row, (Long) value);
          break;
        case COISSUER_POINTS:
          setCoissuerPoints(row, (Long) value);
          break;
        case MERCHANT_POINTS:
          setMerchantPoints(row, (Long) value);
          break;
        case REMARKS:
          setRemarks(row, (String) value);
          break;
      }
    }

  }
}
